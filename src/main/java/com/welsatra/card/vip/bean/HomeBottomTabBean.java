/*
 * Describes one home bottom tab, built in a single constructor call; the three icons have no
 * setters, so only the name can change afterwards.
 */
package com.welsatra.card.vip.bean;

/**
 * 首页底部tab：选中图标、普通图标、大图标（0 为没有）和名称。
 */
public class HomeBottomTabBean {
    /**
     * 选中时的图标
     */
    private int iconSelected;
    /**
     * 未选中时的图标
     */
    private int iconNormal;
    /**
     * 未选中时代替图标和名称显示的大图标，0 为没有
     */
    private int bigIcon;
    /**
     * tab 名称
     */
    private String name;

    /**
     * Arguments go in the order selected, normal, big icon, name; swapping the first two ints
     * still compiles but shows the icons the wrong way round.
     */
    public HomeBottomTabBean(int iconSelected, int iconNormal, int bigIcon, String name) {
        this.iconSelected = iconSelected;
        this.iconNormal = iconNormal;
        this.bigIcon = bigIcon;
        this.name = name;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public int getBigIcon() {
        return bigIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
