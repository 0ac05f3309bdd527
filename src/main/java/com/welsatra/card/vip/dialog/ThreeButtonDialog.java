/*
 * Binds an amount-style dialog with a confirm button and a cancel control: bind looks up the
 * views, styles and sets the amount text, fills title, subtitle and button text, and wires both
 * controls to listeners that label the choice, dismiss mDialog and cancel the pending ad. Getters
 * expose the container, scroll view and button bar, null before bind.
 */
package com.welsatra.card.vip.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

public class ThreeButtonDialog  extends AdDialog{
    private TextView titleView;
    private TextView subtitleView;
    private TextView amountView;
    private TextView cancelView;
    private Button confirmButton;
    private FrameLayout container;
    private ScrollView scrollView;
    private LinearLayout buttonBar;
    public void bind(View rootView, String amount,String title,String subTitle, String confirmText, DelayedDialogHelper mDialog){
        this.titleView=rootView.findViewById(R.id.title);
        this.subtitleView=rootView.findViewById(R.id.message);
        this.amountView=rootView.findViewById(R.id.amount_message);
        this.confirmButton=rootView.findViewById(R.id.confirmBtn);
        this.cancelView=rootView.findViewById(R.id.cancel);
        this.container=rootView.findViewById(R.id.adContainer);
        this.scrollView=rootView.findViewById(R.id.scrollView);
        this.buttonBar= rootView.findViewById(R.id.buttonBar);
        SpannableString builder=new SpannableString(amount);
        // Only an amount ending in 金币 gets spans: the two suffix characters drop to 13dp and a
        // leading "+" grows to 19dp, e.g. "+50金币" (length 5) sizes 3..5 at 13 and 0..1 at 19.
        // Other amounts are set as plain text, so a "+" alone is never styled.
        if(amount.endsWith("金币")){
            builder.setSpan(new AbsoluteSizeSpan(13,true),amount.length()-2,amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(amount.startsWith("+")) {
                builder.setSpan(new AbsoluteSizeSpan(19, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.amountView.setText(builder);
        }else {
            this.amountView.setText((amount));
        }
        this.titleView.setText(title);
        this.subtitleView.setText(subTitle);
        this.confirmButton.setText(confirmText);
        cancelView.setOnClickListener(new ThreeButtonCancelListener(this,mDialog));
        confirmButton.setOnClickListener(new ThreeButtonCommitListener(this,mDialog));
    }

    public FrameLayout getContainer() {
        return container;
    }

    public LinearLayout getButtonBar() {
        return buttonBar;
    }


    public ScrollView getScrollView() {
            return scrollView;
    }

}
