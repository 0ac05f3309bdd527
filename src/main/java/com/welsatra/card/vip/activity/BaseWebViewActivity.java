/*
 * Hosts a web page in a BaseWebViewFragment under an optional title bar. The page is configured
 * from the "url", "title", "back" and "sfKey" intent extras, or from same-named query parameters
 * of a data Uri. The static starters build intents that carry these extras. Both initFields and
 * handleIntent go through configureViews, which sets up the bar, attaches the fragment, shows
 * loading and registers a page-state listener. Back presses go to the fragment first and reach the
 * activity only when the fragment does not consume them.
 */
package com.welsatra.card.vip.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.fragments.BaseWebViewFragment;
import com.welsatra.card.vip.utils.KeyboardHeightAdjuster;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;

public class BaseWebViewActivity extends BaseActivity {


    protected BaseWebViewFragment webFragment;
    private String url;

    /**
     * 该方法主要用于跳转使用
     *
     * @param context 上下文
     * @param url     目标地址
     * @return intent
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Builds the same intent as newIntent but starts it at once with the given context.
     */
    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initFields() {
        StatusBarUtils.setStatusBarColor(this, 0xFFffffff);

        setContentView(R.layout.activity_base_webview);

        // title and back are optional. Among the starters here only startWithParams sets them, so
        // pages opened by the others lose the title bar whenever the url is non-empty.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        String back = getIntent().getStringExtra("back");
        this.url = url;
        configureViews(url, back, title);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onBackPressed() {
        //如果底下的Fragment已经webview 消费了，则Activity不需要继续向上传递
        if (webFragment != null && webFragment.handleBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log("BaseWebViewActivity", "onResume方法被调用");
    }

    public static void startWithParams(String url, String title, String back, Context mContext) {
        Intent intent = new Intent(mContext, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("back", back);
        mContext.startActivity(intent);
    }

    public static void startWithSfKey(Context context, String url, String sfKey) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("sfKey", sfKey);
        context.startActivity(intent);
    }

    private void configureViews(String url, String back, String title) {
        // A null or empty url returns before anything is set up, so no fragment is attached and
        // webFragment is not assigned by this call.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        // Only a back of exactly "1" shows the back button. The bar is hidden below only when back
        // is empty or "0" and title is empty, so back "2" with no title leaves a visible but empty
        // bar.
        if (!StringUtils.isEmpty(back) && "1".equals(back)) {
            TextView backBtn = (TextView) findViewById(R.id.tvLeft);
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(new WebViewBackClickListener(this));
        }
        if (!StringUtils.isEmpty(title)) {
            TextView titleView = (TextView) findViewById(R.id.tvTitle);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        // sfKey is always read from the intent extras, even when handleIntent took url, back and
        // title from the Uri query.
        String sfKey = getIntent().getStringExtra("sfKey");

        webFragment = new BaseWebViewFragment().setUrl(url);
        if (!StringUtils.isEmpty(sfKey)) {
            webFragment.setSfKey(sfKey);
        }
        // replace() drops any fragment already in R.id.fragment_base_web, so a repeat call leaves
        // only the newest one. commit() schedules the transaction rather than running it before
        // this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_base_web, webFragment).commit();
        KeyboardHeightAdjuster.attach(this);
        // 无返回按钮且无标题时隐藏标题栏
        if ((StringUtils.isEmpty(back) || "0".equals(back)) && StringUtils.isEmpty(title)) {
            ((LinearLayout) findViewById(R.id.llTitle)).setVisibility(View.GONE);
        }
        showLoading();
        webFragment.addPageListener(new WebPageStateListener(this));
    }

    @Override
    public boolean handleIntent(Intent intent) {
        // Reads the data Uri of getIntent(). Without one, the activity finishes and false is
        // returned. With one such as ?url=X&back=1, configureViews shows a back button and no
        // title.
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return false;
        }
        String url = uri.getQueryParameter("url");
        String back = uri.getQueryParameter("back");
        String title = uri.getQueryParameter("title");
        configureViews(url, back, title);
        return true;
    }
}
