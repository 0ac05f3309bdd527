/*
 * Each static entry point builds a new fragment, fills only the fields for its one job and adds it
 * with no view under TAG. onCreate then starts the intent or the permission request. The matching
 * result callback clears its listener, removes the fragment and reports. For execute, onResume
 * drives the Callback instead: the first resume starts it and the next resume ends it. The
 * requested and callbackStarted flags keep each step to one run while the retained instance
 * outlives recreations of its host.
 */
package com.ralradex.base.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

/**
 * Headless fragment that does one job for its host and then removes itself: start an intent for
 * result, request permissions, or drive a Callback through one leave-and-return of the screen.
 * It is retained, so a recreated host still gets the answer.
 */
public class DelegateFragment extends Fragment {

    private static final String TAG = "DelegateFragment";
    /**
     * Shared request code for both the intent and the permission request; results carrying any
     * other code are ignored here and left to other handlers.
     */
    private static final int REQUEST_CODE = 0x0D1E;

    private Intent intent;
    private OnActivityResultListener resultListener;
    private String[] permissions;
    private PermissionCallback permissionCallback;
    private Callback callback;
    /**
     * Set as soon as the intent or permission request is launched, so a second onCreate on this
     * same instance does not launch it again.
     */
    private boolean requested;
    /**
     * False until the first onResume has called onBindStart; after that, the next onResume ends
     * the job.
     */
    private boolean callbackStarted;

    /**
     * Receives the result of the started screen, with the values onActivityResult got.
     */
    public interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * granted is true only when every requested permission was granted.
     */
    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /**
     * onBindStart runs when the fragment first resumes; onBindCheck runs when the host resumes
     * again, i.e. after the user comes back from the screen onBindStart opened. (guess: the
     * names only say "start" and "check".)
     */
    public interface Callback {
        void onBindStart();

        void onBindCheck();
    }

    public static void startForResult(FragmentActivity activity, Intent intent, OnActivityResultListener listener) {
        DelegateFragment fragment = new DelegateFragment();
        fragment.intent = intent;
        fragment.resultListener = listener;
        attach(activity.getSupportFragmentManager(), fragment);
    }

    public static void startForResult(Fragment host, Intent intent, OnActivityResultListener listener) {
        DelegateFragment fragment = new DelegateFragment();
        fragment.intent = intent;
        fragment.resultListener = listener;
        attach(host.getChildFragmentManager(), fragment);
    }

    /**
     * When every permission is already granted, the callback gets true at once and no fragment is
     * added; an empty array also counts as all granted.
     */
    public static void requestPermissions(FragmentActivity activity, String[] permissions, PermissionCallback callback) {
        if (allGranted(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        DelegateFragment fragment = new DelegateFragment();
        fragment.permissions = permissions;
        fragment.permissionCallback = callback;
        attach(activity.getSupportFragmentManager(), fragment);
    }

    public static void checkPermissions(Fragment host, String[] permissions, PermissionCallback callback) {
        // Without a context the early check is skipped, and the fragment always asks the system.
        if (host.getContext() != null && allGranted(host.getContext(), permissions)) {
            callback.onResult(true);
            return;
        }
        DelegateFragment fragment = new DelegateFragment();
        fragment.permissions = permissions;
        fragment.permissionCallback = callback;
        attach(host.getChildFragmentManager(), fragment);
    }

    public static void execute(FragmentManager manager, Callback callback) {
        DelegateFragment fragment = new DelegateFragment();
        fragment.callback = callback;
        attach(manager, fragment);
    }

    private static void attach(FragmentManager manager, DelegateFragment fragment) {
        // Committed even after the host saved its state, so a call late in the lifecycle does not
        // throw; every instance shares the one tag.
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (requested) {
            return;
        }
        if (intent != null) {
            requested = true;
            startActivityForResult(intent, REQUEST_CODE);
        } else if (permissions != null) {
            requested = true;
            requestPermissions(permissions, REQUEST_CODE);
        } else if (callback == null) {
            // Nothing to do, e.g. recreated after the process was killed.
            removeSelf();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callback == null) {
            return;
        }
        if (!callbackStarted) {
            callbackStarted = true;
            callback.onBindStart();
        } else {
            // The callback is cleared before the fragment is removed and before onBindCheck runs,
            // so any later resume of this instance returns early instead of calling it twice.
            Callback current = callback;
            callback = null;
            removeSelf();
            current.onBindCheck();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Same order as for permissions: take the listener, clear the field, remove the fragment,
        // then report, so the answer is delivered only once.
        OnActivityResultListener listener = resultListener;
        resultListener = null;
        removeSelf();
        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array, which the system gives when the request is interrupted, counts as
        // denied; otherwise one denial fails the whole request, e.g. {GRANTED, DENIED} gives
        // false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        PermissionCallback current = permissionCallback;
        permissionCallback = null;
        removeSelf();
        if (current != null) {
            current.onResult(granted);
        }
    }

    private void removeSelf() {
        // getFragmentManager returns null once the fragment is detached, and then there is nothing
        // left to remove.
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
