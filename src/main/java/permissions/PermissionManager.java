/*
 * Checks and requests Android runtime permissions for one activity. checkPermission turns the
 * checker result and the rationale flag into Granted, Denied or DeniedPermanently, emits that
 * single result on a flow and returns it. requestPermissions hands the matching permission strings
 * to the system with request code 1000.
 */
package permissions;

import app.content.PermissionChecker;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.flow.Flow2;
import app.flow.FlowUtils;

import app.permission.CameraKind;
import app.permission.PermissionResult;
import app.permission.PermissionState;

import app.collections.CollectionHelpers;

import app.activity.PermissionRequester;

public final class PermissionManager {
    public final Activity activity;
    public final Flow2 permissionFlow;
    /**
     * Both fields refer to the same flow object, so emitting through one is seen through the
     * other.
     */
    public final Flow2 permissionStates;

    public PermissionManager(Activity activity) {
        this.activity = activity;
        Flow2 mutableFlow = FlowUtils.createMutableFlow(3, 5, null);
        this.permissionFlow = mutableFlow;
        this.permissionStates = mutableFlow;
    }

    public final PermissionState checkPermission(CameraKind permission) {
        PermissionState state;
        // Notification permission only exists from API 33; below that it is always granted
        if (Build.VERSION.SDK_INT >= 33 || permission != CameraKind.Notifications) {
            Activity activity = this.activity;
            String name = permission.permission;
            // 0 is Android's PERMISSION_GRANTED result.
            if (PermissionChecker.checkSelfPermission(activity, name) == 0) {
                state = PermissionState.Granted;
            } else if (PermissionRequester.shouldShowRationale(activity, name)) {
                state = PermissionState.Denied;
            } else {
                state = PermissionState.DeniedPermanently;
            }
        } else {
            state = PermissionState.Granted;
        }

        // Each check emits a one-element list, so observers receive results one permission at a
        // time.
        this.permissionFlow.emit(Collections.singletonList(new PermissionResult(permission, state)));
        return state;
    }

    public final void requestPermissions(List<? extends CameraKind> permissions) {
        Iterable iterable = (Iterable) permissions;
        Collection names = new ArrayList(CollectionHelpers.collectionSizeOrDefault(iterable, 10));

        for (Object item : iterable) {
            names.add(((CameraKind) item).permission);
        }

        // Request code 1000 identifies this request when results come back; this method emits
        // nothing on the flow.
        PermissionRequester.requestPermissions(this.activity, (String[]) names.toArray(new String[0]), 1000);
    }
}
