/*
 * Builds themed dialogs that remember their content root, with a loading overlay created on first
 * use and a dismiss hook that runs many listeners. Builder stores theme, layout, dim and callback
 * settings; build() creates the dialog, applies window attributes, installs the content and passes
 * the content root to the callback. Every setContentView variant stores the root in contentView,
 * so getContentView returns it. Listeners added through setOnDismissListener or
 * addOnDismissListener go into one list that a single internal listener drains on dismiss, so each
 * registration fires once. The PopupTask methods map onto show, dismiss and addOnDismissListener.
 */
package com.welsatra.card.vip.widget;

import com.welsatra.card.vip.R;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.utils.DelayedDialogHelper;
import com.welsatra.card.vip.widget.checkin.ShowGuardDialog;
import com.ralradex.base.common.util.TaskExecutor;

import java.util.LinkedList;

public class CardDialog extends ShowGuardDialog implements PopupQueue.PopupTask {
    /**
     * Root view of the dialog's content, set by each setContentView overload; it stays null until
     * one of them runs.
     */
    private View contentView;
    /**
     * Loading overlay created on the first showLoadingMessage call and reused until
     * dismissProgress clears it.
     */
    private ProgressDialog progressDialog;

    /**
     * Receives the content root from Builder.build after it has become the dialog's content, so
     * views inside it can be looked up and wired.
     */
    public interface ViewCallback {
        void onContentReady(View contentView);
    }

    protected CardDialog(@NonNull Context context) {
        super(context, R.style.Dialog_Card);
    }

    protected CardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public void showLoading() {
        showLoadingMessage("正在加载..");
    }

    /**
     * Runs on the UI thread through TaskExecutor, so it may be called from any thread. The overlay
     * is created on first use with outside touches ignored, and its message is replaced on every
     * call; create sets the overlay's layout before setMessage looks up the text view.
     */
    public void showLoadingMessage(final String message) {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog.create(getContext());
                    progressDialog.setCanceledOnTouchOutside(false);
                }
                progressDialog.setMessage(message);

                progressDialog.show();
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }

    /**
     * Returns without action when no overlay exists or it is not showing. Because
     * showLoadingMessage posts its work, a call made before that work runs finds nothing showing
     * and keeps the reference. Clearing the field after dismiss makes the next loading call build
     * a new overlay.
     */
    public void dismissProgress() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            return;
        }

        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (attachWindowListener != null) {
                attachWindowListener.onAttachWindow();
            }
        }
    }

    /**
     * Notified from onWindowFocusChanged; when it is null, nothing is notified.
     */
    private DelayedDialogHelper.AttachWindowListener attachWindowListener;

    public void setAttachWindowListener(DelayedDialogHelper.AttachWindowListener attachWindowListener) {
        this.attachWindowListener = attachWindowListener;
    }

    @Override
    public void setContentView(View view) {
        this.contentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent makes the layout file's root the stored content view; the
        // root's own layout attributes are not applied because there is no parent to read them.
        super.setContentView(contentView = LayoutInflater.from(getContext()).inflate(layoutResID, null, false));
    }

    /**
     * Listeners run in registration order through internalDismissListener; null entries are
     * allowed and skipped.
     */
    LinkedList<DialogInterface.OnDismissListener> dismissListeners;

    /**
     * Appends the listener, then calls setOnDismissListener(null) only to make sure the internal
     * dispatcher is installed; that call adds a null entry, which dispatch skips.
     */
    public void addOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if (dismissListeners == null) {
            dismissListeners = new LinkedList<>();
        }

        dismissListeners.add(dismissListener);

        this.setOnDismissListener(null);
    }

    @Override
    public void setOnDismissListener(@Nullable final DialogInterface.OnDismissListener listener) {
        if (dismissListeners == null) {
            dismissListeners = new LinkedList<>();
        }
        dismissListeners.add(listener);
        if (internalDismissListener == null) {
            internalDismissListener = new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    for (DialogInterface.OnDismissListener item : dismissListeners) {
                        if (item != null) {
                            item.onDismiss(dialog);
                        }
                    }
                    dismissListeners.clear();
                    internalDismissListener = null;
                }
            };
            super.setOnDismissListener(internalDismissListener);
        }
    }

    /**
     * Non-null while a dispatcher is registered with the platform and has not yet run.
     */
    DialogInterface.OnDismissListener internalDismissListener;

    /**
     * The setters only store settings; nothing touches a dialog until build().
     */
    public static class Builder {
        private Context context;
        private int themeResId;
        private int gravity;
        private int width;
        private int height;
        private boolean hasSize;
        private boolean hasGravity;
        private boolean canceledOnTouchOutside;
        private View customView;
        private ViewCallback callback;
        /**
         * Negative one keeps the theme's dim; any other value is written into the window's
         * dimAmount.
         */
        private float dimAmount = -1f;
        private boolean showGuard = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;

            return this;
        }

        public Builder setContentLayout(int layoutResId) {
            // Inflates at once with the builder's context, so the layout resource must be valid
            // when this is called; a later call replaces the earlier view.
            customView = LayoutInflater.from(context).inflate(layoutResId, null, false);

            return this;
        }

        public Builder setCallback(ViewCallback callback) {
            this.callback = callback;

            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;

            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;

            return this;
        }

        /**
         * Order matters: window attributes are applied before the content is set, and the callback
         * runs after setContentView so lookups inside the content find the attached view. A theme
         * of 0 falls back to the constructor that uses the card dialog style. If no layout was
         * given, customView is null when it reaches setContentView and the callback.
         */
        public CardDialog build() {
            CardDialog dialog;
            if (themeResId != 0) {
                dialog = new CardDialog(context, themeResId);
            } else {
                dialog = new CardDialog(context);
            }

            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

            // Width, height and gravity are written only when their flags are set; otherwise the
            // theme's values stay.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            if (hasSize) {
                params.width = width;
                params.height = height;
            }

            if (hasGravity) {
                params.gravity = gravity;
            }

            // -1 means the theme's dim amount is kept
            if (dimAmount != -1f) {
                params.dimAmount = dimAmount;
            }

            dialog.getWindow().setAttributes(params);

            dialog.setContentView(customView);

            if (callback != null) {
                callback.onContentReady(customView);
            }

            dialog.setGuardEnabled(showGuard);

            return dialog;
        }
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.contentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void showPopup() {
        this.show();
    }

    @Override
    public void setPopupDismissListener(final PopupQueue.DismissListener callback) {
        this.addOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callback != null)
                    callback.onDismiss();
            }
        });
    }

    /**
     * Does nothing when the dialog has no window; the change is written back with setAttributes so
     * it also applies to a dialog that is already showing.
     */
    public void setDimAmount(float dimAmount) {
        if (getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = dimAmount;
        getWindow().setAttributes(params);
    }

    /**
     * Always recenters the window as well as resizing it, overriding any gravity set by the
     * builder.
     */
    public void setSize(int width, int height) {
        Window window = getWindow();
        if (window == null) return;

        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        attrs.width = width;
        attrs.height = height;
        window.setAttributes(attrs);
    }
}
