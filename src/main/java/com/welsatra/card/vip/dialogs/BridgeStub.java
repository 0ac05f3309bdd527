/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.welsatra.card.vip.dialogs;

class BridgeStub {
}
