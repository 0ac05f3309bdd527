// Stand-in for MZBanner 2.0.x (not served): only the members this app calls.
package com.zhouwei.mzbanner.holder;

/** Gives a new holder for each page of an MZBannerView. */
@SuppressWarnings("rawtypes")
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
