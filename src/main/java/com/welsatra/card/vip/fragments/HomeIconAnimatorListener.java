/*
 * Runs after the icon's slide-back animation. When it ends, the fragment's rightIconAnimation is
 * started again on imRightIcon if both still exist, so the view animation resumes only once the
 * icon is back in place. Start, cancel and repeat events are ignored.
 */
package com.welsatra.card.vip.fragments;

import android.animation.Animator;
import android.widget.ImageView;

class HomeIconAnimatorListener
  implements Animator.AnimatorListener
{
  final HomeIconAnimationCallback callback;

  HomeIconAnimatorListener(HomeIconAnimationCallback paramCallback)
  {
    this.callback = paramCallback;
  }
  
  @Override
  public void onAnimationCancel(Animator paramAnimator) {}
  
  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    if (this.callback.fragment.rightIconAnimation != null)
    {
      ImageView localImageView = this.callback.fragment.imRightIcon;
      if (localImageView != null) {
        localImageView.startAnimation(this.callback.fragment.rightIconAnimation);
      }
    }
  }
  
  @Override
  public void onAnimationRepeat(Animator paramAnimator) {}
  
  @Override
  public void onAnimationStart(Animator paramAnimator) {}
}
