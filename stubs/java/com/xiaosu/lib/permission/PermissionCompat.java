// Stand-in for com.xiaosu.lib.permission (not served): checks the permissions, asks the system for the missing ones
// through the activity's result registry, and answers onGrant or onDenied; with retry a refusal is asked once more.
package com.xiaosu.lib.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each ask registers a fresh launcher under a unique key from the static counter and unregisters
 * it when the answer comes. It reports the first refused permission. A retry asks again only when
 * the system would still show its dialog.
 */
public class PermissionCompat {
    private static int seq;
    private final Activity activity;
    private String[] permissions = new String[0];
    private boolean retry;
    private OnRequestPermissionsCallBack callBack;

    private PermissionCompat(Activity activity) { this.activity = activity; }

    public static PermissionCompat create(Activity activity) { return new PermissionCompat(activity); }

    public PermissionCompat permissions(String... permissions) { this.permissions = permissions; return this; }
    public PermissionCompat retry(boolean retry) { this.retry = retry; return this; }
    public PermissionCompat callBack(OnRequestPermissionsCallBack callBack) { this.callBack = callBack; return this; }
    public PermissionCompat build() { return this; }

    public void request() { ask(retry); }

    private void ask(boolean again) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callBack != null) callBack.onGrant();
            return;
        }
        final List<ActivityResultLauncher<String[]>> holder = new ArrayList<>();
        holder.add(((ActivityResultRegistryOwner) activity).getActivityResultRegistry().register(
                "PermissionCompat#" + (seq++), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    holder.get(0).unregister();
                    for (String p : missing) {
                        if (Boolean.TRUE.equals(result.get(p))) continue;
                        boolean permanently = !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                        if (again && !permanently) ask(false);
                        else if (callBack != null) callBack.onDenied(p, permanently);
                        return;
                    }
                    if (callBack != null) callBack.onGrant();
                }));
        holder.get(0).launch(missing.toArray(new String[0]));
    }
}
