/*
 * Fluent request contract: add permissions or groups, attach granted and denied actions, then call
 * start to run it.
 */
package per.wsj.commonlib.permission;

import androidx.annotation.NonNull;

public interface IRequest {
    @NonNull
    IRequest permission(String... permissions);

    @NonNull
    IRequest permission(String[]... permissionGroups);

    @NonNull
    IRequest onGranted(Action granted);

    @NonNull
    IRequest onDenied(Action denied);

    void start();
}
