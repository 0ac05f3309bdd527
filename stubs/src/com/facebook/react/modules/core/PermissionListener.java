// Stand-in for React Native's com.facebook.react.modules.core.PermissionListener: hears a permission request's result.
package com.facebook.react.modules.core;

public interface PermissionListener {
    /** True when the result was handled and the listener can be dropped. */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
