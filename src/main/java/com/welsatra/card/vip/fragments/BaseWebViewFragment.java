/*
 * Hosts a WebView taken from a shared pool inside a frame, and that frame becomes the first header
 * of a RecyclerView, so web content and a native goods list scroll as one list. onCreateView
 * obtains the WebView, attaches the bridge listener and clients, loads the start URL with extra
 * headers, and then builds the list and refresh layout; onDestroy hands the WebView back to the
 * pool. The only EventBus status-bar event acted on is the instance stored as a tag on this
 * fragment's WebView, and its tab id, web target or goods context trigger goods loading, page
 * opening or list rendering. Web file inputs are answered from the camera or gallery after
 * permission checks, and payment and non-http schemes are sent to external apps.
 */
package com.welsatra.card.vip.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.R;
import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.adapter.MyHeaderAndFooterWrapper;
import com.welsatra.card.vip.base.BaseFragment;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.bean.NetEarningBean;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.event.StatusBarEvent;
import com.welsatra.card.vip.event.VipActivateEvent;
import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.manager.UrlRouter;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.utils.FileProviderConfig;
import com.welsatra.card.vip.utils.ImageChooserIntents;
import com.welsatra.card.vip.utils.MediaPathResolver;
import com.welsatra.card.vip.utils.StatusBarUtils;
import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.webview.WebViewPool;
import com.welsatra.card.vip.widget.MyLinearLayoutManager;
import com.welsatra.card.vip.widget.MyWebView;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.fragment.DelegateFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.torbeto.ServiceCall;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebViewFragment extends BaseFragment {

    private View rootView;
    MyWebView webView;
    String tabId;
    String sectionId;
    int pageNumber;
    /**
     * Starts at -1.
     */
    int state = -1;
    private FrameLayout containerLayout;
    /** 当前列表样式：线性排列 */
    private GoodsListAdapter.LayoutType layoutStyle = GoodsListAdapter.LayoutType.LINEAR;
    /**
     * Stays null until registerActionReceiver inflates the banner header; renderGoodsList and
     * showBannerImage both branch on this null check.
     */
    private ImageView imageView;
    RefreshLayout refreshLayout;
    boolean showingErrorView;
    String extraParam;
    RecyclerView recyclerView;
    MyHeaderAndFooterWrapper headerFooterAdapter;
    private View errorView;
    /**
     * Arguments key written by setUrl and read by getStartUrl as the fallback start URL.
     */
    private final String urlKey = "url";
    /**
     * Arguments key written by setSfKey; getStartUrl looks its value up in the "test_url"
     * preferences, and a non-empty result there overrides the url argument.
     */
    private final String spKey = "sfKey";
    List<PageStateListener> pageListeners;
    String cachedValue = null;
    /**
     * Static, so it is shared by every instance: the resume analytics event is sent at most once
     * per process, not once per fragment.
     */
    private static boolean activeResumeSent;

    /**
     * Each fragment owns its own instance, and onChangeTabEvent compares by reference, so events
     * built for another fragment's WebView are ignored here.
     */
    private final StatusBarEvent tabEvent = new StatusBarEvent();

    boolean loaded = false;

    /**
     * The same list object is handed to every adapter renderGoodsList builds, so callbacks that
     * fill it and the list shown share one backing store.
     */
    List<MultiPlatformGoods> goodArray = new ArrayList<>();

    private MainApi goodsService = ServiceCall.create(
            MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(),
            ApiErrorHandler.class);

    private boolean reRequest=false;
    /**
     * Static and built lazily by getExtraHeaders, so every instance sends the same header values
     * for the life of the process.
     */
    static Map<String, String> extraHeaders;
    String logEventValue = "";

    public BaseWebViewFragment() {
    }

    /**
     * Any subscriber registered on the default bus receives this; this class's own onVipActivate
     * handler has an empty body.
     */
    public static void postVipActivateEvent() {
        EventBus.getDefault().post(new VipActivateEvent());
    }

    /** 暂停 webView */
    private void pauseWebView() {
        // webView is null until onCreateView has run, so lifecycle callbacks that arrive earlier
        // do nothing.
        if (webView != null) {
            JsBridge.onWebViewPause(webView);
        }
    }

    /** 恢复显示 webView */
    private void resumeWebView() {
        if (webView != null) {
            JsBridge.onWebViewResume(webView);
            // Restricted to PrivilegeFragment instances, and the static flag is set after the
            // first send, so later resumes of any instance skip it.
            if (this instanceof PrivilegeFragment && !activeResumeSent) {
                Analytics.customEvent("on_active_resume");
                activeResumeSent = true;
            }
        }
    }

    private File createImageFile()  {
        // The name has one-second resolution, so two captures in the same second resolve to the
        // same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String fileName = timeStamp + ".jpg";
        //外部存储\Android\data\packname\files\Pictures
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()){
            storageDir.mkdir();
        }
        return new File(storageDir,fileName);
    }

    static Map<String, String> getExtraHeaders() {
        // Filled on the first call only; package name, version name, version code, distributor and
        // channel tag are read once and reused for every later loadUrl.
        if (extraHeaders == null) {
            extraHeaders = new HashMap<>();
            extraHeaders.put("bcbuy-pn", BcBuyApplication.getAppContext().getPackageName());
            extraHeaders.put("bcbuy-pvn", UpdateHelper.getAppVersionName(BcBuyApplication.getAppContext()));
            extraHeaders.put("bcbuy-pvc", String.valueOf(UpdateHelper.getAppVersionCode(BcBuyApplication.getAppContext())));
            extraHeaders.put("bcbuy-pch", LocalConfig.getDistributor());
            extraHeaders.put("bcbuy-web-alias", UpdateHelper.getChannelTag());
        }
        return extraHeaders;
    }


    private void initRecyclerView() {
        // Runs after onCreateView has set containerLayout, which is added here as the first header
        // so the WebView frame scrolls with the list.
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewWebView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The wrapper takes whatever adapter the RecyclerView holds at this point; renderGoodsList
        // later replaces the inner adapter through setAdapter while keeping the headers.
        headerFooterAdapter = new MyHeaderAndFooterWrapper(recyclerView.getAdapter());
        headerFooterAdapter.addHeaderView(containerLayout);
        recyclerView.setAdapter(headerFooterAdapter);
    }



    /**
     * @return 是否处理完成
     */
    public boolean handleBackPress() {
        // Returning true tells the caller the back press was used for web history; false leaves it
        // free to close the page.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 只处理本页面发出的标签切换事件
     */
     @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(final StatusBarEvent tabClickEvent) {
        if (tabClickEvent != tabEvent) {
            return;
        }
        if (getActivity() != null) {
            // Translucency takes precedence: when enabled, any color in the event is ignored, and
            // icon darkness is applied separately whenever it is set.
            if (tabClickEvent.isEnabled()) {
                StatusBarUtils.setTranslucentStatusBar(getActivity());
            } else if (tabClickEvent.getColor() != null) {
                StatusBarUtils.setStatusBarColor(getActivity(), tabClickEvent.getColor());
            }
            if (tabClickEvent.getDarkMode() != null) {
                StatusBarUtils.setLightStatusBarIcons(getActivity(), tabClickEvent.getDarkMode());
            }
        }
        // The three payload checks are independent, so one event can load goods by tab, open a
        // page and render the list all together.
        if (tabClickEvent.hasTabId()) {
            loadGoodsByTab(tabClickEvent.getTabId());

        }

        if (tabClickEvent.hasWebTarget()) {
            openWebPage(tabClickEvent.getWebTarget());

        }

        if (tabClickEvent.hasGoodsContext()) {
            showGoodsList(tabClickEvent.getGoodsContext());

        }

    }

     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onVipActivate(VipActivateEvent event) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered per view creation and unregistered in onDestroyView, so the subscription
        // follows the view lifecycle and a recreated view registers again without duplicates.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        // This frame wraps the WebView so showErrorView can swap its single child at index 0
        // between the WebView and the error view.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        // The WebView comes from a shared pool and goes back to it in onDestroy or when the view
        // is next created, not in onDestroyView. It therefore outlives this view hierarchy between
        // those callbacks.
        if (webView != null) {
            WebViewPool.getInstance().recycle(webView);
        }
        webView = WebViewPool.getInstance().obtain(context);
        // The tag carries this fragment's event instance, so code holding only the WebView can
        // post an event that onChangeTabEvent accepts.
        webView.setTag(R.id.web_status_bar, tabEvent);
        // The bridge listener receives the frame as well, which lets it resize the header that
        // holds the WebView.
        webView.setIsGetDataListener(new WebViewJsBridgeHandler(this, frameLayout));
        frameLayout.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        this.containerLayout = frameLayout;

        // Clients and cache mode are set before loadUrl so the first page load already goes
        // through BaseWebViewClient and BaseWebViewChromeClient.
        configureWebView();

        webView.loadUrl(getStartUrl(inflater.getContext()), getExtraHeaders());

        // Must follow the assignment of containerLayout above, because initRecyclerView adds that
        // frame as a header.
        initRecyclerView();

        initRefreshLayout();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView goes back to the pool only here or at the next onCreateView, matching the
        // lifetime described in the comment in onCreateView.
        WebViewPool.getInstance().recycle(webView);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps the subscriber from receiving events once its views are
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding pauses; becoming visible again resumes through onVisible rather than through
        // this callback.
        if (hidden) {
            pauseWebView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A hidden fragment was already paused by onHiddenChanged, so it is not paused a second
        // time.
        if (!isHidden()) {
            pauseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openNativeLink(String link) {
        DeepLinkRouter.getInstance().openPddPage(context, link, "");

    }


    /**
     * With show false the list jumps back to the top and its scrolling is turned off, leaving the
     * WebView in control; with show true list scrolling returns and the WebView is laid out again.
     */
    void updateWebViewLayout(boolean show) {
        if (this.recyclerView == null) {
            return;
        }
        if (!show) {
            this.recyclerView.scrollToPosition(0);
        }
        if (this.recyclerView.getLayoutManager() instanceof MyLinearLayoutManager) {
            ((MyLinearLayoutManager) this.recyclerView.getLayoutManager()).setScrollEnabled(show);
        }
        if (show) {
            this.webView.requestLayout();
        }

        Logger.debug("fixH5View", "webView的宽度为:" + this.webView.getLayoutParams().width + ",高度为:" + this.webView.getLayoutParams().height);
    }

    public boolean isLoaded() {
        return loaded;
    }


    protected void ensureErrorView() {
        // Inflated once and reused; its reload button is bound to this fragment a single time.
        if (this.errorView == null) {
            this.errorView = View.inflate(getActivity(), R.layout.layout_error_view, null);
            ((Button) this.errorView.findViewById(R.id.btnReload)).setOnClickListener(new ReloadClickListener(this));
        }
    }

    /** 初始化下拉刷新控件 */
    protected void initRefreshLayout() {
        this.refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more both start disabled; showBannerImage turns load-more on
        // once a banner header exists.
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setPrimaryColors(Color.WHITE);
        this.refreshLayout.setOnLoadMoreListener(new BaseWebViewLoadMoreListener(this));
    }



    protected void configureWebView() {
        WebSettings webSettings = webView.getSettings();

        // LOAD_DEFAULT follows normal HTTP cache rules for every page this WebView loads.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new BaseWebViewClient(this));
        webView.setWebChromeClient(new BaseWebViewChromeClient(this));
    }




    void showGoodsList(String context) {
            renderGoodsList(context);

    }

    private void openWebPage(String target) {
        DeepLinkRouter.getInstance().openJdPage(context, target, "");

    }

    private void openExternalUrl(String url) {
        DeepLinkRouter.getInstance().openTbPage(getActivity(), url);
    }

    /**
     * 非 http 开头的 scheme 交给第三方 app 处理
     * @param url 要打开的 url，scheme 以 http 开头时返回 false，交由 webview 处理
     */

    final boolean handleThirdPartyScheme(String url) {

        String scheme;

        // A null URL or a URL without a scheme returns false and stays in the WebView.
        if (url == null) {
            return false;
        }


        if ((scheme = Uri.parse(url).getScheme()) == null) {
            return false;
        }

        // Any scheme starting with "http", which includes https, is left to the WebView.
        if (scheme.startsWith("http")) {
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (scheme) {
            case "taobao": // 淘宝
                break;
            case "androidamap": // 高德地图第三方跳转
                break;
            case "baidumap": // 百度地图第三方跳转
                break;
            case "qqmap": // qq地图第三方跳转
                break;
            case "openapp.jdmoble": // 京东第三方跳转
                break;
            default:
                break;
        }

        // For every other scheme the result is true whether or not an app opens it, so the WebView
        // never tries to load that URL; startActivity runs only when some activity resolves the
        // intent.
        intent.setData(Uri.parse(url));
        if(getActivity()==null){
            return true;
        }else{
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }

        return true;

    }

    public BaseWebViewFragment setUrl(String url) {
        // Arguments are created on first use, so setUrl and setSfKey can be chained in any order
        // on a new instance.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(urlKey, url);

        return this;
    }

    public BaseWebViewFragment setSfKey(String sfKey) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(spKey, sfKey);
        return this;
    }

    protected void showErrorView(boolean show) {
        ensureErrorView();
        if (show) {
            showingErrorView = true;
            // The pool lock tag is set and the page is cleared to about:blank before the WebView
            // is hidden, so the failed content does not stay in the view.
            webView.setTag(R.id.tag_webview_key, WebViewPool.lock);
            webView.loadUrl("about:blank");
            webView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            // Removing index 0 assumes containerLayout holds exactly one child, either the WebView
            // or the error view, which this method keeps true by adding back exactly one.
            this.containerLayout.removeViewAt(0);
            containerLayout.addView(this.errorView);
        } else {
            webView.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
            this.containerLayout.removeViewAt(0);
            containerLayout.addView(webView);
        }
    }


    public void fetchPageData(String pageName, String ha5id) {


        // Both values come from onVisible, and an empty value in either one skips the request.
        if (StringUtils.isEmpty(pageName) ||StringUtils.isEmpty(ha5id)) {
            return;
        }

        UserManager.getInstance().queryAchievement(new AchievementInfoCallback(this, pageName, ha5id));
    }

    void requestCameraCapture(final ValueCallback<Uri[]> filePathCallback) {
        DelegateFragment.checkPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                granted -> {
                    // Every branch ends by answering filePathCallback, with null on denial or
                    // failure, because a WebView file chooser that is never answered does not
                    // offer file selection again.
                    if (granted) {
                        Uri capturedFileUri;
                        try {
                            File photoFile = createImageFile();
                            capturedFileUri = Uri.fromFile(photoFile);
                            Logger.info("SDK_INT: " + Build.VERSION.SDK_INT);
                            if (Build.VERSION.SDK_INT >= 24) {
                                Logger.info("使用FileProvider: " + capturedFileUri);
                                capturedFileUri =
                                        FileProvider.getUriForFile(context, FileProviderConfig.fileProviderAuthority,
                                                photoFile);
                            }
                            startCameraIntent(filePathCallback, capturedFileUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.debug(e.getLocalizedMessage());
                            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            filePathCallback.onReceiveValue(null);
                        }
                    } else {
                        Toast.makeText(context, "请去\"设置\"中开启本应用的媒体文件读写权限和相机权限", Toast.LENGTH_SHORT).show();
                        filePathCallback.onReceiveValue(null);
                    }
                });
    }

    void handleBannerClick(final NetEarningBean.TopBannerBean topBannerBean) {
        // An empty href ignores the click entirely; other values are routed by the type code
        // below.
        if ("".equals(topBannerBean.getHref())) {
            return;
        }

        if ("1".equals(topBannerBean.getType())) {
            openBannerPage(topBannerBean);
        } else if ("2".equals(topBannerBean.getType())) {
            openExternalUrl(topBannerBean.getHref());

        } else if ("3".equals(topBannerBean.getType())) {

            openWebPage(topBannerBean.getHref());

        } else if ("4".equals(topBannerBean.getType())) {

            openNativeLink(topBannerBean.getHref());


        } else if ("11".equals(topBannerBean.getType()) ) {
            // Codes "11" and "13" take the same path, both handing the href to UrlRouter as a Uri.
            UrlRouter.getInstance().openUri(context, Uri.parse(topBannerBean.getHref()));
        } else if ("13".equals(topBannerBean.getType()) ) {
            UrlRouter.getInstance().openUri(context, Uri.parse(topBannerBean.getHref()));

        } else if ("".equals(topBannerBean.getType_value())) {
            // 默认的策略
            BaseWebViewActivity.startWithUrl(context, topBannerBean.getHref());

        } else {
            openBannerPage(topBannerBean);

        }
    }

    /**
     * 打开banner 页面
     */

    private void openBannerPage(NetEarningBean.TopBannerBean topBannerBean) {
        try {
            // 检查是否为空
            if (StringUtils.isEmpty(topBannerBean.getType_value())) {

                BaseWebViewActivity.startWithUrl(context, topBannerBean.getHref());
            } else {
                // type_value is read as a JSON object whose optional "title" and "back" keys
                // default to empty strings; malformed JSON is caught below and nothing opens.
                JSONObject bannerValueArray = new JSONObject(topBannerBean.getType_value());
                String title = "";
                String backtitle = "";
                if (!bannerValueArray.isNull("title")) {

                    title = bannerValueArray.getString("title");

                }
                if (!bannerValueArray.isNull("back")) {

                    backtitle = bannerValueArray.getString("back");

                }
                BaseWebViewActivity.startWithParams(topBannerBean.getHref(), title, backtitle, context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void renderGoodsList(String context) {
        if (recyclerView == null) {
            return;
        }
        if (headerFooterAdapter == null) {
            return;
        }

        // A new adapter is built on each call over the shared goodArray, with the layout style
        // current at that moment.
        GoodsListAdapter goodsListAdapter = new GoodsListAdapter(goodArray, layoutStyle);
        goodsListAdapter.setExtraHelper(true, AppConstants.AdStyle.STYLE_EXCITATION_MAIN_FLOW, context);
        goodsListAdapter.addOnItemClickListener(new WebViewGoodsClickListener(this));

        // The banner header is added only when the wrapper already has a header and no banner
        // exists yet; registerActionReceiver sets imageView, so later calls skip this.
        if (headerFooterAdapter.getLastHeaderView() != null && this.imageView == null) {
            headerFooterAdapter.addHeaderView(registerActionReceiver());
        }

        goodsListAdapter.setHeaderWrapper(headerFooterAdapter);
        headerFooterAdapter.setAdapter(goodsListAdapter);
        // Only an insertion at position 2 is reported, not a full refresh of the list.
        headerFooterAdapter.notifyItemInserted(2);


    }

    void resetLayoutHeights(final FrameLayout frameLayout, final MyWebView myWebView) {
        ViewGroup.LayoutParams frameLayoutParams = frameLayout.getLayoutParams();
        // Both the frame and the WebView are set to wrap content so the header takes the height of
        // the page instead of filling the list.
        frameLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.setLayoutParams(frameLayoutParams);
        ViewGroup.LayoutParams webViewParams = myWebView.getLayoutParams();
        webViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        myWebView.setLayoutParams(webViewParams);

        Logger.debug("modifyLayoutParams", "frameLayout的宽度为:" + frameLayout.getLayoutParams().width + ",高度为:" + frameLayout.getLayoutParams().height);
        Logger.debug("modifyLayoutParams", "webView的宽度为:" + myWebView.getLayoutParams().width + ",高度为:" + myWebView.getLayoutParams().height);
    }

    public void setWebViewHeight(int paramConst) {
        // Zero or negative heights are ignored, leaving the current layout params unchanged.
        if(paramConst<=0){
            return;
        }
        if (this.webView != null) {
            ViewGroup.LayoutParams params = this.webView.getLayoutParams();
            params.height = paramConst;
            this.webView.setLayoutParams(params);
        }

    }

    public void loadPageFromServer(String channelId, String type) {
        Logger.debug("getDataFromServer's page is " + channelId);
        // An empty or null channel id returns before any request is made.
        if ("".equals(channelId) || channelId == null) {
            return;
        }

        // type is passed through to NetEarningCallback together with this fragment.
        goodsService.getLayout(channelId, UserManager.getInstance().getUid()).enqueue(new NetEarningCallback(this, type));
    }

    public void addPageListener(PageStateListener pageStateListener) {
        // The list is created on the first registration, so it stays null when no listener has
        // been added.
        if (this.pageListeners == null) {
            this.pageListeners = new LinkedList<>();
        }
        this.pageListeners.add(pageStateListener);
    }

    public View registerActionReceiver() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so the layout params are set explicitly to full width and
        // wrap-content height.
        View headerLayout = inflater.inflate(R.layout.layout_advert_header_item, null, false);
        headerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Kept so showBannerImage can load the banner into this view and bind its click listener.
        this.imageView = (ImageView) headerLayout.findViewById(R.id.ivBannerHeader);
        return headerLayout;
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        resumeWebView();

        // Uses tabId and sectionId as page name and id; fetchPageData does nothing unless both are
        // non-empty.
        fetchPageData(tabId, sectionId);
    }

    void showBannerImage(NetEarningBean.TopBannerBean topBannerBean) {
        if (imageView == null) {
            // Does nothing until renderGoodsList has created the banner header through
            // registerActionReceiver.
            return;
        }
        Logger.debug("mRefreshLayout is null ", (this.refreshLayout == null) + "");
        if (this.refreshLayout != null) {
            // Load-more is enabled as soon as this runs with a header present, even when
            // topBannerBean is null.
            this.refreshLayout.setEnableLoadMore(true);
        }
        if (topBannerBean != null) {
            Glide.with(context).load(topBannerBean.getImg()).into(imageView);

            imageView.setOnClickListener(new TopBannerClickListener(this, topBannerBean));
        }
    }

    private boolean handleWechatPay(WebView view, String url, Context context) {

        // Only URLs with this payment prefix are taken; on success the app is launched, otherwise
        // a toast shows and the WebView steps back, and both cases return true so the WebView
        // never loads the scheme.
        if (url.startsWith("weixin://wap/pay?")) {

            if (isWeixinInstalled(context)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "您未安装微信~ 请安装微信并支付，祝您生活愉快", Toast.LENGTH_SHORT).show();

                view.goBack();
            }

            return true;
        }
        return false;
    }

    public void loadGoodsByTab(String tab) {
        Logger.debug("getWebViewAllData", tab+"");
        if(tab==null || "".equals(tab)){
            return;
        }
        MainApi tabGoodsService = ServiceCall.create(MainApi.class, ApiClient.getInstance().getDefaultRetrofit(),
                ApiErrorHandler.class);
        GoodsListReqBean reqBean = new GoodsListReqBean();
        reqBean.setPageNo(pageNumber);
        reqBean.setPageSize(10);
        reqBean.setTabId(tab);
        reqBean.setContext(logEventValue);
        tabGoodsService.getGoodsList(reqBean).enqueue(new GoodsListCallback(this));

    }

    public void setWebViewHeightByRatio(double ratio) {

        if (ratio <= 0) {
            return;
        }

        if (this.webView != null) {
            ViewGroup.LayoutParams webViewLayoutParams = this.webView.getLayoutParams();
            webViewLayoutParams.height = (int) (this.webView.getMeasuredWidth() * ratio);
            this.webView.setLayoutParams(webViewLayoutParams);
            Logger.debug("setWebViewHeightByRatio", "webView的宽度为:" + this.webView.getLayoutParams().width + ",高度为:" + this.webView.getLayoutParams().height + ",dratio为:" + ratio);
        }
    }

    private boolean isWeixinInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only, and detection is an exact match on the package
        // name.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);

                if (packageInfo.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 支付宝支付
     *
     * @return 是否成功处理了请求
     */
    private boolean handleAlipayScheme(WebView view, String url, Context context) {

        // Same pattern as the other payment handler, except installation is detected by whether
        // any activity resolves the scheme rather than by package name.
        if (url.startsWith("alipays://platformapi/startApp?")) {
            if (isAlipayInstalled(context)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "您未安装支付宝~ 请安装支付宝并支付，祝您生活愉快", Toast.LENGTH_SHORT).show();

                view.goBack();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取url scheme并判断是否为支付协议
     */
    final boolean handleCustomScheme(WebView view, String url, Context context) {
        // Short-circuits: the second payment handler runs only when the first returned false.
        return handleWechatPay(view, url, context) || handleAlipayScheme(view, url, context);
    }

    /**
     * 判断支付宝手机是否安装
     */
    public boolean isAlipayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());

        return componentName != null;
    }

    void requestFilePicker(final ValueCallback<Uri[]> filePathCallback) {
        // Only storage permission is requested here, unlike the camera path, which also needs the
        // camera permission.
        DelegateFragment.checkPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                granted -> {
                    if (granted) {
                        pickImageFile(filePathCallback);
                    } else {
                        Toast.makeText(context, "请去\"设置\"中开启本应用的媒体文件读写权限", Toast.LENGTH_SHORT).show();
                        filePathCallback.onReceiveValue(null);
                    }
                }
        );
    }

    private void pickImageFile(final ValueCallback<Uri[]> filePathCallback) {

        try {
            DelegateFragment.startForResult(
                    this,
                    ImageChooserIntents.createPickImageIntent(),
                    (requestCode1, resultCode1, data) -> {
                        if (filePathCallback == null) {
                            return;
                        }

                        // A missing result, including a cancelled picker, answers the callback
                        // with null so the web page gets a reply.
                        if (data == null || data.getData() == null) {
                            filePathCallback.onReceiveValue(null);
                            return;
                        }

                        Logger.info("图片文件地址1: " + data.getData().getPath());

                        String filePath = getFilePathFromUri(context, data.getData());
                        Logger.info("图片文件地址2: " + filePath);

                        if (TextUtils.isEmpty(filePath)) {
                            filePathCallback.onReceiveValue(null);
                            return;
                        }

                        File file = new File(filePath);

                        if (file.exists()) {
                            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(file)});
                        } else {
                            filePathCallback.onReceiveValue(null);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            filePathCallback.onReceiveValue(null);
        }

    }

    public String getStartUrl(Context context) {
        // Without arguments the result is null, so a fragment created without setUrl or setSfKey
        // has no start URL.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }

        String sfKey = arguments.getString(spKey);

        // Example: with sfKey "home" and a stored "home" entry in the "test_url" preferences, that
        // stored URL is loaded; when the entry is missing or empty, the url argument is used,
        // defaulting to "".
        if (!StringUtils.isEmpty(sfKey)) {

            String startUrl = context.getSharedPreferences("test_url", Context.MODE_PRIVATE).getString(sfKey, null);

            if (!StringUtils.isEmpty(startUrl)) {

                return startUrl;

            }

        }
        return getArguments().getString(urlKey, "");
    }

    public void showFileChooser(ValueCallback<Uri[]> filePathCallback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The cancel listener gets the same callback, so dismissing the dialog still answers the
        // web page.
        builder.setOnCancelListener(new WebViewCancelListener(this, filePathCallback));
        builder.setTitle("请选择操作");
        // Item index 0 is the gallery and index 1 the camera, as FileChooserDialogListener
        // receives them.
        builder.setItems(new String[]{"相册", "拍照"}, new FileChooserDialogListener(this, filePathCallback)).show();
    }

    @SuppressLint("NewApi")
    private static String getFilePathFromUri(Context context, Uri uri) {

        String filePath = null;

        // Document URIs are resolved through their document id; other URIs go through the content
        // or file branches, and anything else yields null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是 document 类型的 uri, 则通过 document Id 来处理
            String docId = DocumentsContract.getDocumentId(uri);

            if (MediaPathResolver.isMediaDocument(uri)) {
                // 使用 ':' 分隔，获得实际的文件 id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = MediaPathResolver.getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (MediaPathResolver.isDownloadsDocument(uri)) {
                // Here the whole document id is parsed as a number and appended to the public
                // downloads content URI.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                filePath = MediaPathResolver.getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 uri
            filePath = MediaPathResolver.getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }

        return filePath;
    }

    // 启动相机
    private void startCameraIntent(final ValueCallback<Uri[]> filePathCallback, final Uri capturedFileUri) {
        Intent takePictureIntent = new Intent();

        // 添加这一句表示对目标应用临时授权该 uri
        if (Build.VERSION.SDK_INT >= 24) {
            // The read grant applies only on API 24 and later, matching requestCameraCapture,
            // which switches to a FileProvider URI for that range.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        takePictureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into the prepared URI, so the result intent usually carries no data
        // and onFileChosen falls back to that URI.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedFileUri);
        DelegateFragment.startForResult(
                this,
                takePictureIntent,
                new WebViewResultCallback(this, filePathCallback, capturedFileUri)
        );
    }

    /** 回调函数内部为在 LOLLIPOP 之后需要执行的代码 */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void onFileChosen(ValueCallback<Uri[]> filePathCallback, Uri capturedFileUri, int requestCode,
                            int resultCode, Intent data) {

        Logger.info("onActivityResultAboveL");
        if (filePathCallback == null) {
            return;
        }

        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            // A successful result without data is treated as a camera return and answered with the
            // URI prepared before capture.
            if (data == null || data.getData() == null) {
                // 拍照返回
                results = new Uri[]{capturedFileUri};
            } else {
                // 从相册选择返回
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();

                // Multiple selections are collected from the clip data first; a non-null data
                // string then replaces them with a single URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }


            }
        }

        // Called exactly once per result, with null when the result code is not RESULT_OK.
        filePathCallback.onReceiveValue(results);
    }

    /**
     * Receives messages from the page as a type string plus a JSON payload.
     */
    public interface JsonDataCallback {
        void handleJsMessage(String type, JSONObject jsonObject);
    }

    /**
     * App内页面加载状态监听器
     */
    public interface PageStateListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);
    }
}
