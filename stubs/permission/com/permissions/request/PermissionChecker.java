// Stand-in for the permission checker the first commit imports from com.permissions.request and
// com.common.permission (XXPermissions' style): checks permissions, and asks for them through
// XXPermissions (com.hjq.permissions.XXPermissions). "android.permission.NOTIFICATION_SERVICE" means the app's
// notifications: it is granted when they are enabled and asked for on the notification settings page.
package com.permissions.request;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionChecker {
    private static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    private final Fragment fragment;
    private final List<String> permissions = new ArrayList<>();

    private PermissionChecker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionChecker with(Fragment fragment) {
        return new PermissionChecker(fragment);
    }

    public PermissionChecker permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Context context = fragment.requireContext();
        if (permissions.remove(NOTIFICATION_SERVICE) && !isGranted(context, NOTIFICATION_SERVICE)) {
            fragment.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName()));
        }
        if (!permissions.isEmpty()) {
            XXPermissions.with(fragment.requireActivity()).permission(permissions.toArray(new String[0])).request(callback);
        }
    }

    public static boolean isGranted(Context context, String permission) {
        if (NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }
}
