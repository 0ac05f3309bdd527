/*
 * Holds the single view given at construction and returns it unchanged; it adds no other behavior.
 */
package com.welsatra.card.vip.base;

import android.support.annotation.NonNull;

public class ViewWrapper<T extends MvpView> implements Presenter<T> {
    private T value;

    public ViewWrapper(@NonNull T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
