package com.welsatra.card.vip.bean;

/**
 * 功能入口列表。
 */
public class SetBean {

    /**
     * 一个功能入口。type 为 "third_link" / "web_link" / "app_link"，params 为对应的 JSON 字符串。
     */
    public static class Item {
        /**
         * 配置 id，点击上报为 config_id
         */
        public String id;
        /**
         * 入口类型
         */
        public String type;
        /**
         * 图标，不含 "http" 时是服务器上的相对路径
         */
        public String icon;
        /**
         * 名称
         */
        public String name;
        /**
         * 副标题
         */
        private String sub_name;
        /**
         * 右上角角标文字
         */
        private String right_top_text;
        /**
         * 跳转参数（JSON字符串）
         */
        private String params;

        public String getSub_name() {
            return sub_name;
        }

        public String getRight_top_text() {
            return right_top_text;
        }

        public String getParams() {
            return params;
        }
    }
}
