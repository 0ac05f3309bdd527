/*
 * Marker interface parameterized by listener and ad types; it declares no members.
 */
package com.welsatra.ads.nativead;

public interface AdRegistry<ListenerT, AD> {
}
