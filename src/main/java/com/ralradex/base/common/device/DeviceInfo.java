/*
 * Gathers device, telephony, screen, locale, storage and network facts into one process-wide
 * instance, created lazily through a holder class and reached through getInstance.
 * collectDeviceInfo fills the package-private fields in place, each in its own guarded step, so a
 * failing system call leaves that field as "NULL" (or 0 or false) instead of stopping the rest. It
 * returns the same instance. requestDeviceInfo wraps this instance, the context and a callback in
 * a DeviceInfoTask and submits it to TaskExecutor. tmpIdfa is a static slot that is copied into
 * idfa during collection, so it must be set before collectDeviceInfo runs to take effect.
 */
package com.ralradex.base.common.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralradex.base.common.utils.FileUtils;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.utils.NetworkUtils;
import com.ralradex.base.common.utils.PackageUtils;
import com.ralradex.base.common.utils.StorageUtils;
import com.ralradex.base.common.util.TaskExecutor;
import com.ralradex.base.common.utils.TimeZoneUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {
    String timeZone;
    String brand;
    String model;
    String serialno;
    String locale;
    //设备信息
    String android_id;
    String os_release;
    String min_sdk;
    String os_bid;
    String manufacturer;
    String product;
    String cpu_abi;
    String rom_display;
    String device;
    String fingerprint;
    //电话信息
    String imei;
    String imsi;
    String dsws;
    String phonenum;
    String phonetype;
    String simserialnumber;
    String simcountryiso;
    String simoperator;
    String simoperatorname;
    String simstate;
    String voicemailnumber;
    String networkcountryiso;
    String networkoperator;
    String networkoperatorname;
    String networktype;
    String externalStoragePermissionState;
    /**
     * The numeric size fields use 0 as their failure value rather than "NULL". collectDeviceInfo
     * resets each one to 0 when its StorageUtils call throws, so 0 can mean either an empty
     * reading or a failed one.
     */
    long innerSDcardTotalSize = 0; //内存总大小
    long innerSDcardAvailableSize = 0; //内存可用大小
    long extSDcardTotalSize = 0; //外卡总大小
    long extSDcardAvailableSize = 0; //外卡可用大小

    String screensize;
    String screendensity;

    String wifiadess;
    String bluetoothadess;
    String getcid;
    String getlac;


    float mPkgName;
    String uid;//设备唯一识别id

    /**
     * The only field with a fixed value; collectDeviceInfo never writes it.
     */
    String os = "Android";
    String board;// 主板
    String bootloader;// 系统启动程序版本号
    String zg;
    String zl;
    String zt;
    boolean isVPN = false;
    String isWifi;

    String country;
    String lang;

    String selfpn;
    String selfvc;

    /**
     * Static and public so it can be set before the singleton collects. collectDeviceInfo copies
     * it into idfa, or writes "NULL" while it is still null.
     */
    public static String tmpIdfa;
    String idfa; // 广告标志符
    String allow3rdInstall; //是否允许非应用市场安装
    String inV;
    boolean completed = false;
    String oaid;

    /**
     * Reads ANDROID_ID only while the cached field is null or empty. Once a real value or "NULL"
     * is stored, it is returned without a new lookup. collectDeviceInfo overwrites the same field
     * on every run.
     */
    public String getAndroidId(Context context) {
        if (TextUtils.isEmpty(android_id)) {
            try {
                android_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(android_id)) {
                    android_id = "NULL";
                }
            } catch (Exception e) {
                android_id = "NULL";
            }
        }
        return android_id;
    }

    /**
     * Returns true at the first interface that is up, has at least one address, and is named
     * exactly tun0 or ppp0. For example, a tun0 that is up but has no addresses is skipped, which
     * gives false. Any Throwable is printed and also gives false.
     */
    public boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null){
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the instance is created
     * once and lazily without explicit locking.
     */
    private static class DeviceInfoHolder {
        static DeviceInfo INSTANCE = new DeviceInfo();
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return DeviceInfoHolder.INSTANCE;
    }

    /**
     * Lint's missing-permission warning is suppressed for the whole method. Telephony getters
     * called without the runtime permission throw SecurityException, which the per-field catch
     * blocks turn into "NULL".
     */
    @SuppressLint("MissingPermission")
    public DeviceInfo collectDeviceInfo(Context context) {

        // Most fields below follow one pattern: read the value, replace null or empty with "NULL",
        // and store "NULL" on any exception, so readers of those fields do not see null.
        try {
            timeZone = TimeZoneUtils.getTimeZone();
            if (TextUtils.isEmpty(timeZone)) {
                timeZone = "NULL";
            }
        } catch (Exception e) {
            timeZone = "NULL";
        }

        try {
            brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = "NULL";
            }
        } catch (Exception e) {
            brand = "NULL";
        }

        try {
            model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                model = "NULL";
            }
        } catch (Exception e) {
            model = "NULL";
        }

        // SystemProperties is not public API, so it is reached by reflection. Passing the class as
        // the receiver is fine for a static method. A failed lookup or invoke, or an empty
        // property, gives "NULL".
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialno = (String) get.invoke(c, "ro.serialno");
            if (TextUtils.isEmpty(serialno)) {
                serialno = "NULL";
            }
        } catch (Exception e) {
            serialno = "NULL";
        }
        try {
            // Formatted as language-country, for example "en-US", or "en-" when the country is
            // empty. Unlike the other fields, locale has no "NULL" fallback: on an exception it
            // keeps its previous value, which is null on the first run.
            locale = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reads ANDROID_ID again on every collection, unlike getAndroidId, which reuses its
            // cached value.
            android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(android_id)) {
                android_id = "NULL";
            }
        } catch (Exception e) {
            android_id = "NULL";
        }
        try {
            os_release = Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(os_release)) {
                os_release = "NULL";
            }
        } catch (Exception e) {
            os_release = "NULL";
        }
        try {
            // The API level as a string, for example "26" on Android 8.0.
            min_sdk = Build.VERSION.SDK;
            if (TextUtils.isEmpty(min_sdk)) {
                min_sdk = "NULL";
            }
        } catch (Exception e) {
            min_sdk = "NULL";
        }
        try {
            os_bid = Build.ID;
            if (TextUtils.isEmpty(os_bid)) {
                os_bid = "NULL";
            }
        } catch (Exception e) {
            os_bid = "NULL";
        }
        try {
            manufacturer = Build.MANUFACTURER;
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = "NULL";
            }
        } catch (Exception e) {
            manufacturer = "NULL";
        }
        try {
            product = Build.PRODUCT;
            if (TextUtils.isEmpty(product)) {
                product = "NULL";
            }
        } catch (Exception e) {
            product = "NULL";
        }

        try {
            cpu_abi = Build.CPU_ABI;
            if (TextUtils.isEmpty(cpu_abi)) {
                cpu_abi = "NULL";
            }
        } catch (Exception e) {
            cpu_abi = "NULL";
        }

        try {
            rom_display = Build.DISPLAY;
            if (TextUtils.isEmpty(rom_display)) {
                rom_display = "NULL";
            }
        } catch (Exception e) {
            rom_display = "NULL";
        }

        try {
            device = Build.DEVICE;
            if (TextUtils.isEmpty(device)) {
                device = "NULL";
            }
        } catch (Exception e) {
            device = "NULL";
        }

        try {
            fingerprint = Build.FINGERPRINT;
            if (TextUtils.isEmpty(fingerprint)) {
                fingerprint = "NULL";
            }
        } catch (Exception e) {
            fingerprint = "NULL";
        }
        // tm starts as null and imei starts as "NULL". If getSystemService fails, tm stays null,
        // every later tm call throws NullPointerException, and each telephony field below falls
        // back to "NULL" through its own catch.
        TelephonyManager tm = null;
        imei = "NULL";
        try {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei is used from API 26 (O) onward; older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
            Logger.debug("imei", imei);
            if (TextUtils.isEmpty(imei)) {
                imei = "NULL";
            }
        } catch (Exception e) {
            imei = "NULL";
        }

        try {
            imsi = tm.getSubscriberId();
            if (TextUtils.isEmpty(imsi)) {
                imsi = "NULL";
            }
        } catch (Exception e) {
            imsi = "NULL";
        }

        try {
            dsws = tm.getDeviceSoftwareVersion();
            if (TextUtils.isEmpty(dsws)) {
                dsws = "NULL";
            }
        } catch (Exception e) {
            dsws = "NULL";
        }

        try {
            phonenum = tm.getLine1Number();
            if (TextUtils.isEmpty(phonenum)) {
                phonenum = "NULL";
            }
        } catch (Exception e) {
            phonenum = "NULL";
        }

        try {
            // Integer.toString never returns an empty string, so this isEmpty check cannot fire.
            // Only an exception, such as a null tm, gives "NULL". The same holds for simstate and
            // networktype.
            phonetype = Integer.toString(tm.getPhoneType());
            if (TextUtils.isEmpty(phonetype)) {
                phonetype = "NULL";
            }
        } catch (Exception e) {
            phonetype = "NULL";
        }

        try {
            simserialnumber = tm.getSimSerialNumber();
            if (TextUtils.isEmpty(simserialnumber)) {
                simserialnumber = "NULL";
            }
        } catch (Exception e) {
            simserialnumber = "NULL";
        }

        try {
            simcountryiso = tm.getSimCountryIso();
            if (TextUtils.isEmpty(simcountryiso)) {
                simcountryiso = "NULL";
            }
        } catch (Exception e) {
            simcountryiso = "NULL";
        }

        try {
            simoperator = tm.getSimOperator();
            if (TextUtils.isEmpty(simoperator)) {
                simoperator = "NULL";
            }
        } catch (Exception e) {
            simoperator = "NULL";
        }

        try {
            simoperatorname = tm.getSimOperatorName();
            if (TextUtils.isEmpty(simoperatorname)) {
                simoperatorname = "NULL";
            }
        } catch (Exception e) {
            simoperatorname = "NULL";
        }

        try {
            simstate = Integer.toString(tm.getSimState());
            if (TextUtils.isEmpty(simstate)) {
                simstate = "NULL";
            }
        } catch (Exception e) {
            simstate = "NULL";
        }

        try {
            voicemailnumber = tm.getVoiceMailNumber();
            if (TextUtils.isEmpty(voicemailnumber)) {
                voicemailnumber = "NULL";
            }
        } catch (Exception e) {
            voicemailnumber = "NULL";
        }

        try {
            networkcountryiso = tm.getNetworkCountryIso();
            if (TextUtils.isEmpty(networkcountryiso)) {
                networkcountryiso = "NULL";
            }
        } catch (Exception e) {
            networkcountryiso = "NULL";
        }

        try {
            networkoperator = tm.getNetworkOperator();
            if (TextUtils.isEmpty(networkoperator)) {
                networkoperator = "NULL";
            }
        } catch (Exception e) {
            networkoperator = "NULL";
        }

        try {
            networkoperatorname = tm.getNetworkOperatorName();
            if (TextUtils.isEmpty(networkoperatorname)) {
                networkoperatorname = "NULL";
            }
        } catch (Exception e) {
            networkoperatorname = "NULL";
        }

        try {
            networktype = Integer.toString(tm.getNetworkType());
            if (TextUtils.isEmpty(networktype)) {
                networktype = "NULL";
            }
        } catch (Exception e) {
            networktype = "NULL";
        }

        // Built as "<SDK_INT>-<granted>", for example "29-true" or "29-false". Below API 23 (M)
        // there are no runtime permissions, so "true" is appended directly. This step has no try
        // block.
        externalStoragePermissionState = String.valueOf(Build.VERSION.SDK_INT) + '-';
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            externalStoragePermissionState += (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } else {
            externalStoragePermissionState += "true";
        }

        // wifiadess, bluetoothadess, getcid and getlac are always set to the literal "NULL"; no
        // lookup is made for them.
        wifiadess = "NULL";

        try {
            // Stored as the text "1" or "0". An exception counts as not on Wi-Fi rather than
            // "NULL".
            isWifi = NetworkUtils.isWifiConnected(context) ? "1" : "0";
        } catch (Exception e) {
            isWifi = "0";
        }

        bluetoothadess = "NULL";

        DisplayMetrics dm = null;
        try {
            dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
        }catch (Exception e){
            // Setting dm to null makes the next two blocks throw NullPointerException, so
            // screensize and screendensity fall back to "NULL" through their own catches.
            dm = null;
        }

        try {
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // For example, 1080 by 2340 pixels gives "1080*2340". Concatenation never yields an
            // empty string, so only an exception leads to "NULL".
            screensize = Integer.toString(screenWidth) + "*" + Integer.toString(screenHeight);
            if (TextUtils.isEmpty(screensize)) {
                screensize = "NULL";
            }
        } catch (Exception e) {
            screensize = "NULL";
        }

        try {
            // For example, a density of 2.75 is stored as "2.75".
            screendensity = Float.toString(dm.density);
            if (TextUtils.isEmpty(screendensity)) {
                screendensity = "NULL";
            }
        } catch (Exception e) {
            screendensity = "NULL";
        }

        getcid = "NULL";

        getlac = "NULL";
        //设备固定标识
        try {
            // PuidProvider caches and persists the value, so uid stays the same across collections
            // and app restarts while its stored preference remains.
            uid = PuidProvider.getPuid(context);
        } catch (Exception e) {
            uid = "NULL";
        }
        //主板
        try {
            board = Build.BOARD;
            if (TextUtils.isEmpty(board)) {
                board = "NULL";
            }
        } catch (Exception e) {
            board = "NULL";
        }
        //系统启动程序版本号
        try {
            bootloader = Build.BOOTLOADER;
            if (TextUtils.isEmpty(bootloader)) {
                bootloader = "NULL";
            }
        } catch (Exception e) {
            bootloader = "NULL";
        }

        try {
            // Reads the default locale again to fill the separate country and lang fields. Each
            // falls back to "NULL" on its own, so a language-only locale gives country "NULL".
            Locale locale = Locale.getDefault();
            country = locale.getCountry();
            lang = locale.getLanguage();
            if (TextUtils.isEmpty(country)) {
                country = "NULL";
            }
            if (TextUtils.isEmpty(lang)) {
                lang = "NULL";
            }
        } catch (Exception e) {
            country = "NULL";
            lang = "NULL";
        }

        // self
        try {
            selfpn = context.getPackageName();
        } catch (Exception e) {
            selfpn = "NULL";
        }

        try {
            // Uses selfpn from the step above, so it must run after it. Any exception leaves
            // "NULL".
            selfvc = String.valueOf(PackageUtils.getPackageInfo(context, selfpn).versionCode);
        } catch (Exception e) {
            selfvc = "NULL";
        }

        try {
            // idfa comes only from the static tmpIdfa here. A value set earlier through setIdfa is
            // overwritten, with "NULL" if tmpIdfa is null.
            if (tmpIdfa != null) {
                idfa = tmpIdfa;
            } else {
                idfa = "NULL";
            }
        } catch (Exception e) {
        }

        try {
            // Read with a default of 0, so a missing setting gives "0". The value is stored as
            // text, such as "1".
            allow3rdInstall = String.valueOf(Settings.Secure.getInt(context.getContentResolver()
                    , Settings.Secure.INSTALL_NON_MARKET_APPS, 0));
        } catch (Exception e) {
            allow3rdInstall = "0";
        }

        try {
            // Runs only while inV is empty, so once it holds a value, later collections skip these
            // checks. The two FG_AV files are checked in order: app data directory first, then
            // cache directory. Non-empty content from the later file wins; for example, "a" in the
            // first and "b" in the second gives "b". Without any content, inV only records whether
            // either file exists, as "InV" or "notInV". An exception outside the inner reads gives
            // "unknow".
            if (TextUtils.isEmpty(inV)) {

                boolean inv = false;

                File fg = new File("/data/data/" + context.getPackageName(), "FG_AV");
                if (fg.exists()) {
                    try {
                        String md5 = FileUtils.readFile(fg.getAbsolutePath());
                        if (!TextUtils.isEmpty(md5)) {
                            inV = md5;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Set after the read attempt, so a file that exists but cannot be read still
                    // counts as found.
                    inv = true;
                }
                fg = new File(context.getCacheDir(), "FG_AV");
                if (fg.exists()) {
                    try {
                        String md5 = FileUtils.readFile(fg.getAbsolutePath());
                        if (!TextUtils.isEmpty(md5)) {
                            inV = md5;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    inv = true;
                }
                if (TextUtils.isEmpty(inV)) {
                    inV = inv ? "InV" : "notInV";
                }
            }
        } catch (Exception e) {
            inV = "unknow";
        }

        try {
            // Each storage size falls back to 0 independently, so one failing StorageUtils call
            // does not affect the others.
            innerSDcardTotalSize = StorageUtils.getInnerTotalSize(context);
        } catch (Exception e) {
            innerSDcardTotalSize = 0;
        }

        try {
            innerSDcardAvailableSize = StorageUtils.getInnerAvailableSize(context);
        } catch (Exception e) {
            innerSDcardAvailableSize = 0;
        }

        try {
            extSDcardTotalSize = StorageUtils.getExtTotalSize(context);
        } catch (Exception e) {
            extSDcardTotalSize = 0;
        }

        try {
            extSDcardAvailableSize = StorageUtils.getExtAvailableSize(context);
        } catch (Exception e) {
            extSDcardAvailableSize = 0;
        }

        try {
            // isVpnConnected already catches Throwable itself. If this catch is ever reached,
            // isVPN keeps its previous value.
            isVPN = isVpnConnected();
        } catch (Exception e) {
        }

        // Returns the singleton itself, so every caller sees the same fields, and any later
        // collection overwrites them in place.
        return this;
    }

    public String getIdfa() {
        return idfa;
    }

    /**
     * Lasts only until the next collectDeviceInfo, which replaces idfa from tmpIdfa.
     */
    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public interface DeviceInfoCallback {
        void onDeviceInfo(DeviceInfo deviceInfo);
    }

    public void requestDeviceInfo(Context context, DeviceInfoCallback callback) {
        // Returns at once. Collection and the callback run wherever TaskExecutor schedules the
        // DeviceInfoTask built from this instance, the context and the callback.
        TaskExecutor.execute(new DeviceInfoTask(this, context, callback));
    }
}
