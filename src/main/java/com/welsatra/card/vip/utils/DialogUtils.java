package com.welsatra.card.vip.utils;

import android.content.Context;

/**
 * A blocking (not cancelable by outside touches) dialog built from a layout, whose content is
 * filled by a ClickCallback when it is set up; e.g. the "opening the platform app" dialog.
 */
public class DialogUtils {
    private DelayedDialogHelper helper;

    /**
     * A new, empty instance; call show(Context, int, ClickCallback) first.
     */
    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    /**
     * Builds the dialog from layoutId; binder fills its content view. The dialog is shown by
     * show().
     */
    public DialogUtils show(Context context, int layoutId, DelayedDialogHelper.ClickCallback binder) {
        helper = DelayedDialogHelper.create().setupWithClick(context, layoutId, binder);
        return this;
    }

    public void show() {
        helper.show();
    }

    public void dismiss() {
        helper.dismiss();
    }
}
