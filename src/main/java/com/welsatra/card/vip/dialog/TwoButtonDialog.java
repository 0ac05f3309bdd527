/*
 * Binds a dialog of a title, a message and two controls: bind looks up the views in rootView, sets
 * the texts and wires the cancel view and commit button to listeners that label the choice,
 * dismiss mDialog and cancel the pending ad. Getters return the views, null before bind.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * 两个按钮的Dialog
 * 文字 + 两个选择的按钮。
 */
public class TwoButtonDialog  extends AdDialog{
    private TextView titleView;
    private TextView messageView;
    private TextView cancelView;
    private Button commitButton;
    private FrameLayout container;
    private ScrollView scrollView;
    public void bind(View rootView, String title, String message, String commit, DelayedDialogHelper mDialog){
        this.titleView=rootView.findViewById(R.id.title);
        this.messageView=rootView.findViewById(R.id.message);
        // The commit button is the view with id rightButton, the same id ConfirmDialog uses for
        // its right button.
        this.commitButton=rootView.findViewById(R.id.rightButton);
        this.cancelView=rootView.findViewById(R.id.cancel);
        this.container=rootView.findViewById(R.id.adContainer);
        this.scrollView=rootView.findViewById(R.id.scrollView);
        this.messageView.setText(message);
        this.titleView.setText(title);
        this.commitButton.setText(commit);
        cancelView.setOnClickListener(new TwoButtonCancelListener(this,mDialog));
        commitButton.setOnClickListener(new TwoButtonCommitListener(this,mDialog));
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
