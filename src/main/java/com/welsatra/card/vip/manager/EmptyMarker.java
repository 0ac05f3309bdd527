/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welsatra.card.vip.manager;

class EmptyMarker {
}
