package com.welsatra.card.vip.common;

/**
 * Server addresses and web page URLs.
 *
 * <p>SERVER_URL is the one host setting: every API base and every web page below is built from
 * it. The real hosts are unknown, so it points at this machine: the system property
 * "bcbuy.server.url" when set (tests and the start command set it to the stand-in server), else
 * http://localhost:8080. ApiClient and the nested URL classes copy the value once, when they load.
 * It carries no path and no trailing '/'.
 */
public class AppConstants {

    public static String SERVER_URL = System.getProperty("bcbuy.server.url", "http://localhost:8080");

    /**
     * Base URL of the sign-in service (SignApi), kept apart from SERVER_URL. Used as a Retrofit
     * base URL, so it ends in '/'.
     */
    public static String SIGN_BASE_URL = SERVER_URL + "/";

    /**
     * Web pages opened in the app's WebView. Paths are stand-ins on SERVER_URL (guess).
     * ORDER_HELP_URL carries a query because callers append "&...".
     */
    public static class AgreementUrls {
        public static final String AGREEMENT_URL = SERVER_URL + "/h5/agreement.html";
        public static final String userAgreementUrl = SERVER_URL + "/h5/user-agreement.html";
        public static final String privacyPolicyUrl = SERVER_URL + "/h5/privacy.html";
        public static final String MEMBER_AGREEMENT_URL = SERVER_URL + "/h5/member-agreement.html";
        public static final String KAI_TONG_URL = SERVER_URL + "/h5/vip-open.html";
        public static final String ACTIVATE_VIP_URL = SERVER_URL + "/h5/vip-activate.html";
        public static final String VIP_PAGE_URL = SERVER_URL + "/h5/vip.html";
        public static final String UPGRADE_PAGE = SERVER_URL + "/h5/upgrade.html";
        public static final String loginUrl = SERVER_URL + "/h5/login.html";
        public static final String WX_BIND_PAGE = SERVER_URL + "/h5/wx-bind.html";
        public static final String ZERO_BUY_HELP = SERVER_URL + "/h5/zero-buy-help.html";
        public static final String TAOBAO_ZERO_DETAILS_URL = SERVER_URL + "/h5/taobao-zero-details.html";
        public static final String SPIKE_DETAILS_PAGE_URL = SERVER_URL + "/h5/spike-details.html";
        public static final String SECKILL_PAGE_URL = SERVER_URL + "/h5/seckill.html";
        public static final String SEARCH_HELP = SERVER_URL + "/h5/search-help.html";
        public static final String ORDER_HELP_URL = SERVER_URL + "/h5/order-help.html?from=app";
        public static final String MONEY_SAVING_COURSE = SERVER_URL + "/h5/money-saving-course.html";
        public static final String MENU_FIRST_PAGE_URL = SERVER_URL + "/h5/menu-first.html";
        public static final String MENU_SECOND_PAGE_URL = SERVER_URL + "/h5/menu-second.html";
        public static final String HOME_ENTRY_URL = SERVER_URL + "/h5/home-entry.html";
        public static final String PRIVILEGE_URL = SERVER_URL + "/h5/privilege.html";
        public static final String EXCITATION_URL = SERVER_URL + "/h5/excitation.html";
        public static final String CHECK_IN_PAGE_URL = SERVER_URL + "/h5/check-in.html";
    }

    /**
     * Pages opened from the "my" tab. CUSTOM_INFO_URL carries a query because callers append
     * "&...".
     */
    public static class Urls {
        public static final String WITHDRAW_URL = SERVER_URL + "/h5/withdraw.html";
        public static final String VIP_CENTER_URL = SERVER_URL + "/h5/vip-center.html";
        public static final String VIP_ACTIVATE_URL = SERVER_URL + "/h5/vip-activate.html";
        public static final String CUSTOM_INFO_URL = SERVER_URL + "/h5/custom-info.html?from=app";
        public static final String HELP_URL = SERVER_URL + "/h5/help.html";
        public static final String SIGN_URL = SERVER_URL + "/h5/sign.html";
    }

    /**
     * Pages behind the desktop widgets.
     */
    public static class UrlConfig {
        public static final String desktopWidgetUrl = SERVER_URL + "/h5/desktop-widget.html";
        public static final String desktopWidget2Url = SERVER_URL + "/h5/desktop-widget2.html";
    }

    /**
     * Native ad styles. getStyle() is the style key the ad placements are configured with
     * (values are a guess).
     */
    public enum AdStyle {
        STYLE_EXCITATION_DIALOG("excitation_dialog"),
        STYLE_FLOAT_COIN_DIALOG("float_coin_dialog"),
        STYLE_EXCITATION_MAIN_FLOW("excitation_main_flow");

        private final String style;

        AdStyle(String style) {
            this.style = style;
        }

        public String getStyle() {
            return style;
        }
    }
}
