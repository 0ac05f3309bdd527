/*
 * One saved search term whose identity is its text, so a list's contains or remove, or a HashSet,
 * finds an earlier entry with the same term.
 */
package com.welsatra.card.vip.bean;

import java.io.Serializable;

/**
 * 一条搜索历史。列表存进缓存，所以可序列化；两条内容相同即相等。
 */
public class SearchHistoryBean implements Serializable {
    /**
     * 搜索词
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchHistoryBean)) {
            return false;
        }
        SearchHistoryBean other = (SearchHistoryBean) o;
        // Two beans with null content are equal, and hashCode gives both 0, so equals and hashCode
        // stay consistent.
        return content == null ? other.content == null : content.equals(other.content);
    }

    @Override
    public int hashCode() {
        return content == null ? 0 : content.hashCode();
    }
}
