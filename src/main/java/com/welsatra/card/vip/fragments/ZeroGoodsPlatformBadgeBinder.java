/*
 * Fills in a jump dialog's content for one shopping platform. The constructor captures the
 * fragment, a platform code, a context for resources and the goods detail. onClick receives a view
 * holding the dialog's widgets and starts the fragment's frame animation on dialog_anim_img. It
 * then sets the title, tip, icon and highlighted amount for the matching platform.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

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
    this.fragment.playFrameAnimation((ImageView)paramView.findViewById(R.id.dialog_anim_img));
    View localView;
    StringBuilder localStringBuilder;
    // Platform codes are matched exactly and case-sensitively, and "tb", "jd" and "pdd" each have
    // a branch. Any other value, including null, leaves everything but the animation as it was.
    if ("tb".equals(this.platform))
    {
      ((TextView)paramView.findViewById(R.id.tv_jump_title)).setText(this.context.getResources().getString(R.string.text_should_goto_taobao));
      ((TextView)paramView.findViewById(R.id.tv_tips_desc)).setText(this.context.getResources().getString(R.string.need_tbopen_check_rebate));
      ((ImageView)paramView.findViewById(R.id.iv_dialog_icon)).setImageResource(R.mipmap.icon_set_taobao);
      // The highlight is the tb_can_fanli text, then the detail's commission, then the hint_yuan
      // text; a commission of 12.5 puts 12.5 between those two strings.
      localView = paramView.findViewById(R.id.tv_tips_highlight);
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(this.context.getResources().getString(R.string.tb_can_fanli));
      localStringBuilder.append(this.detail.commission);
      localStringBuilder.append(this.context.getResources().getString(R.string.hint_yuan));
      ((TextView)localView).setText(localStringBuilder.toString());
      // Returning here stops the later platform checks from running once a branch has filled the
      // dialog.
      return;
    }
    // The jd branch repeats the tb steps with its own title, tip and icon, and uses the same
    // tb_can_fanli prefix and hint_yuan suffix.
    if ("jd".equals(this.platform))
    {
      ((TextView)paramView.findViewById(R.id.tv_jump_title)).setText(this.context.getResources().getString(R.string.text_should_goto_jd));
      ((TextView)paramView.findViewById(R.id.tv_tips_desc)).setText(this.context.getResources().getString(R.string.need_jdopen_check_rebate));
      ((ImageView)paramView.findViewById(R.id.iv_dialog_icon)).setImageResource(R.mipmap.icon_set_jd);
      localView = paramView.findViewById(R.id.tv_tips_highlight);
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(this.context.getResources().getString(R.string.tb_can_fanli));
      localStringBuilder.append(this.detail.commission);
      localStringBuilder.append(this.context.getResources().getString(R.string.hint_yuan));
      ((TextView)localView).setText(localStringBuilder.toString());
      return;
    }
    // This is the last branch and has no return, since nothing follows it.
    if ("pdd".equals(this.platform))
    {
      ((TextView)paramView.findViewById(R.id.tv_jump_title)).setText(this.context.getResources().getString(R.string.text_should_goto_pdd));
      ((TextView)paramView.findViewById(R.id.tv_tips_desc)).setText(this.context.getResources().getString(R.string.need_pddopen_check_rebate));
      ((ImageView)paramView.findViewById(R.id.iv_dialog_icon)).setImageResource(R.mipmap.icon_set_pdd);
      localView = paramView.findViewById(R.id.tv_tips_highlight);
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(this.context.getResources().getString(R.string.tb_can_fanli));
      localStringBuilder.append(this.detail.commission);
      localStringBuilder.append(this.context.getResources().getString(R.string.hint_yuan));
      ((TextView)localView).setText(localStringBuilder.toString());
    }
  }
}
