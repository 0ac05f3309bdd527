/*
 * Holds the home screen data: eleven lists plus one CenterNavTab, each with a plain getter and
 * setter. Nothing is defaulted, so any section that is never set stays null, and callers must
 * check before iterating. Six of the sections share the BannerBean type and differ only by the
 * field that holds them.
 */
package com.welsatra.card.vip.net.bean;

import com.welsatra.card.vip.bean.BannerBean;
import com.welsatra.card.vip.bean.CenterNavTab;
import com.welsatra.card.vip.bean.ImgLinkBean;
import com.welsatra.card.vip.bean.SetBean;
import com.welsatra.card.vip.net.bean.jd.ActivityPopup;

import java.util.List;

public class HomeDataRespBean {
    private List<BannerBean> activity;

    /**
     * 广告图
     */
    private List<BannerBean> banner;


    /**
     * Popups use ActivityPopup from the jd bean package rather than BannerBean.
     */
    private List<ActivityPopup> popup;
    /**
     * 中间广告图banner
     */
    private List<BannerBean> centerBanner;
    /**
     * 自定义中间Banner
     */
    private List<ImgLinkBean> centerCustomBanner;
    /**
     * 中间导航
     */
    private List<CenterNav> centerNav;
    /**
     * 中间导航栏
     */
    private CenterNavTab centerNavTab;
    /**
     * 个人中心功能列表
     */
    private List<SetBean.Item> entry;
    /**
     * 首页顶部banner
     */
    private List<BannerBean> topBanner;
    /**
     * 任务banner
     */
    private List<BannerBean> excitationNav;
    /**
     * 首页右侧悬浮球
     */
    private List<BannerBean> rightBuoy;

    /**
     * Home tabs; each HomeTabBean may nest its own list of child tabs.
     */
    private List<HomeTabBean> tab;

    /**
     * Getters return the stored list itself, so a caller's changes to it show up in this bean.
     */
    public List<BannerBean> getActivity() {
        return activity;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getCenterBanner() {
        return centerBanner;
    }

    public List<ImgLinkBean> getCenterCustomBanner() {
        return centerCustomBanner;
    }

    public List<CenterNav> getCenterNav() {
        return centerNav;
    }

    public CenterNavTab getCenterNavTab() {
        return centerNavTab;
    }

    public List<SetBean.Item> getEntry() {
        return entry;
    }

    public List<BannerBean> getExcitationNav() {
        return excitationNav;
    }

    public List<ActivityPopup> getPopup() {
        return popup;
    }

    public List<BannerBean> getRightBuoy() {
        return rightBuoy;
    }

    public List<HomeTabBean> getTab() {
        return tab;
    }

    public List<BannerBean> getTopBanner() {
        return topBanner;
    }

    /**
     * Setters keep the caller's list reference without copying it.
     */
    public void setActivity(List<BannerBean> activity) {
        this.activity = activity;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public void setCenterBanner(List<BannerBean> centerBanner) {
        this.centerBanner = centerBanner;
    }

    public void setCenterCustomBanner(List<ImgLinkBean> centerCustomBanner) {
        this.centerCustomBanner = centerCustomBanner;
    }

    public void setCenterNav(List<CenterNav> centerNav) {
        this.centerNav = centerNav;
    }

    public void setCenterNavTab(CenterNavTab centerNavTab) {
        this.centerNavTab = centerNavTab;
    }

    public void setEntry(List<SetBean.Item> entry) {
        this.entry = entry;
    }

    public void setExcitationNav(List<BannerBean> excitationNav) {
        this.excitationNav = excitationNav;
    }

    public void setPopup(List<ActivityPopup> popup) {
        this.popup = popup;
    }

    public void setRightBuoy(List<BannerBean> rightBuoy) {
        this.rightBuoy = rightBuoy;
    }

    public void setTab(List<HomeTabBean> tab) {
        this.tab = tab;
    }

    public void setTopBanner(List<BannerBean> topBanner) {
        this.topBanner = topBanner;
    }
}
