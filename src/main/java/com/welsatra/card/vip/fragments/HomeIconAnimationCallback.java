/*
 * Slides the home page's right icon partly aside and back as the list scrolls. onConfirm cancels
 * the icon's running view animation and shifts it right by two thirds of its width over 500 ms.
 * onCancel shifts it back to 0, and when that ends HomeIconAnimatorListener restarts the view
 * animation.
 */
package com.welsatra.card.vip.fragments;

import android.animation.ObjectAnimator;
import android.widget.ImageView;

class HomeIconAnimationCallback
  implements HomeFragment.Callback
{
  final HomeFragment fragment;

  HomeIconAnimationCallback(HomeFragment paramHomeFragment)
  {
    this.fragment = paramHomeFragment;
  }
  
  @Override
  public void onCancel()
  {
    Object localObject = this.fragment.imRightIcon;
    int i = ((ImageView)localObject).getWidth();
    // Integer math: a 100-pixel-wide icon gives 100*2/3 = 66, not 66.67.
    localObject = ObjectAnimator.ofFloat(localObject, "translationX", new float[] { i * 2 / 3, 0.0F });
    ((ObjectAnimator)localObject).addListener(new HomeIconAnimatorListener(this));
    ((ObjectAnimator)localObject).setDuration(500L).start();
  }
  
  @Override
  public void onConfirm()
  {
    if (this.fragment.rightIconAnimation != null) {
      this.fragment.rightIconAnimation.cancel();
    }
    ImageView localImageView = this.fragment.imRightIcon;
    int i = localImageView.getWidth();
    ObjectAnimator.ofFloat(localImageView, "translationX", new float[] { 0.0F, i * 2 / 3 }).setDuration(500L).start();
  }
}
