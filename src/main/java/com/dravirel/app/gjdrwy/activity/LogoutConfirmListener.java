/*
 * Handles a dialog button for PersonalCenterActivity: it closes the dialog, saves a false login
 * mode for the activity, then calls finishAll on the MHActivityManagerUtil singleton.
 */
package com.dravirel.app.gjdrwy.activity;

import android.content.DialogInterface;

import com.dravirel.app.gjdrwy.utils.MHActivityManagerUtil;
import com.dravirel.app.gjdrwy.utils.UserPrefs;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final PersonalCenterActivity activity;

    LogoutConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserPrefs.saveLoginMode(activity, false);
        MHActivityManagerUtil.getInstance().finishAll();
    }
}
