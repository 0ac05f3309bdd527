/*
 * Shows the details page of one goods item for one of three platform keys. Callers pass the
 * platform type and item id as extras through startDetails or openDetails, or as query parameters
 * of a link that handleIntent reads. Both paths end in loadGoods, which stores the values in the
 * fields and asks the presenter for that platform's data. The presenter answers through
 * showTaobaoDetails, showJdDetails or showPddDetails, and each of these puts one details fragment
 * into R.id.container, replacing any earlier one.
 */
package com.welsatra.card.vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.ralradex.base.common.log.Logger;
import com.welsatra.card.vip.common.Toaster;
import com.welsatra.card.vip.fragments.FiftyMoneyShopDetailsFragment;
import com.welsatra.card.vip.fragments.JdDetailsFragment;
import com.welsatra.card.vip.fragments.PddDetailsFragment;
import com.welsatra.card.vip.fragments.TaobaoDetailsFragment;
import com.welsatra.card.vip.fragments.TaobaoDiscountDetailsFragment;
import com.welsatra.card.vip.fragments.TaobaoSpikeDetailsFragment;
import com.welsatra.card.vip.fragments.TaobaoZeroDetailsFragment;
import com.welsatra.card.vip.net.bean.PddDetailRespBean;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.welsatra.card.vip.presenter.GoodsDetailsPresenter;
import com.ralradex.base.common.fragment.DelegateFragment;

import lib.ui.dialog.DialogBuilder;

public class NewBaseGoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> {
    /**
     * Platform key ("tb", "jd" or "pdd"), item id and optional activity id of the current request.
     * loadGoods rewrites them on each load, and the retry button and the show methods read them.
     */
    private String type;
    private String itemId;
    private String activityId;

    private View loadingView;

    /**
     * Plain launch with no activity id, page or view, so nothing is reported back to the caller,
     * unlike openDetails.
     */
    public static void startDetails(Context context, String itemId, String type) {
        Intent intent = new Intent(context, NewBaseGoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initFields() {
        setContentView(R.layout.activity_goods);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String itemId = extras.getString("item_id");
                String type = extras.getString("type");
                String activityId = extras.getString("activityId");
                this.itemId = itemId;
                this.type = type;
                this.activityId = activityId;
                // Loading starts here only when the extras carry both type and item_id, which
                // loadGoods checks; links with query parameters go through handleIntent.
                loadGoods(type, itemId, activityId);
            }
        }

        loadingView = findViewById(R.id.loading_view);
        // The lambda reads the fields, not the locals above, which are out of scope here, so a
        // retry repeats whatever loadGoods last stored, including values that came from
        // handleIntent.
        findViewById(R.id.retry).setOnClickListener(v -> {
            loadGoods(type, itemId, activityId);
        });
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Shows a dialog marked not cancelable, with a transparent background so only the inflated
     * layout shows; its close button is wired to ShareCloseClickListener, which is handed this
     * activity and the dialog.
     */
    public void checkClipboard() {
        View cpview = LayoutInflater.from(this).inflate(R.layout.newman_layout, null, false);
        DialogBuilder noticeDialog = new DialogBuilder(this);
        noticeDialog.setCancelable(false);
        noticeDialog.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        noticeDialog.setContentView(cpview);
        cpview.findViewById(R.id.close).setOnClickListener(new ShareCloseClickListener(this, noticeDialog));
        noticeDialog.show();
    }

    @Override
    public GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    /**
     * Overload that passes null for page and view.
     */
    public static void openDetails(FragmentActivity activity, String type, String itemId, GoodsListAdapter.LoadStateListener loadStateListener, String activityId) {
        openDetails(activity, type, itemId, loadStateListener, activityId, null, null);
    }

    /**
     * Launches for a result through DelegateFragment, so the result set in showTaobaoDetails
     * reaches the loadStateListener wrapped in ShopValidityResultListener. activityId is added
     * only when non-null, while page and view are added even when null; attachPageArgs later
     * copies those two into the fragment.
     */
    public static void openDetails(FragmentActivity activity, String type, String itemId, GoodsListAdapter.LoadStateListener loadStateListener, String activityId, String page, String view) {
        Intent intent = new Intent(activity, NewBaseGoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("type", type);
        if (activityId != null) {
            bundle.putString("activityId", activityId);
        }
        bundle.putString("page", page);
        bundle.putString("view", view);
        intent.putExtras(bundle);
        DelegateFragment.startForResult(activity, intent, new ShopValidityResultListener(loadStateListener));
    }

    // Requests the details from the platform the goods belong to
    private void loadGoods(String type, String itemId, String activityId) {
        // Type and id are both required; if either is missing, the fields and the screen stay
        // unchanged.
        if (type == null || itemId == null) {
            return;
        }
        this.itemId = itemId;
        this.type = type;
        this.activityId = activityId;

        // An unknown platform key matches no case and requests nothing, though the fields above
        // were already updated.
        switch (type) {
            case "tb":
                getPresenter().loadTaobaoDetail(itemId, activityId);
                break;
            case "jd":
                getPresenter().loadJdGoods(itemId);
                break;
            case "pdd":
                // Ids for "pdd" go to the presenter as a long, so they must be numeric;
                // Long.parseLong throws NumberFormatException for input such as "abc".
                getPresenter().loadPddDetail(Long.parseLong(itemId));
                break;
        }
    }

    /**
     * Entry point for link intents: the platform, id and activityId query parameters play the
     * roles of the type, item_id and activityId extras. With no data the activity finishes and
     * false is returned; a missing platform or id returns false without finishing. For example
     * ?platform=jd&id=123 ends in loadJdGoods("123").
     */
    @Override
    public boolean handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            Logger.log(NewBaseGoodsDetailsActivity.class.getSimpleName(), "uri is null");
            finish();
            return false;
        }

        String type = data.getQueryParameter("platform");
        String itemId = data.getQueryParameter("id");
        String activityId = data.getQueryParameter("activityId");
        if (type == null || itemId == null) {
            return false;
        }

        loadGoods(type, itemId, activityId);

        return true;
    }

