package com.ralradex.analytics.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.ralradex.analytics.EventParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import static com.ralradex.analytics.Analytics.customEvent;

public class EventReportor {
    /**
     * Arguments are stored as given; a null argument becomes a null value under its key, which
     * HashMap allows.
     */
    public static void showPage(String page, String view_url, String event_type) {
        EventParams params = new EventParams();
        params.put("view_url", view_url);
        params.put("event_type", event_type);
        params.put("page", page);
        customEvent("show_page", params);
    }

    /**
     * The three default keys are put before merge, so an ep holding button, view_url or event_type
     * replaces the default. For example, ep {page: p, good_id: g} yields button, view_url,
     * event_type=user_action, page and good_id; a null ep adds nothing.
     */
    public static void clickButton(String button, String view_url, EventParams ep) {
        EventParams params = new EventParams();
        params.put("button", button);
        params.put("view_url", view_url);
        params.put("event_type", "user_action");
        params.merge(ep);
        customEvent("click_button", params);
    }

    /**
     * Same order as clickButton: defaults first, then merge lets the caller's ep override them,
     * and a null ep is ignored.
     */
    public static void clickBanner(String banner, String view_url, @Nullable EventParams ep) {
        EventParams params = new EventParams();
        params.put("banner", banner);
        params.put("view_url", view_url);
        params.put("event_type", "user_action");
        params.merge(ep);
        customEvent("click_banner", params);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    ///首页事件
    public static final class HomeEvents {

        public static void clickFreebuyEntry() {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("button", "freebuy_entry");
            customEvent("click_button", ep);
        }

        /**
         * The index is autoboxed to Integer, so button_index is sent as a number, not a string.
         */
        public static void clickMdButton(int index) {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("button", "md_button");
            ep.put("button_index", index);
            customEvent("click_button", ep);
        }

        public static void clickMdBanner(int index) {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("banner", "md_banner");
            ep.put("banner_index", index);
            customEvent("click_banner", ep);
        }

        /**
         * Sent as click_banner, but the identifying keys are button and button_index rather than
         * banner and banner_index.
         */
        public static void clickSlipBanner(int bannerId) {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("button", "slip_banner");
            ep.put("button_index", bannerId);
            customEvent("click_banner", ep);
        }

        public static void clickTopButton(int index) {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("button", "top_button");
            ep.put("button_index", index);
            customEvent("click_button", ep);
        }

        public static void clickTopBanner(String platform) {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("banner", "top_banner");
            ep.put("platform", platform);
            customEvent("click_banner", ep);
        }

        public static void clickSearchField() {
            EventParams ep = new EventParams();
            ep.put("view_url", UrlUtils.join("client://home_view/", "home_search_field"));
            ep.put("event_type", "user_action");
            customEvent("click_search_field", ep);
        }

        public static void addMoreGoods(String tabId) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://home_view/", ""));
            ep.put("tab_id", tabId);
            customEvent("add_more_goods", ep);
        }

        public static void clickCheckGoodDetail(String goodId) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://home_view/", "good_preview_btn"));
            ep.put("tab_id", goodId);
            customEvent("click_check_good_detail", ep);
        }

        /**
         * Goes straight to customEvent rather than through clickButton, so no view_url is
         * included.
         */
        public static void clickRecommendGoods(String goodsId, String platform) {
            EventParams ep = new EventParams();
            ep.put("page", "mp");
            ep.put("event_type", "user_action");
            ep.put("button", "recommend_goolist");
            ep.put("platform", platform);
            ep.put("goods_id", goodsId);
            customEvent("click_button", ep);
        }

        /**
         * Uses the pop-up's own page value instead of mp.
         */
        public static void clickLeadingCashbag() {
            EventParams ep = new EventParams();
            ep.put("page", "leading_cashbag_pop_up");
            ep.put("event_type", "user_action");
            ep.put("button", "leading_cashbag");
            customEvent("click_button", ep);
        }


