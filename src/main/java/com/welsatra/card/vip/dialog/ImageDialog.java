/*
 * Binds an image-style dialog: bind looks up the views in rootView, fills message, subtitle, title
 * and button text, and wires the confirm button to a "commit" listener and the image itself to a
 * "cancel" listener, each closing mDialog and cancelling the pending ad. Getters expose the views
 * for showAd and callers and return null before bind.
 */
package com.welsatra.card.vip.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

public class ImageDialog extends AdDialog {
    private TextView titleView;
    private TextView messageView;
    private TextView subtitleView;
    private Button confirmButton;
    private ImageView imageView;
    private FrameLayout container;
    private ScrollView scrollView;



    public void bind(View rootView, String message, String message2, String title, String confirm, DelayedDialogHelper mDialog){
        this.confirmButton=rootView.findViewById(R.id.confirmBtn);
        this.titleView=rootView.findViewById(R.id.title);
        this.messageView=rootView.findViewById(R.id.message);
        this.subtitleView=rootView.findViewById(R.id.amount_message);
        this.imageView= rootView.findViewById(R.id.image);
        this.container=rootView.findViewById(R.id.adContainer);
        this.scrollView=rootView.findViewById(R.id.scrollView);
        // Made visible on every bind; the image doubles as the cancel control wired below.
        this.imageView.setVisibility(View.VISIBLE);
        this.messageView.setText(message);
        this.subtitleView.setText(message2);
        this.titleView.setText(title);
        this.confirmButton.setText(confirm);
        confirmButton.setOnClickListener(new ImageDialogCommitListener(this,mDialog));
        imageView.setOnClickListener(new ImageDialogCancelListener(this,mDialog));
    }

    public FrameLayout getContainer() {
        return container;
    }
    public ImageView  getImageView() {
        return imageView;
    }


    public ScrollView getScrollView() {
        // Returns the field as is, null when bind has not run.
        if (scrollView != null) {
            return scrollView;
        }
        return null;
    }

}
