/*
 * Handles the choice in the web view's source dialog: option 0 opens the file picker, and any
 * other option opens camera capture, with both passing on the same callback.
 */
package com.welsatra.card.vip.fragments;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

class FileChooserDialogListener implements DialogInterface.OnClickListener {
    final BaseWebViewFragment fragment;
    final ValueCallback callback;

    FileChooserDialogListener(BaseWebViewFragment fragment, ValueCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) fragment.requestFilePicker(callback);
        else fragment.requestCameraCapture(callback);
    }
}
