// Stand-in for MZBanner 2.0.x (not served): only the members this app calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes and fills the view of one MZBannerView page. */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
