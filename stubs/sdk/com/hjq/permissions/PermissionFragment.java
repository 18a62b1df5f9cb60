// Stands in for XXPermissions (com.hjq.permissions, JitPack only): a small working replacement of
// the members this app calls.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A window-less fragment added to the activity for one request: it opens the settings page for
 * ungranted special permissions, then asks for the rest through the runtime-permission dialog, and
 * reports the outcome to the interceptor (or, for a settings-page visit, to the page callback).
 */
@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    /**
     * One fixed request code serves every request in this stub, whereas the library's fragment
     * draws a random code not already in use for each request.
     */
    private static final int REQUEST_CODE = 1025;

    private List<String> permissions;
    private OnPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private OnPermissionPageCallback pageCallback;
    private boolean settingsOnly;
    private boolean started;

    public static void launch(@NonNull Activity activity, @NonNull List<String> permissions,
                              @NonNull OnPermissionInterceptor interceptor, @Nullable OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        fragment.attachTo(activity);
    }

    static void openSettings(@NonNull Activity activity, @NonNull List<String> permissions,
                             @Nullable OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.pageCallback = callback;
        fragment.settingsOnly = true;
        fragment.attachTo(activity);
    }

    private void attachTo(Activity activity) {
        // Kept across a configuration change so the request's state and callbacks survive it.
        setRetainInstance(true);
        activity.getFragmentManager().beginTransaction().add(this, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        List<String> special = new ArrayList<>();
        for (String permission : permissions) {
            if (settingsOnly || (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission))) {
                special.add(permission);
            }
        }
        if (special.isEmpty()) {
            requestRuntimePermissions();
            return;
        }
        try {
            startActivityForResult(XXPermissions.settingsIntent(getActivity(), special), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            onActivityResult(REQUEST_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (!settingsOnly) {
            requestRuntimePermissions();
            return;
        }
        boolean granted = XXPermissions.getDenied(getActivity(), permissions).isEmpty();
        detach();
        if (pageCallback == null) {
            return;
        }
        if (granted) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
    }

    private void requestRuntimePermissions() {
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(getActivity(), permission)) {
                ask.add(permission);
            }
        }
        if (ask.isEmpty()) {
            report(new HashMap<>());
        } else {
            requestPermissions(ask.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Map<String, Boolean> answers = new HashMap<>();
        // An interrupted request delivers empty arrays; those permissions are read again below.
        for (int i = 0; i < asked.length && i < results.length; i++) {
            answers.put(asked[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
        report(answers);
    }

    private void report(Map<String, Boolean> answers) {
        Activity activity = getActivity();
        detach();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            Boolean answer = answers.get(permission);
            if (answer != null ? answer : XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // Once the user chose "don't ask again" the system stops offering a rationale.
                never |= XXPermissions.isSpecial(permission) || !activity.shouldShowRequestPermissionRationale(permission);
            }
        }
        if (denied.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, true, callback);
        } else {
            interceptor.deniedPermissionRequest(activity, permissions, denied, never, callback);
            if (!granted.isEmpty()) {
                interceptor.grantedPermissionRequest(activity, permissions, granted, false, callback);
            }
        }
        interceptor.finishPermissionRequest(activity, permissions, false, callback);
    }

    private void detach() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
