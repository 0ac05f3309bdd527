/*
 * One step of a two-view vertical ticker. It swaps which TextView leaves and which enters, loads
 * the current and next text into them, slides both by offsetY over 300 ms, and schedules the
 * banner's scroll task again after 3 seconds. It needs a non-empty texts list, since get(0) still
 * runs after the wrap.
 */
package com.welsatra.card.vip.utils;

import android.animation.ObjectAnimator;

class ScrollBannerTask implements Runnable {
    final ScrollBanner banner;

    ScrollBannerTask(ScrollBanner sb) {
        banner = sb;
    }

    @Override
    public void run() {
        banner.isFlipped = !banner.isFlipped; // 取反
        // The step reads texts[index] and the item after it, wrapping to the first item after the
        // last. With 3 texts index goes 0→1, 1→2, then 2→0.
        if (banner.index >= banner.texts.size()) { // 循环播放
            banner.index = 0;
        }
        banner.currentIndex = banner.index;
        // When flipped, firstTextView shows texts[index] and slides up and out while
        // secondTextView brings the next text up from below; when unflipped the two views swap
        // roles.
        if (banner.isFlipped) {
            banner.firstTextView.setText(banner.texts.get(banner.index));
            banner.index = (banner.index + 1) % banner.texts.size();
            banner.secondTextView.setText(banner.texts.get(banner.index));
        } else {
            banner.secondTextView.setText(banner.texts.get(banner.index));
            banner.index = (banner.index + 1) % banner.texts.size();
            banner.firstTextView.setText(banner.texts.get(banner.index));
        }
        banner.firstStartY = (banner.isFlipped) ? 0 : banner.offsetY;
        banner.firstEndY = (banner.isFlipped) ? -banner.offsetY : 0;

        ObjectAnimator.ofFloat(banner.firstTextView, "translationY", banner.firstStartY, banner.firstEndY)
                .setDuration(300)
                .start();

        banner.secondStartY = (banner.isFlipped) ? banner.offsetY : 0;
        banner.secondEndY = (banner.isFlipped) ? 0 : -banner.offsetY;

        ObjectAnimator.ofFloat(banner.secondTextView, "translationY", banner.secondStartY, banner.secondEndY)
                .setDuration(300)
                .start();

        // 循环任务
        banner.handler.postDelayed(banner.scrollTask, 3 * 1000);
    }
}
