package per.wsj.commonlib.permission;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Window-less fragment that asks the system for the permissions once and tells the listener:
 * permissionGranted with all of them when every one was granted, else permissionDenied with the
 * denied ones. It removes itself afterwards.
 */
public class PermissionFragment extends Fragment {
    private static final String KEY_PERMISSIONS = "permissions";

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    private PermissionListener listener;

    static void request(@NonNull FragmentManager fragmentManager, @NonNull String[] permissions,
                        @NonNull PermissionListener listener) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.listener = listener;
        fragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the system delivers the pending answer to the new launcher itself.
        if (savedInstanceState == null) {
            launcher.launch(requireArguments().getStringArray(KEY_PERMISSIONS));
        }
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        List<String> denied = new ArrayList<>();
        String[] asked = requireArguments().getStringArray(KEY_PERMISSIONS);
        for (String permission : asked) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.permissionGranted(asked);
        } else {
            listener.permissionDenied(denied.toArray(new String[0]));
        }
    }
}
