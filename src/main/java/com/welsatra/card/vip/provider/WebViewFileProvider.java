/*
 * A FileProvider subclass with no members of its own, so it behaves exactly like the support
 * library FileProvider.
 */
package com.welsatra.card.vip.provider;

import android.support.v4.content.FileProvider;

public class WebViewFileProvider extends FileProvider {
}
