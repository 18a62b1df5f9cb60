/*
 * Collects permissions and actions builder-style, and acts as the PermissionListener that
 * PermissionFragment reports to. Nothing runs until start.
 */
package per.wsj.commonlib.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * IRequest built by PermissionUtil.with: when everything is granted already, onGranted runs at
 * once; otherwise a PermissionFragment asks the system, and onGranted runs with all the
 * permissions when every one was granted, else onDenied with the denied ones.
 */
class Request implements IRequest, PermissionListener {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final List<String> permissions = new ArrayList<>();
    private Action granted;
    private Action denied;

    Request(@NonNull FragmentActivity activity) {
        this.context = activity;
        // An activity gives its support manager. A fragment gives its child manager, so the
        // PermissionFragment lives under that fragment.
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    Request(@NonNull Fragment fragment) {
        // requireContext throws if the fragment is not attached, so build the request only after
        // attachment.
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    @NonNull
    @Override
    public IRequest permission(String... permissions) {
        // Appends in call order. Repeated calls add up, and duplicates are kept.
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    @NonNull
    @Override
    public IRequest permission(String[]... permissionGroups) {
        for (String[] group : permissionGroups) {
            Collections.addAll(this.permissions, group);
        }
        return this;
    }

    @NonNull
    @Override
    public IRequest onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    @NonNull
    @Override
    public IRequest onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    @Override
    public void start() {
        // The list is copied here, so permission calls made later do not change a request already
        // started.
        String[] asked = permissions.toArray(new String[0]);
        if (PermissionUtil.hasPermission(context, asked)) {
            // When everything is already granted, onGranted runs synchronously inside start, and
            // no fragment is added.
            permissionGranted(asked);
        } else {
            // Passing this routes the fragment's answer to permissionGranted or permissionDenied
            // below.
            PermissionFragment.request(fragmentManager, asked, this);
        }
    }

    @Override
    public void permissionGranted(@NonNull String[] permission) {
        // Without an action set, the answer is dropped silently.
        if (granted != null) {
            granted.onAction(Arrays.asList(permission));
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {
        if (denied != null) {
            denied.onAction(Arrays.asList(permission));
        }
    }
}
