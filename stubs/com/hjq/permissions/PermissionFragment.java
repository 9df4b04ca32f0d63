// Part of the XXPermissions stand-in: a headless fragment that asks Android and hands the answer back.
package com.hjq.permissions;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1024;
    private static final int OVERLAY_CODE = 1025;

    private ArrayList<String> permissions;
    private OnPermissionCallback callback;

    static void request(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            detach();
            return;
        }
        // The overlay permission has no runtime dialog: the system page grants it.
        if (permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW)
                && !XXPermissions.isGranted(requireContext(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName())), OVERLAY_CODE);
            return;
        }
        requestRuntime();
    }

    private void requestRuntime() {
        // Only SYSTEM_ALERT_WINDOW is sent to a settings page; every other name, including ones
        // the library routes to their own settings page such as MANAGE_EXTERNAL_STORAGE, goes to
        // requestPermissions.
        List<String> runtime = new ArrayList<>(permissions);
        runtime.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
        if (runtime.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deliver();
            return;
        }
        requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_CODE) {
            requestRuntime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            deliver();
        }
    }

    private void deliver() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        OnPermissionCallback callback = this.callback;
        boolean never = false;
        for (String permission : denied) {
            if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    && !shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        detach();
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    private void detach() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
