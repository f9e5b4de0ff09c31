/*
 * A DialogFragment whose dialog is an OpenNotificationDialog. Its click handler opens the app's
 * permission page through PermissionPageUtils, using the fragment's context; requireContext needs
 * the fragment to be attached.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import io.rong.callkit.util.PermissionPageUtils;

/**
 * Asks the user to turn notifications on, in OpenNotificationDialog: its go button opens the app's
 * system settings page, where notifications are switched.
 */
public class NotificationPermissionDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new OpenNotificationDialog(requireContext(), v -> new PermissionPageUtils(requireContext()).jumpPermissionPage());
    }
}
