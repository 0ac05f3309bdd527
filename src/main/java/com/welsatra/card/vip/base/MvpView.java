/*
 * Marker interface for views, typed by their presenter; it declares no methods.
 */
package com.welsatra.card.vip.base;

public interface MvpView<P extends Presenter> {
}
