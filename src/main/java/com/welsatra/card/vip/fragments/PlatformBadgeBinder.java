/*
 * Fills a tooltip view for one shopping platform when DelayedDialogHelper reports a click. The
 * fragment first animates the down-arrow icon. Then the title, description, icon and highlight
 * line are set for "tb", "jd" or "pdd". The highlight line is the detail's commission placed
 * between two string resources, read when onClick runs, so later changes to detail show up.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.welsatra.card.vip.utils.DelayedDialogHelper;

/** Callback: populates the tooltip view with platform-specific text and icon. */
class PlatformBadgeBinder implements DelayedDialogHelper.ClickCallback {

    final BaseGoodsDetailsFragment fragment;
    final String platform;
    /**
     * Supplies the Resources for every string the tooltip shows.
     */
    final Context context;
    final MultiPlatformGoodsDetail detail;

    PlatformBadgeBinder(BaseGoodsDetailsFragment fragment, String platform,
                        Context context, MultiPlatformGoodsDetail detail) {
        this.fragment = fragment;
        this.platform = platform;
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void onClick(View target) {
        ImageView tooltipIcon = target.findViewById(R.id.mpopui_img_down);
        Resources resources = context.getResources();
        // The animation starts before the platform check, so it runs for every platform value.
        fragment.playAnimation(tooltipIcon);

        // Platform codes are compared exactly and case-sensitively. Each branch sets the same four
        // views with its own strings and icon. The highlight joins tb_can_fanli, the commission as
        // a double, and tb_money, so a commission of 3.5 puts "3.5" between those texts. All three
        // branches use those two resources.
        if ("tb".equals(platform)) {
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_title))
                    .setText(resources.getString(R.string.text_should_goto_taobao));
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_desc))
                    .setText(resources.getString(R.string.need_tbopen_check_rebate));
            ((ImageView) target.findViewById(R.id.mpopui_img_tooltip_icon))
                    .setImageResource(R.drawable.ic_set_taobao);
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_highlight))
                    .setText(resources.getString(R.string.tb_can_fanli)
                            + detail.commission
                            + resources.getString(R.string.tb_money));
        } else if ("jd".equals(platform)) {
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_title))
                    .setText(resources.getString(R.string.text_should_goto_jd));
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_desc))
                    .setText(resources.getString(R.string.need_jdopen_check_rebate));
            ((ImageView) target.findViewById(R.id.mpopui_img_tooltip_icon))
                    .setImageResource(R.drawable.ic_set_jd);
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_highlight))
                    .setText(resources.getString(R.string.tb_can_fanli)
                            + detail.commission
                            + resources.getString(R.string.tb_money));
        } else if ("pdd".equals(platform)) {
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_title))
                    .setText(resources.getString(R.string.text_should_goto_pdd));
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_desc))
                    .setText(resources.getString(R.string.need_pddopen_check_rebate));
            ((ImageView) target.findViewById(R.id.mpopui_img_tooltip_icon))
                    .setImageResource(R.drawable.ic_set_pdd);
            ((TextView) target.findViewById(R.id.mpopui_txt_tooltip_highlight))
                    .setText(resources.getString(R.string.tb_can_fanli)
                            + detail.commission
                            + resources.getString(R.string.tb_money));
        }
    }
}
