// Stand-in for youth banner 1.4.x (not served): only the members this app calls.
package com.youth.banner.listener;

/** Told which page (0-based) of a Banner was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
