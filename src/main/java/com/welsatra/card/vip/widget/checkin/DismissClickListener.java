/*
 * Closes the coin dialog when its close label is clicked; bindViews attaches it.
 */
package com.welsatra.card.vip.widget.checkin;

import android.view.View;

class DismissClickListener  implements View.OnClickListener {

    final CoinBaseDialog dialog;

    DismissClickListener(CoinBaseDialog coinBaseDialog) {
        dialog=coinBaseDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
