/*
 * Debounced click handler that passes a tap on the album dialog's bound view to the dialog's
 * onViewClicked; the ButterKnife base class filters rapid repeat clicks before doClick runs.
 */
package com.welsatra.card.vip.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageAlbumClickListener extends DebouncingOnClickListener {

    final ImageAlbumDialog_ViewBinding binding;
    final ImageAlbumDialog dialog;

    ImageAlbumClickListener(ImageAlbumDialog_ViewBinding binding, ImageAlbumDialog dialog) {
        this.binding=binding;
        this.dialog=dialog;
    }

    @Override
    public void doClick(View p0) {
        dialog.onViewClicked();
        // onViewClicked does not return normally
        throw null;
    }
}
