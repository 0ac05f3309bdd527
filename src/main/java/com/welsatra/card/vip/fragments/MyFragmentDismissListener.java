/*
 * Click listener that closes the owning MyFragment's popup window; popupWindow must be set before
 * a click arrives.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class MyFragmentDismissListener implements View.OnClickListener {
    final MyFragment fragment;

    MyFragmentDismissListener(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popupWindow.dismiss();
    }
}
