package lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.manager.PopupQueue;

/**
 * Simple dialog: an optional title, message and negative/positive buttons in a vertical
 * LinearLayout (getContentLayout), or a caller's own view via setContentView. The Dialog is
 * created at once, so getDialog() can be configured before show().
 * As a PopupQueue.PopupTask, dismissal tells the queue through the dismiss callback; a caller that
 * sets its own OnDismissListener forwards to getDismissCallback() itself (HomeFragment).
 */
public class DialogBuilder implements PopupQueue.PopupTask {

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout contentLayout;
    private final TextView titleView;
    private final TextView messageView;
    private final LinearLayout buttonBar;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private PopupQueue.DismissListener dismissCallback;

    public DialogBuilder(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = dp(20);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(padding, padding, padding, dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(View.GONE);
        contentLayout.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(0, dp(12), 0, dp(12));
        messageView.setVisibility(View.GONE);
        contentLayout.addView(messageView);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setVisibility(View.GONE);
        negativeButton = createButton();
        positiveButton = createButton();
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        contentLayout.addView(buttonBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(contentLayout);
        dialog.setOnDismissListener(d -> {
            if (dismissCallback != null) {
                dismissCallback.onDismiss();
            }
        });
    }

    private TextView createButton() {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(dp(12), dp(10), dp(12), dp(10));
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public DialogBuilder setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Background of the dialog window, e.g. a transparent drawable for a custom content view.
     */
    public DialogBuilder setBackground(Drawable background) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(background);
        }
        return this;
    }

    /**
     * Replaces the title/message/button layout with the caller's view.
     */
    public DialogBuilder setContentView(View view) {
        dialog.setContentView(view);
        return this;
    }

    /**
     * The listener gets the clicked button; the dialog is not dismissed automatically.
     */
    public DialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public DialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    private DialogBuilder setButton(TextView button, CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Replaces the default listener, which only forwards to the dismiss callback.
     */
    public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The default vertical layout (title, message, buttons); views added here go below them.
     */
    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * The queue's listener, set through setPopupDismissListener; null until then.
     */
    public PopupQueue.DismissListener getDismissCallback() {
        return dismissCallback;
    }

    @Override
    public void showPopup() {
        show();
    }

    @Override
    public void setPopupDismissListener(PopupQueue.DismissListener listener) {
        this.dismissCallback = listener;
    }

    @Override
    public void dismissPopup() {
        dismiss();
    }
}
