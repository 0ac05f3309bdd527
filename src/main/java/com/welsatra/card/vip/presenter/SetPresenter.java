/*
 * Presenter for SetActivity that only wraps the view and makes no requests.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.SetActivity;
import com.welsatra.card.vip.base.ViewWrapper;

public class SetPresenter extends ViewWrapper<SetActivity> {

    public SetPresenter(@NonNull SetActivity value) {
        super(value);
    }
}
