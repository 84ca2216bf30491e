/*
 * Dismisses the dialog on click and does nothing else; it also keeps the PersonalCenterActivity it
 * was created with.
 */
package com.dravirel.app.gjdrwy.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PersonalCenterActivity activity;

    CancelClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
