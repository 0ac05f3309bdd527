/*
 * Wires MyFragment's layout to its fields and click handlers. The constructor finds each required
 * view in the inflated source by id, casts it to the field's type and stores it on the fragment.
 * For views that take clicks, it also keeps a reference in a private field and attaches a listener
 * built from this binding and the fragment. unbind must be called once, after which the fragment's
 * view fields are null and every listener set here is removed. A missing view or a view of the
 * wrong type makes the constructor throw, with the quoted description naming the field or method
 * in the message.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private MyFragment target;

  /**
   * Each of the sixteen private view fields holds one clickable view, so unbind can detach its
   * listener even for views that have no field on the fragment.
   */
  private View view2131231123;

  private View view2131232085;

  private View view2131232052;

  private View view2131232094;

  private View view2131232118;

  private View view2131232040;

  private View view2131232022;

  private View view2131231648;

  private View view2131231681;

  private View view2131231117;

  private View view2131232019;

  private View view2131231649;

  private View view2131231989;

  private View view2131232095;

  private View view2131232090;

  private View view2131232077;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as both a field and a click target, so it is looked up once, cast into
    // the fragment field and also remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    view2131231123 = view;
    view.setOnClickListener(new MyFragmentAvatarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    view2131232085 = view;
    view.setOnClickListener(new MyFragmentUsernameClickListener(this, target));
    // Display-only views are looked up and cast in one step and get no listener or stored
    // reference.
    target.tvEstimateIncomeToday = Utils.findRequiredViewAsType(source, R.id.tv_estimate_income_today, "field 'tvEstimateIncomeToday'", TextView.class);
    target.tvEstimateIncomeYestoday = Utils.findRequiredViewAsType(source, R.id.tv_estimate_income_yestoday, "field 'tvEstimateIncomeYestoday'", TextView.class);
    target.tvEstimateIncome = Utils.findRequiredViewAsType(source, R.id.tv_estimate_income, "field 'tvEstimateIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
    target.tvIncome = Utils.castView(view, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view2131232052 = view;
    view.setOnClickListener(new MyFragmentIncomeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    view2131232094 = view;
    view.setOnClickListener(new MyFragmentRebateClickListener(this, target));
    target.llEstimateIncomeToday = Utils.findRequiredViewAsType(source, R.id.ll_estimate_income_today, "field 'llEstimateIncomeToday'", LinearLayout.class);
    target.llEstimateIncomeYesToday = Utils.findRequiredViewAsType(source, R.id.ll_estimate_income_yes_today, "field 'llEstimateIncomeYesToday'", LinearLayout.class);
    target.llEstimateIncome = Utils.findRequiredViewAsType(source, R.id.ll_estimate_income, "field 'llEstimateIncome'", LinearLayout.class);
    target.imMeTab = Utils.findRequiredViewAsType(source, R.id.im_me_tab, "field 'imMeTab'", ImageView.class);
    // The sign label gets its listener here, even though the fragment keeps it INVISIBLE until a
    // sign status arrives.
    view = Utils.findRequiredView(source, R.id.tv_siginEveryday, "field 'tvSiginEveryday' and method 'onViewClicked'");
    target.tvSiginEveryday = Utils.castView(view, R.id.tv_siginEveryday, "field 'tvSiginEveryday'", TextView.class);
    view2131232118 = view;
    view.setOnClickListener(new MyFragmentSignClickListener(this, target));
    target.tvSwitcherBanner = Utils.findRequiredViewAsType(source, R.id.tv_switcherBanner, "field 'tvSwitcherBanner'", TextSwitcher.class);
    target.tvTotalCoinEarnings = Utils.findRequiredViewAsType(source, R.id.tv_total_coin_earnings, "field 'tvTotalCoinEarnings'", TextView.class);
    target.llTotalCoinEarnings = Utils.findRequiredViewAsType(source, R.id.ll_total_coin_earnings, "field 'llTotalCoinEarnings'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'recyclerView'", RecyclerView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_vip, "field 'tvGoToVip' and method 'onViewClicked'");
    target.tvGoToVip = Utils.castView(view, R.id.tv_go_to_vip, "field 'tvGoToVip'", TextView.class);
    view2131232040 = view;
    view.setOnClickListener(new MyFragmentGoToVipClickListener(this, target));
    target.imVipIcon = Utils.findRequiredViewAsType(source, R.id.im_vip_icon, "field 'imVipIcon'", ImageView.class);
    // The coupon entry keeps its listener while it is GONE. It simply cannot be tapped until it is
    // shown.
    view = Utils.findRequiredView(source, R.id.tv_coupon_entry, "field 'tvCouponEntry' and method 'onViewClicked'");
    target.tvCouponEntry = Utils.castView(view, R.id.tv_coupon_entry, "field 'tvCouponEntry'", TextView.class);
    view2131232022 = view;
    view.setOnClickListener(new MyFragmentCouponEntryClickListener(this, target));
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // From here on, the views are bound only for clicks: nothing is written to the fragment, only
    // the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.guide, "method 'onViewClicked'");
    view2131231648 = view;
    view.setOnClickListener(new MyFragmentGuideClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.order_query, "method 'onViewClicked'");
    view2131231681 = view;
    view.setOnClickListener(new MyFragmentOrderQueryClickListener(this, target));
    // menu_popup and menu_popup_btn get separate listener objects, but the fragment handles both
    // ids in the same case.
    view = Utils.findRequiredView(source, R.id.menu_popup, "method 'onViewClicked'");
    view2131231117 = view;
    view.setOnClickListener(new MyFragmentMenuPopupClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.withdraw, "method 'onViewClicked'");
    view2131232019 = view;
    view.setOnClickListener(new MyFragmentWithdrawClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
    view2131231649 = view;
    view.setOnClickListener(new MyFragmentSettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_popup_btn, "method 'onViewClicked'");
    view2131231989 = view;
    view.setOnClickListener(new MyFragmentMenuPopupBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    view2131232095 = view;
    view.setOnClickListener(new MyFragmentMyOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.help, "method 'onViewClicked'");
    view2131232090 = view;
    view.setOnClickListener(new MyFragmentHelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.custom_info, "method 'onViewClicked'");
    view2131232077 = view;
    view.setOnClickListener(new MyFragmentCustomInfoClickListener(this, target));
  }

  /**
   * May be called only once. A second call throws IllegalStateException, because target was
   * already set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails at the check above
    // instead of partly running again.
    this.target = null;

    // Nulling the fragment fields stops them from holding views after unbind. Any fragment code
    // that touches these views afterwards gets a NullPointerException.
    target.civ_head = null;
    target.tvUsername = null;
    target.tvEstimateIncomeToday = null;
    target.tvEstimateIncomeYestoday = null;
    target.tvEstimateIncome = null;
    target.tvIncome = null;
    target.tvRebate = null;
    target.llEstimateIncomeToday = null;
    target.llEstimateIncomeYesToday = null;
    target.llEstimateIncome = null;
    target.imMeTab = null;
    target.tvSiginEveryday = null;
    target.tvSwitcherBanner = null;
    target.tvTotalCoinEarnings = null;
    target.llTotalCoinEarnings = null;
    target.recyclerView = null;
    target.imgVip = null;
    target.tvGoToVip = null;
    target.imVipIcon = null;
    target.tvCouponEntry = null;
    target.tvMoney = null;
    target.tvSave = null;

    // Each stored view has its listener removed and is then dropped, so the listeners no longer
    // hold this binding or the fragment through the view tree.
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131232085.setOnClickListener(null);
    view2131232085 = null;
    view2131232052.setOnClickListener(null);
    view2131232052 = null;
    view2131232094.setOnClickListener(null);
    view2131232094 = null;
    view2131232118.setOnClickListener(null);
    view2131232118 = null;
    view2131232040.setOnClickListener(null);
    view2131232040 = null;
    view2131232022.setOnClickListener(null);
    view2131232022 = null;
    view2131231648.setOnClickListener(null);
    view2131231648 = null;
    view2131231681.setOnClickListener(null);
    view2131231681 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131232019.setOnClickListener(null);
    view2131232019 = null;
    view2131231649.setOnClickListener(null);
    view2131231649 = null;
    view2131231989.setOnClickListener(null);
    view2131231989 = null;
    view2131232095.setOnClickListener(null);
    view2131232095 = null;
    view2131232090.setOnClickListener(null);
    view2131232090 = null;
    view2131232077.setOnClickListener(null);
    view2131232077 = null;
  }
}
