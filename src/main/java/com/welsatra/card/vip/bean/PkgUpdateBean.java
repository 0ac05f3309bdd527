/*
 * Carries one update-check result: the newest version name, its notes, two download routes (the
 * apk file and a browser page), the file's md5, and whether the prompt may be dismissed.
 */
package com.welsatra.card.vip.bean;

/**
 * 安装包更新信息（pkgUpdate）。force 为 true 时更新弹窗不能取消。
 */
public class PkgUpdateBean {
    /**
     * 最新版本名
     */
    private String newVersion;
    /**
     * 是否强制更新
     */
    private boolean force;
    /**
     * 更新说明
     */
    private String desc;
    /**
     * 浏览器下载页
     */
    private String loadPageUrl;
    /**
     * 安装包地址
     */
    private String apkUrl;
    /**
     * 安装包md5
     */
    private String md5;

    /**
     * newVersion is a version name, not a number; a plain String comparison ranks "1.10" below
     * "1.9".
     */
    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    /**
     * force is a primitive, so a result that never sets it stays false and the update prompt can
     * be cancelled.
     */
    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLoadPageUrl() {
        return loadPageUrl;
    }

    public void setLoadPageUrl(String loadPageUrl) {
        this.loadPageUrl = loadPageUrl;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
