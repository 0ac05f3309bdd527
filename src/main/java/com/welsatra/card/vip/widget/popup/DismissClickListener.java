/*
 * Dismisses the owning ActionPopup's window on click, through its package-visible popup field.
 */
package com.welsatra.card.vip.widget.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ActionPopup owner;

    DismissClickListener(ActionPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.popup.dismiss();
    }
}
