package com.dravirel.app.gjdrwy.activity;

import android.content.DialogInterface;

import com.dravirel.app.gjdrwy.utils.AppManager;
import com.dravirel.app.gjdrwy.utils.UserPreferences;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final PersonalCenterActivity activity;

    LogoutConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserPreferences.setLoggedIn(activity, false);
        AppManager.finishAllActivities();
    }
}
