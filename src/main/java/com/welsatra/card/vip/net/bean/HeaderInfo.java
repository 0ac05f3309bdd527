/*
 * Builds the encrypted X-CI client header that describes the app, the device and the user, and
 * keeps it current. One lazily created instance holds four nested groups of strings. init fills
 * the app, device and identity groups. The setters for idfa, imei, oaid, user info and rvn change
 * single fields. Each real change calls refreshHeader, which turns the whole instance into JSON
 * with Gson, encrypts and encodes it, and stores it under X-CI in both Analytics and ConfigStore.
 * The public mutators and refreshHeader are synchronized on the instance, so the idfa and oaid
 * callbacks that finish after init are serialized with them.
 */
package com.welsatra.card.vip.net.bean;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.push.PushHelper;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.UpdateHelper;
import com.welsatra.card.vip.utils.CryptoUtils;
import com.welsatra.card.vip.utils.EncodeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.utils.PackageUtils;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.util.TaskExecutor;
import com.ralradex.base.common.device.IdfaProvider;
import net.torranor.ConfigStore;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public class HeaderInfo {

    /**
     * Fields start as empty strings rather than null, so Gson, which skips nulls by default, still
     * writes every key.
     */
    public static class UserInfo {
        String uid = "";
        String phone = "";
        String user_type = "";//用户分组
    }

    public static class DeviceIdentify {
        String puid = "";
        String idfa = "";
        String android_id = "";
        String imei = "";
        String mac = "";
        String oaid = "";
    }

    public static class DeviceInfo {
        String os = "";
        String osvc = "";
        String osvn = "";
        String brand = "";
        String model = "";
        String locale = "";
        String crcode = "";
        String crname = "";
        boolean taobao_installed;
        boolean pinduoduo_installed;
        boolean jingdong_installed;
        boolean weixin_installed;

        /**
         * The install checks for four package names run once, when the singleton's field
         * initializer builds this object, so later installs or removals are not reflected.
         */
        public DeviceInfo() {
            taobao_installed = PackageUtils.isAppInstalled(BcBuyApplication.getInstance(), "com.taobao.taobao");
            pinduoduo_installed = PackageUtils.isAppInstalled(BcBuyApplication.getInstance(), "com.xunmeng.pinduoduo");
            jingdong_installed = PackageUtils.isAppInstalled(BcBuyApplication.getInstance(), "com.jingdong.app.mall");
            weixin_installed = PackageUtils.isAppInstalled(BcBuyApplication.getInstance(), "com.tencent.mm");
        }
    }

    public static class AppInfo {
        String pn = "";
        String ch = "";
        String pvc = "";
        String pvn = "";
        String rvn = "";
        String fvn = "";
        String cgi = "";
        String web_alias = "";
        String final_web_alias = "";

        /**
         * web_alias is taken from UpdateHelper's channel tag at construction. final_web_alias is
         * later replaced through setRvn.
         */
        public AppInfo() {
            this.web_alias = UpdateHelper.getChannelTag();
            this.final_web_alias = "";
        }
    }

    /**
     * Class initialization creates INSTANCE once, on the first call to getInstance.
     */
    static class InstanceHolder {
        static final HeaderInfo INSTANCE = new HeaderInfo();
    }

    /**
     * Gson uses these field names as JSON keys, so renaming a field changes the header contents.
     */
    AppInfo app_info = new AppInfo();
    DeviceInfo device_info = new DeviceInfo();
    DeviceIdentify device_identify = new DeviceIdentify();
    UserInfo user_info = new UserInfo();
    /**
     * toJson uses a plain Gson with no expose-only filter, so this flag is written into the JSON
     * like any other field.
     */
    @Expose
    private boolean isInit;

    public static HeaderInfo getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private HeaderInfo() {

    }

    /**
     * cgi joins two LocalConfig ids with an underscore; ids 12 and 34 give "12_34". rvn and fvn
     * are reset to empty until setRvn supplies them.
     */
    private void initAppInfo(Context context, AppInfo app_info) {
        app_info.pn = context.getPackageName();
        app_info.ch = LocalConfig.getDistributor();
        app_info.pvc = String.valueOf(UpdateHelper.getAppVersionCode(context));
        app_info.pvn = String.valueOf(UpdateHelper.getAppVersionName(context));
        app_info.rvn = "";
        app_info.fvn = "";
        app_info.cgi = LocalConfig.getCpId() + "_" + LocalConfig.getGameId();
        
    }

    private void initDeviceInfo(Context context, DeviceInfo device_info) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        device_info.brand = Build.BRAND;
        device_info.crcode = telephonyManager.getSimOperator();
        device_info.crname = telephonyManager.getSimOperatorName();
        // Joins language and country with a dash, for example "zh-CN".
        device_info.locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        device_info.model = Build.MODEL;
        device_info.os = "android";
        device_info.osvc = String.valueOf(Build.VERSION.SDK_INT);
        device_info.osvn = Build.VERSION.RELEASE;
    }

    /**
     * android_id, imei, mac and puid are set directly. idfa and oaid are fetched asynchronously
     * and arrive later through setIdfa and setOaid, and each of these refreshes the header again.
     */
    private void initDeviceIdentify(Context context, DeviceIdentify deviceIdentify) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        deviceIdentify.android_id = UpdateHelper.getAndroidId(context);
        //异步获取idfa
        TaskExecutor.execute(() -> {
            try {
                setIdfa(IdfaProvider.getInstance(context).getIdfa());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Without READ_PHONE_STATE, imei keeps its previous value, which is "" at first.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String deviceId = "";
            try {
                // getImei is used from Android O on, and getDeviceId before that. A
                // SecurityException leaves imei empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = telephonyManager.getImei();
                } else {
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (SecurityException e) {
                deviceId = "";
            }
            deviceIdentify.imei = deviceId;

        }

        deviceIdentify.mac = UpdateHelper.getWlanMacAddress();
        // A failed oaid lookup is ignored, so oaid stays at its previous value.
        UpdateHelper.fetchOaid(context, new UpdateHelper.OaidCallback() {
            @Override
            public void onFinish(boolean success, String oaid) {
                if (success) {
                    setOaid(oaid);
                }
            }
        });
        deviceIdentify.puid = UpdateHelper.getPuid(context);
    }


    /**
     * All three groups are filled before isInit is set and the first header is published. Calling
     * init again recomputes everything and starts new asynchronous fetches.
     */
    public synchronized void init(Context context) {
        initAppInfo(context, app_info);
        initDeviceInfo(context, device_info);
        initDeviceIdentify(context, device_identify);
        isInit = true;
        refreshHeader();
    }

    /**
     * setUserInfo uses this comparison. A null first argument always counts as different, which
     * forces that field to be copied.
     */
    public boolean equals(String str1, String str2) {
        return str1 != null && str1.equals(str2);
    }

    /**
     * Empty and unchanged values return early, so the costly re-encryption in refreshHeader runs
     * only when the value really changes.
     */
    public synchronized void setIdfa(String idfa) {
        if (StringUtils.isEmpty(idfa)) {
            return;
        }

        if (idfa.equals(device_identify.idfa)) {
            return;
        }

        device_identify.idfa = idfa;
        refreshHeader();
    }

    public synchronized void setImei(String imei) {
        if (StringUtils.isEmpty(imei)) {
            return;
        }

        if (imei.equals(device_identify.imei)) {
            return;
        }

        device_identify.imei = imei;
        refreshHeader();
    }

    public synchronized void setOaid(String oaid) {
        if (StringUtils.isEmpty(oaid)) {
            return;
        }

        if (oaid.equals(device_identify.oaid)) {
            return;
        }
        device_identify.oaid = oaid;
        refreshHeader();
    }

    /**
     * Compares phone, uid and group id one by one and refreshes at most once. A uid of 42 is
     * stored as "42". A null userInfo throws NullPointerException.
     */
    public synchronized void setUserInfo(com.welsatra.card.vip.net.bean.UserInfo userInfo) {
        boolean modified = false;

        if (!equals(user_info.phone, userInfo.getPhone())) {
            modified = true;
            user_info.phone = userInfo.getPhone();
        }

        if (!equals(user_info.uid, String.valueOf(userInfo.getUid()))) {
            user_info.uid = String.valueOf(userInfo.getUid());
            modified = true;
        }

        if (!equals(user_info.user_type, userInfo.getGroupId())) {
            user_info.user_type = userInfo.getGroupId();
            modified = true;
        }

        if (modified) {
            refreshHeader();
        }
    }

    /**
     * final_web_alias is updated even when rvn is empty or unchanged. Only a new rvn triggers a
     * refresh, so a change to the alias alone waits for the next refresh.
     */
    public synchronized void setRvn(String rvn, String finalWebAlias) {

        app_info.final_web_alias = finalWebAlias == null ? "" : finalWebAlias;

        if (StringUtils.isEmpty(rvn)) {
            return;
        }

        if (rvn.equals(app_info.rvn)) {
            return;
        }

        app_info.rvn = rvn;
        String authVersion = PushHelper.compareVersion(app_info.rvn, app_info.pvn) == 1 ? app_info.rvn : app_info.pvn;
        String[] version = authVersion.split("\\.");
        if (version.length >= 3) {
            app_info.fvn = version[0] + "." + version[1] + "." + version[2];
        }

        refreshHeader();
    }


    /**
     * getInstance() returns this same singleton. The UTF-8 bytes of its JSON are encrypted with
     * LocalConfig's key, encoded, and stored under X-CI in both Analytics and ConfigStore.
     */
    private synchronized void refreshHeader() {
        try {
            String contentInfo = EncodeUtils.encodeToString(CryptoUtils.encrypt(getInstance().toJson().getBytes("utf-8"), LocalConfig.getAKey().getBytes("utf-8")));

            Analytics.putHeader("X-CI", contentInfo);
            ConfigStore.getInstance().put("X-CI", contentInfo);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }


    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
