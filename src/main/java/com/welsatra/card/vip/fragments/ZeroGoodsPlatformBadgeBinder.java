package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/**
 * Binds the platform title, subtitle, logo and commission line into the clicked view for the goods
 * detail's platform.
 */
class ZeroGoodsPlatformBadgeBinder
  implements DelayedDialogHelper.ClickCallback
{
  final BaseZeroGoodsDetailsFragment fragment;
  final String platform;
  final Context context;
  final MultiPlatformGoodsDetail detail;

  ZeroGoodsPlatformBadgeBinder(BaseZeroGoodsDetailsFragment paramBaseZeroGoodsDetailsFragment, String paramString, Context paramContext, MultiPlatformGoodsDetail paramMultiPlatformGoodsDetail)
  {
    this.fragment = paramBaseZeroGoodsDetailsFragment;
    this.platform = paramString;
    this.context = paramContext;
    this.detail = paramMultiPlatformGoodsDetail;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The frame animation starts before the platform check, so it also runs when the platform
    // matches none of "tb", "jd" or "pdd".
    this.fragment.playFrameAnimation((ImageView)paramView.findViewById(2131230956));
    View localView;
    StringBuilder localStringBuilder;
    // The literal goes on the left, so a null platform falls through without throwing. An unknown
    // code leaves every text untouched.
    if ("tb".equals(this.platform))
    {
      ((TextView)paramView.findViewById(2131232054)).setText(this.context.getResources().getString(2131624462));
      ((TextView)paramView.findViewById(2131232130)).setText(this.context.getResources().getString(2131624463));
      ((ImageView)paramView.findViewById(2131231128)).setImageResource(2131492966);
      localView = paramView.findViewById(2131232131);
      localStringBuilder = new StringBuilder();
      // The line is built as prefix string, then detail.commission, then suffix string. All three
      // branches repeat this format, so change them together.
      localStringBuilder.append(this.context.getResources().getString(2131624450));
      localStringBuilder.append(this.detail.commission);
      localStringBuilder.append(this.context.getResources().getString(2131624319));
      ((TextView)localView).setText(localStringBuilder.toString());
      return;
    }
    if ("jd".equals(this.platform))
    {
      ((TextView)paramView.findViewById(2131232054)).setText(this.context.getResources().getString(2131624458));
      ((TextView)paramView.findViewById(2131232130)).setText(this.context.getResources().getString(2131624459));
      ((ImageView)paramView.findViewById(2131231128)).setImageResource(2131492964);
      localView = paramView.findViewById(2131232131);
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(this.context.getResources().getString(2131624450));
      localStringBuilder.append(this.detail.commission);
      localStringBuilder.append(this.context.getResources().getString(2131624319));
      ((TextView)localView).setText(localStringBuilder.toString());
      return;
    }
    if ("pdd".equals(this.platform))
    {
      ((TextView)paramView.findViewById(2131232054)).setText(this.context.getResources().getString(2131624460));
      ((TextView)paramView.findViewById(2131232130)).setText(this.context.getResources().getString(2131624461));
      ((ImageView)paramView.findViewById(2131231128)).setImageResource(2131492965);
      localView = paramView.findViewById(2131232131);
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(this.context.getResources().getString(2131624450));
      localStringBuilder.append(this.detail.commission);
      localStringBuilder.append(this.context.getResources().getString(2131624319));
      ((TextView)localView).setText(localStringBuilder.toString());
    }
  }
}
