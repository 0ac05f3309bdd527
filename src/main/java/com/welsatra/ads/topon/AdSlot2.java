/*
 * Per-placement slot the managers keep: the loaded ad, the caller's listener, a state starting at
 * Init, the show entrance, a presenter and a close callback. show2 moves to StartShow and calls
 * the presenter; startLoading moves to Loading and fires the close callback.
 */
package com.welsatra.ads.topon;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AdSlot2<ListenerT, AD> {

    @Nullable
    private ListenerT listener;
    @Nullable
    private AD ad;
    @Nullable
    private TopOnManager.AdState state = TopOnManager.AdState.Init;

    @Nullable
    private CloseListener closeCallback;

    @Nullable
    private Presenter presenter;

    @Nullable
    String entrance;

    public void setListener(@Nullable ListenerT listener) {
        this.listener = listener;
    }

    public TopOnManager.AdState getState() {
        return state;
    }

    public void startLoading() {
        if(closeCallback != null) {
            setState(TopOnManager.AdState.Loading);
            closeCallback.onComplete();
        }
    }

    /**
     * Hands the listener out once: it is cleared, so a second call returns null until setListener
     * runs again.
     */
    @Nullable
    public ListenerT takeListener() {
        ListenerT listener = this.listener;
        this.listener = null;

        return listener;
    }

    @Nullable
    public AD getAd() {
        return ad;
    }

    public String getEntrance() {
        return entrance == null ? "NoEntrance" : entrance;
    }

    public void setAd(@Nullable AD ad) {
        this.ad = ad;
    }

    public void setState(TopOnManager.AdState state) {
        this.state = state;
    }

    /**
     * Always wraps, even a null listener, so after any call closeCallback is non-null and
     * startLoading will act.
     */
    public void setCloseCallback(@Nullable CloseListener listener) {
        this.closeCallback = new ShowCallbackWrapper(this, listener);
    }

    public void setPresenter(@Nullable Presenter presenter) {
        this.presenter = presenter;
    }

    public void show2(@NonNull String entrance) {
        this.entrance = entrance;
        // The entrance is stored even without a presenter; only the state change and the show
        // depend on one.
        if(this.presenter != null) {
            setState(TopOnManager.AdState.StartShow);
            this.presenter.show();
        }
    }

    public interface Presenter {
        void show();
    }

    public interface CloseListener {
        void onComplete();
    }
}
