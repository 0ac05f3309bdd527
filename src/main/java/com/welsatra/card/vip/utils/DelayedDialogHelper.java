/*
 * Builds a CardDialog from a layout with the delayed theme and outside-touch cancelling turned
 * off, and in the attach-listener setup reveals one view three seconds after the window attaches.
 * A setup method must run first, since show, dismiss and the helper classes read the dialog field
 * it fills. The shared main-looper handler carries the reveal task, and dismiss empties its queue.
 */
package com.welsatra.card.vip.utils;

import com.welsatra.card.vip.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.welsatra.card.vip.widget.CardDialog;

public class DelayedDialogHelper {
	CardDialog dialog;
	int viewId;
	private String cancelLabel = "cancel";

	/**
	 * Main looper, so the reveal task runs on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	Runnable showViewTask = new ShowViewRunnable(this);

	public static DelayedDialogHelper create() {
		return new DelayedDialogHelper();
	}

	public String getCancelLabel() {
		return cancelLabel;
	}

	public void show() {
		dialog.show();
	}

	public void clearPendingCallbacks() {
		if (handler != null) {
			// A null token drops all pending callbacks and messages, including a reveal that has
			// not run yet.
			handler.removeCallbacksAndMessages(null);
		}
	}

	public DelayedDialogHelper setupWithAttachListener(Context context, int layoutId, int viewId, ClickCallback callback) {
		CardDialog.Builder builder = CardDialog.createBuilder(context);
		builder.setContentLayout(layoutId);
		builder.setThemeResId(R.style.Dialog_Delayed);
		builder.setCanceledOnTouchOutside(false);
		builder.setCallback(new DialogClickForwarder(this, callback));

		dialog = builder.build();
		dialog.setAttachWindowListener(new DialogAttachListener(this, viewId));
		this.viewId = viewId;

		return this;
	}

	public CardDialog getDialog() {
		return dialog;
	}

	public DelayedDialogHelper setupWithClick(Context context, int layoutId, ClickCallback callback) {
		CardDialog.Builder builder = CardDialog.createBuilder(context);
		builder.setContentLayout(layoutId);
		builder.setThemeResId(R.style.Dialog_Delayed);
		builder.setCanceledOnTouchOutside(false);
		// No attach listener is set here, so nothing is ever posted to the handler on this path.
		builder.setCallback(new ViewClickForwarder(this, callback));

		dialog = builder.build();

		return this;
	}

	public void dismiss() {
		dialog.dismiss();
		clearPendingCallbacks();
	}

	public void setCancelLabel(String cancelLabel) {
		this.cancelLabel = cancelLabel;
	}

	public interface ClickCallback {

		void onClick(View view);
	}

	public interface AttachWindowListener {

		void onAttachWindow();
	}
}
