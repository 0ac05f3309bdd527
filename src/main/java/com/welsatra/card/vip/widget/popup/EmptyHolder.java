/*
 * Declares an empty package-private class with no members.
 */
package com.welsatra.card.vip.widget.popup;

class EmptyHolder {
}