        public static void showHomeView() {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://home_view/", ""));
            customEvent("show_home_view", ep);
        }

        public static void clickRecommendTab(String targetTabId) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://home_view/", "recommend_tab"));
            // Only the destination tab is recorded; the tab being left is not part of the event.
            ep.put("target_tab_id", targetTabId);

            customEvent("click_change_recommend_tab", ep);
        }

        /**
         * All three banner fields are stored as given, including null values.
         */
        public static void clickHomeBanner(String type, String href, String typeValue) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://home_view/", "home_banner"));
            ep.put("type", type);
            ep.put("href", href);
            ep.put("type_value", typeValue);
            customEvent("click_banner", ep);
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    ///搜索事件
    public static final class SearchEvents {

        public static void changeSearchType(String originSearchType, String targetSearchType) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://search_view/", "search_field/change_serach_type_btn"));
            ep.put("origin_serach_type", originSearchType);
            ep.put("target_search_type", targetSearchType);

            customEvent("change_search_type", ep);
        }

        public static void clickSearchComeBack() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://search_view/", "search_come_back"));
            customEvent("click_search_come_back", ep);
        }


        public static void clickCleanSearchHistory() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://search_view/", "search_field/search_histroy_clean"));
            customEvent("click_clean_search_histroy", ep);
        }

        public static void clickSearchHistory() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://search_view/", "search_field/search_histroy"));
            customEvent("click_search_histroy", ep);
        }

        public static void clickStartSearch() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://search_view/", "search_field/start_search_btn"));
            customEvent("click_start_search", ep);
        }

        public static void showSearchView() {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", "client://search_view/");
            customEvent("show_search_view", ep);
        }

        /**
         * resultCount is autoboxed, so zero results are still reported as search_item_num 0.
         */
        public static void showSearchResult(int resultCount) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://search_view/", ""));
            ep.put("search_item_num", resultCount);
            customEvent("show_search_result", ep);
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    ///商品详情
    public static class GoodsDetailEvents {
        public static void clickStartOpenPlatform(String goodsId, String accountId) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            // accountId is stored under the good_type key.
            ep.put("view_url", UrlUtils.join("client://goods_detail_view/", "start_open_platform_btn"));
            ep.put("good_id", goodsId);
            ep.put("good_type", accountId);
            customEvent("click_start_open_platform", ep);
        }

        public static void clickGoodsDetailComeBack() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://goods_detail_view/", ""));
            customEvent("click_goods_detail_come_back", ep);
        }

        public static void clickRecommendGood(String goodId, String goodType) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://goods_detail_view/", "recommand_good_btn"));
            ep.put("good_id", goodId);
            ep.put("good_type", goodType);
            customEvent("click_recommand_good", ep);
        }

        public static void showGoodsDetail(String goodId, String goodType) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://goods_detail_view/", ""));
            ep.put("good_id", goodId);
            ep.put("good_type", goodType);
            customEvent("show_goods_detail_view", ep);
        }

        /**
         * Goes through clickButton, so the event is click_button with button start_open_platform,
         * view_url set to pageUrl, event_type user_action, plus page, good_id and platform from
         * ep.
         */
        public static void clickOpenPlatformFromPage(String goodId, String platform, String pageName, String pageUrl) {
            EventParams ep = new EventParams();
            ep.put("page", pageName);
            ep.put("good_id", goodId);
            ep.put("platform", platform);
            clickButton("start_open_platform", pageUrl, ep);
        }
    }


    /**
     * Shared by every nested group to build view_url values.
     */
    static final class UrlUtils {
        public static String join(String base, String sub) {
            // Plain string concatenation with no separator and no null check: join("a/", "b")
            // gives "a/b", and a null sub appends the text "null".
            return base + sub;
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////
    //// 登录
    public static class LoginEvents {
        /**
         * The show and finish events of this screen use event_type view_show, not codes_logcat.
         */
        public static void showLoginView() {
            EventParams ep = new EventParams();
            ep.put("event_type", "view_show");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("show_login_view", ep);
        }

        public static void inputPhoneNum() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("input_phone_num", ep);
        }

        public static void clickOneClickLoginClose() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("click_one_click_login_close_btn", ep);
        }

        /**
         * The boolean is autoboxed and sent as is_check_in alongside the login screen view_url.
         */
        public static void clickPrivacyPolicy(boolean is_check_in) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("is_check_in", is_check_in);
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("click_privacy_policy_btn", ep);
        }

        public static void clickOneClickLogin() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("click_one_click_login_btn", ep);
        }

        public static void clickVerificationCode() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("click_verification_code_btn", ep);
        }

        public static void finishLoginView() {
            EventParams ep = new EventParams();
            ep.put("event_type", "view_show");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("finish_login_view", ep);
        }

        public static void oneClickCheckEnvAvailable() {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("one_click_login_check_env_available_succeed", ep);
        }

        /**
         * The raw response string is attached unchanged, so the event carries whatever the
         * callback returned.
         */
        public static void oneClickLoginSucceedCallback(String response) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("response", response);
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("one_click_login_succeed_callback_uncatch", ep);
        }

        public static void oneClickLoginFailureCallback(String response) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("response", response);
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("one_click_login_failure_callback", ep);
        }

        public static void oneClickLoginTokenSucceed() {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("one_click_login_get_token_succeed", ep);
        }

        /**
         * Normal login and one-click login report results under separate event names with the same
         * is_succeed key.
         */
        public static void reportNormalLoginResult(boolean isSucceed) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("is_succeed", isSucceed);
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("normal_login_result", ep);
        }

        public static void reportOneClickLoginResult(boolean isSucceed) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("is_succeed", isSucceed);
            ep.put("view_url", UrlUtils.join("client://login_view/", ""));
            customEvent("one_click_login_result", ep);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// Account Part

    /**
     * 我的/提现
     */
    public static class GetCashEvents {
        public static void clickGetCash() {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://account/", "get_cash"));
            customEvent("click_get_cash", ep);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// push event part

    /**
     * 推送相关上报
     */
    public static class PushEvents {
        /**
         * Built with the one-pair constructor, so only registration_id is sent, with no event_type
         * or view_url.
         */
        public static void reportRegistrationId(String id) {
            customEvent("jiguang_registration_id", new EventParams("registration_id", id));
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// base Part

    /**
     * 基础业务上报
     */
    public static final class AppLaunchEvents {
        /**
         * 上报用户下载安装包来源
         */
        public static void reportInstall(Context context, String appCh, InstallSource installSource, int appChPriority, String channelInfo) {
            // channel, adid, cid and instanceId go as null, and context must be non-null because
            // reportInstallIfNew reads SharedPreferences from it.
            reportInstallIfNew(context, appCh, installSource, appChPriority, null, null, null, null, channelInfo);
        }

        /**
         * 上报用户下载安装包来源
         */
        public static void reportInstallFromUri(Context context, Uri uri, InstallSource installSource) {
            // Without a context or uri nothing can be read or stored, so the call returns before
            // parsing.
            if (context == null || uri == null) {
                return;
            }
            String appCh = uri.getQueryParameter("app_ch");
            String channelInfo = uri.getQueryParameter("app_ch_priority");
            String channel = uri.getQueryParameter("channel");
            String adid = uri.getQueryParameter("adid");
            String cid = uri.getQueryParameter("cid");
            String instanceId = uri.getQueryParameter("instance_id");
            String promoType = uri.getQueryParameter("promo_type");
            // app_ch is the storage key for the dedup check, so a uri without it reports nothing.
            if (appCh == null) {
                return;
            }
            int appChPriority = 0;
            // An absent app_ch_priority stays 0, and an unparsable one such as "abc" is logged and
            // also becomes 0; "5" gives 5.
            try {
                if (channelInfo != null) {
                    appChPriority = Integer.parseInt(channelInfo);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                appChPriority = 0;
            }
            reportInstallIfNew(context, appCh, installSource, appChPriority, channel, adid, cid, instanceId, promoType);
        }

        /**
         * Reports the install only when the priority for this channel differs from the stored one,
         * then stores the new value.
         */
        public static void reportInstallIfNew(Context context, String appCh, InstallSource installSource, int appChPriority, String channel, String adid, String cid, String instanceId, String promoType) {
            if (appCh == null) {
                return;
            }
            SharedPreferences preferences = context.getSharedPreferences("installAttr", 0);
            // Integer.MIN_VALUE marks a channel never seen, so the first report for a channel
            // always passes the equality check unless appChPriority is itself Integer.MIN_VALUE.
            int priority = preferences.getInt(appCh, Integer.MIN_VALUE);
            // Any change counts, higher or lower: stored 3 with new 3 returns here, while new 5 or
            // new 1 is reported and stored.
            if (priority == appChPriority) {
                return;
            }
            EventParams p = new EventParams();
            p.put("app_ch_priority", appChPriority);
            p.put("app_ch", appCh);
            // installSource must be non-null; its type string such as "package" is what gets sent.
            p.put("app_from", installSource.type);
            p.put("channel", channel);
            p.put("adid", adid);
            p.put("cid", cid);
            p.put("instance_id", instanceId);
            p.put("install_time", getLastUpdateTime(context));
            p.put("promo_type", promoType);
            customEvent("APP_INSTALL_ATTR", p);
            // Written only after the event is posted, so an exception from customEvent leaves the
            // old priority in place and the next call reports again; apply writes asynchronously.
            preferences.edit().putInt(appCh, appChPriority).apply();
        }


        /**
         * Returns PackageInfo.lastUpdateTime in epoch milliseconds, or 0 when the package lookup
         * throws.
         */
        public static long getLastUpdateTime(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return 0;
        }

        /**
         * 上报用户启动APP
         */
        public static void reportAppLaunch() {
            EventParams p = new EventParams();
            // launchTime is wall-clock milliseconds, so it shifts if the device clock changes.
            p.put("launchTime", System.currentTimeMillis());
            customEvent("APP_LAUNCH", p);
        }

        /**
         * 上报用户打开来源，比如push/scheme/剪贴板
         */
        public static void reportLaunchAttr(InstallSource installSource, Uri uri, String pushId) {
            // Collects every query parameter of the uri into a string map; a null uri yields an
            // empty map, and a repeated key keeps only the first value getQueryParameter returns.
            HashMap<String, String> params = new HashMap<String, String>();
            if (uri != null) {
                if (uri.getQueryParameterNames() != null) {
                    for (String key : uri.getQueryParameterNames()) {
                        String value = uri.getQueryParameter(key);
                        if (value == null) {
                            // A key with no value is stored as an empty string so the map never
                            // holds null values.
                            value = "";
                        }
                        params.put(key, value);
                    }
                }
            }
            EventParams ep = new EventParams();
            // The whole map is nested as one value under launch_info rather than spread into
            // top-level keys.
            ep.put("launch_info", params);
            if (pushId != null) {
                ep.put("message_id", pushId);
            }
            // Puts the enum constant itself, whereas reportInstallIfNew puts its type string.
            ep.put("app_from", installSource);
            customEvent("APP_LAUNCH_ATTR", ep);
        }

        /**
         * app_from
         */
        public enum InstallSource {
            /**
             * The type string of each constant is the value reported as app_from in
             * reportInstallIfNew.
             */
            PACKAGE("package"), CLIPBOARD("clipboard"), PUSH("push"), SCHEME("scheme");

            public String type;

            InstallSource(String type) {
                this.type = type;
            }
        }

        /**
         * 上报app总在线时长
         */
        public static void reportOnlineDuration(long millTime) {
            EventParams ep = new EventParams();
            // The duration is sent exactly as passed, in milliseconds as the parameter name
            // suggests.
            ep.put("duration", millTime);
            customEvent("ONLINE_ACT", ep);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// score Part

    /**
     * Score上报
     */
    public static class ScoreEvents {
        public static void reportScoreDialogShow() {

        }

        public static void clickRate() {

        }

        public static void clickAdvise() {

        }

        /**
         * 反馈页面评论
         */
        public static void uploadScoreComment(String scoreStr) {
            EventParams ep = new EventParams();
            ep.put("view_url", UrlUtils.join("client://score/", ""));
            ep.put("event_type", "codes_logcat");
            // The score text is sent verbatim under comment.
            ep.put("comment", scoreStr);
            customEvent("upload_score_comment", ep);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// shop Part

    /**
     * 商城上报
     */
    public static final class ShopEvents {
        public static void clickShopSearchField() {
            EventParams ep = new EventParams();
            ep.put("view_url", "client://shop_privilege_view/");
            ep.put("event_type", "user_action");
            customEvent("click_search_field", ep);
        }

        public static void showMoreGoods() {
            EventParams ep = new EventParams();
            ep.put("view_url", "client://shop_privilege_view/");
            ep.put("event_type", "codes_logcat");
            customEvent("show_more_goods", ep);
        }

        public static void clickShopTopButton(int buttonIdFromBack, String configId) {
            // The one-pair constructor seeds page before button_index and config_id are added;
            // clickButton then adds its defaults and merges this ep.
            EventParams ep = new EventParams("page", "shop_page");
            // Converted with String.valueOf, so button_index is a string here, e.g. 2 becomes "2",
            // unlike the Integer used in HomeEvents.
            ep.put("button_index", String.valueOf(buttonIdFromBack));
            ep.put("config_id", configId);
            clickButton("top_button", "client://shop_privilege_view/", ep);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// clipboard Part

    /**
     * 用户复制商品后，带出该商品，点击的上报
     */
    public static class ClipboardEvents {
        /**
         * Both the clipboard text and the matched goods id are attached so the shown product can
         * be tied to what was copied.
         */
        public static void showSameGoodClipboard(String goodsId, String copyValue) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://clipboard_view/", ""));
            ep.put("copy_value", copyValue);
            ep.put("good_id", goodsId);
            customEvent("show_clipboard_same_good_view", ep);
        }

        /**
         * No good_id is included, since only similar goods are shown for this copy.
         */
        public static void showSimilarGoodClipboard(String copyValue) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://clipboard_view/", ""));
            ep.put("copy_value", copyValue);
            customEvent("show_clipboard_similar_good_view", ep);
        }

        public static void clickClipboardGoodDetail(String goodsId) {
            EventParams ep = new EventParams();
            ep.put("event_type", "user_action");
            ep.put("view_url", UrlUtils.join("client://clipboard_view/", ""));
            ep.put("good_id", goodsId);
            customEvent("click_clipboard_good_detail", ep);
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////
    //// shop earnCash

    /**
     * 返现中心埋点
     */
    public static class EarnCashEvents {
        public static void showEarnCashView() {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://earn_cash_view/", ""));
            customEvent("show_earn_cash_view", ep);
        }

        /**
         * The view_url stays the earn-cash screen prefix; the new address goes under target_url.
         */
        public static void changeEarnCashUrl(String url) {
            EventParams ep = new EventParams();
            ep.put("event_type", "codes_logcat");
            ep.put("view_url", UrlUtils.join("client://earn_cash_view/", ""));
            ep.put("target_url", url);
            customEvent("earn_cash_view_change_url", ep);
        }
    }

    /**
     * Source-retention annotations with no members, so they are dropped at compile time and have
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SortType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SortName {
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface PlatformType {
    }
}
