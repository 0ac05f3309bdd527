/*
 * Binds a confirm layout with left, right and cancel controls: bind looks up the views in
 * rootView, fills the texts, and wires each control to a listener that labels the choice,
 * dismisses mDialog and cancels the pending ad. The getters expose the ad container, scroll view
 * and cancel view for showAd and callers, and return null until bind has run.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

public class ConfirmDialog extends AdDialog {
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private Button leftButton;
    private Button rightButton;

    private FrameLayout container;
    private ScrollView scrollView;
    private TextView unitView;

    public void bind(View rootView, String content,String btnText, String leftText, String rightText, DelayedDialogHelper mDialog){
        this.titleView=rootView.findViewById(R.id.title);
        this.contentView=rootView.findViewById(R.id.message);
        this.leftButton=rootView.findViewById(R.id.leftButton);
        this.rightButton=rootView.findViewById(R.id.rightButton);
        this.cancelView=rootView.findViewById(R.id.cancel);
        this.container=rootView.findViewById(R.id.adContainer);
        this.scrollView=rootView.findViewById(R.id.scrollView);
        this.unitView=rootView.findViewById(R.id.content_unit);
        // content must be non-null; a trailing 元 moves to the separate unit view, e.g. "12.5元"
        // shows "12.5" plus the visible unit view, while "12.5" shows as is with the unit view
        // gone.
        if ( content.endsWith("元")) {
            unitView.setVisibility(View.VISIBLE);
            contentView.setText(content.substring(0,content.length()-1));
        }else{
            unitView.setVisibility(View.GONE);
            contentView.setText(content);
        }
        // The title view takes btnText.
        this.titleView.setText(btnText);
        this.leftButton.setText(leftText);
        this.rightButton.setText(rightText);
        this.cancelView.setOnClickListener(new  SingleDialogCancelListener(this,mDialog));
        this.leftButton.setOnClickListener(new LeftButtonListener(this,mDialog));
        this.rightButton.setOnClickListener(new RightButtonListener(this,mDialog));

    }


    public FrameLayout getContainer() {
        return container;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public   TextView  getCancelView(){
        return  cancelView;
    }

}
