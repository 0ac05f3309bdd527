/*
 * Builds named analytics events. Each static method packs its arguments into a fresh EventParams
 * under fixed keys and passes it to Analytics.customEvent with a fixed event name, so nothing is
 * kept between calls except the shared pageTitleKey. Page-level events use the top-level methods,
 * login and search events use the nested LoginReporter and SearchReporter, and clickMarketing
 * passes a map the caller built. LogPlatform groups the strings meant for the search platform
 * parameter.
 */
package com.ralradex.analytics.event;

import com.ralradex.analytics.Analytics;
import com.ralradex.analytics.EventParams;

import java.util.Map;

public class NewEventReportor {


    /**
     * Public, static and not final, so any caller can reassign it. That would change the key used
     * by every page_title event and by searchKeyword from then on.
     */
    public static String pageTitleKey = "page_title";
    /**
     *     点击button时触发
     */
    public static void clickButton(String pageTitle, String buttonName){
        EventParams eventParams = new EventParams();
        eventParams.put(pageTitleKey, pageTitle);
        eventParams.put("button_name", buttonName);

        Analytics.customEvent("click_button", eventParams);
    }

    /**
     *     输入内容时触发
     */
    public static void inputContent(String pageTitle, String content){
        EventParams eventParams = new EventParams();
        eventParams.put(pageTitleKey, pageTitle);
        eventParams.put("input_content", content);

        Analytics.customEvent("input_content", eventParams);
    }

    /**
     *     页面访问时触发
     */
    public static void pageView(String pageTitle){
        EventParams eventParams = new EventParams();
        eventParams.put(pageTitleKey, pageTitle);

        Analytics.customEvent("page_view", eventParams);
    }

    public static class LoginReporter{
        //登陆结果
        public static void loginResult(boolean isOneClickLogin, boolean isSuccess, String desc){
            EventParams eventParams = new EventParams();
            eventParams.put("is_one_click_login", isOneClickLogin);
            eventParams.put("is_success", isSuccess);
            eventParams.put("desc", desc);

            Analytics.customEvent("login_result", eventParams);
        }
    }

    /**
     * 搜索
     */
    public static class SearchReporter {
        public static void searchKeyword(String keyword, @LogPlatform String platform) {
            EventParams eventParams = new EventParams();
            eventParams.put("keyword", keyword);
            // The page title is a fixed string, not a caller argument, so every searchKeyword
            // event reports the same page under pageTitleKey.
            eventParams.put(pageTitleKey, "搜索页");
            eventParams.put("platform", platform);

            Analytics.customEvent("search", eventParams);
        }

        //进入搜索结果页时触发
        public static void searchRequest(String keyword, int resultNumber, @LogPlatform String platform){
            EventParams eventParams = new EventParams();
            // This event uses the keys key_word and result_number, while the other two search
            // methods use keyword and search_result_number. Anything reading this event must match
            // these spellings.
            eventParams.put("key_word", keyword);
            eventParams.put("result_number", resultNumber );
            eventParams.put("platform", platform );

            Analytics.customEvent("Search_Request", eventParams);
        }
        //展示的搜索结果被点击时触发
        public static void searchResultClick(String keyword, int resultNumber, @LogPlatform String platform,
                                             String goodsName, String goodsId,
                                             boolean isHistoryWordUsed, boolean isLatestWordUsed){
            EventParams eventParams = new EventParams();
            eventParams.put("keyword", keyword);
            eventParams.put("search_result_number", resultNumber);
            eventParams.put("platform", platform);

            eventParams.put("goods_name", goodsName);
            eventParams.put("goods_id", goodsId);

            // These two keys are sent with their leading dollar sign exactly as written here.
            eventParams.put("$is_history_word_used", isHistoryWordUsed);
            eventParams.put("$is_latest_word_used", isLatestWordUsed);

            Analytics.customEvent("Search_Result_Click", eventParams);
        }
    }


    /**
     * platform 参数用于搜索事件中区分搜索自哪个应用
     */
    public @interface LogPlatform {
        /**
         * KEY equals the "platform" key written by all three search methods. The other three
         * constants are the values meant for that parameter.
         */
        String KEY = "platform";
        String PLATFORM_TB = "淘宝";
        String PLATFORM_PDD = "拼多多";
        String PLATFORM_JD = "京东";
    }

    public static void clickMarketing(Map<String, Object> properties) {
        // No EventParams is built here, so the caller's map is handed on as is, and its keys are
        // entirely up to the caller.
        Analytics.customEvent("click_mkt", properties);
    }
}
