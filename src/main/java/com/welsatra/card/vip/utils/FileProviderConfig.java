/*
 * The authority is the application's package name followed by ".WebViewFileProvider", fixed when
 * the class loads.
 */
package com.welsatra.card.vip.utils;

import com.welsatra.card.vip.BcBuyApplication;

public class FileProviderConfig {

    public final static String fileProviderAuthority = BcBuyApplication.getInstance().getPackageName() + ".WebViewFileProvider";
}