    /**
     * Presenter callback for a "tb" request. On success it hides the loading view, sets RESULT_OK
     * with isInvValidShop false for a caller that used openDetails, and picks the fragment by the
     * bean's layout code; a code other than 1, 2, 3, 4 or 6 gets no fragment. On failure it toasts
     * the message, or a fixed fallback text when msg is null, and shows the loading view again.
     */
    public void showTaobaoDetails(boolean success, TaobaoDetailsBean bean, String msg) {
        if (success && bean != null) {
            loadingView.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("isInvValidShop", false);
            setResult(Activity.RESULT_OK, intent);
            if (bean.getLayout().equals("1")) {
                TaobaoDetailsFragment details = new TaobaoDetailsFragment();
                details.setGoodsId(itemId);
                details.setPendingBean(bean);
                attachPageArgs(details);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
            } else if (bean.getLayout().equals("2")) {
                TaobaoZeroDetailsFragment details = new TaobaoZeroDetailsFragment();
                details.highlightPrice(itemId);
                details.setPendingDetails(bean);
                attachPageArgs(details);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
            } else if (bean.getLayout().equals("4")) {
                TaobaoDiscountDetailsFragment details = new TaobaoDiscountDetailsFragment();
                details.highlightPrice(itemId);
                details.setPendingBean(bean);
                attachPageArgs(details);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
            } else if (bean.getLayout().equals("3")) {
                TaobaoSpikeDetailsFragment details = new TaobaoSpikeDetailsFragment();
                details.setItemId(itemId);
                details.setPendingDetails(bean);
                attachPageArgs(details);
                // Unlike the other layouts, this fragment gets the item id through setItemId and
                // is given the activity id, not the item id, in highlightPrice.
                details.highlightPrice(activityId);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
            } else if (bean.getLayout().equals("6")) {
                FiftyMoneyShopDetailsFragment details = new FiftyMoneyShopDetailsFragment();
                details.highlightPrice(itemId);
                details.setPendingBean(bean);
                attachPageArgs(details);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
            }

        } else if (msg != null) {
            Toaster.show(this, msg);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            Toaster.show(this, "网络异常");
            loadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reuses the fragment's existing arguments bundle so its entries stay, and creates one only if
     * there is none. Extras missing from the intent, as after startDetails, are stored as null.
     */
    public void attachPageArgs(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        arguments.putString("page", getIntent().getStringExtra("page"));
        arguments.putString("view", getIntent().getStringExtra("view"));
    }

    /**
     * On failure it only logs: there is no toast, and the loading view and the activity result
     * stay as they are, unlike the "tb" path.
     */
    public void showPddDetails(boolean success, PddDetailRespBean data) {
        if (!success) {
            Logger.log(NewBaseGoodsDetailsActivity.class.getSimpleName(), "getDetails failed");
            return;
        }

        PddDetailsFragment details = new PddDetailsFragment();
        details.setReportId(itemId);
        details.setPendingDetail(data);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
    }

    /**
     * A failed "jd" load is passed over with no log or toast; neither branch changes the loading
     * view.
     */
    public void showJdDetails(boolean success, GoodsResp data) {
        if (success) {
            JdDetailsFragment details = new JdDetailsFragment();
            details.setTrackingId(itemId);
            details.setGoodsResp(data);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, details).commit();
        }
    }

}
