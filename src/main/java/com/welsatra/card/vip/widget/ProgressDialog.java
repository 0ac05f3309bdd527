/*
 * Small centered dialog that shows a loading message from the dialog_progress layout. create
 * builds it with the progress style and sets the layout first, so setMessage can find its text
 * view, and setMessage ignores the message when no such view exists. A static field tracks the
 * most recently started instance: onStart sets it, and onStop clears it only if it still points at
 * this dialog, so an older dialog stopping does not erase a newer one.
 */
package com.welsatra.card.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.welsatra.card.vip.R;

public class ProgressDialog extends Dialog {

    private static ProgressDialog instance = null;
    private Context context = null;

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog create(Context context){
        ProgressDialog dialog = new ProgressDialog(context, R.style.Dialog_Progress);
        dialog.setContentView(R.layout.dialog_progress);
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        window.gravity = Gravity.CENTER;
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        if (instance == null) {
            return;
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
        instance = this;
    }

    @Override
    protected void onStop(){
        super.onStop();
        if (instance == this) {
            instance = null;
        }
    }

    public ProgressDialog setMessage(String message){
        TextView tv = (TextView)findViewById(R.id.tv_progress_msg);
        if(tv != null){
            tv.setText(message);
        }
        return this;
    }
}
