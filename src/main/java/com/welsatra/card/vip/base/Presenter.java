/*
 * Marker interface for presenters, typed by their view; it declares no methods.
 */
package com.welsatra.card.vip.base;

public interface Presenter<V extends MvpView> {
}
