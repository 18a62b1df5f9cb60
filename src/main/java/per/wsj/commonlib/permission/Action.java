package per.wsj.commonlib.permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * What a Request runs once the answer is known, given the permissions granted (onGranted) or
 * denied (onDenied).
 */
public interface Action {
    void onAction(@NonNull List<String> permissions);
}
