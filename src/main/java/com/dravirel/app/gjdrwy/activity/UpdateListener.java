/*
 * Confirm handler for MasterActivity's update dialog: it opens downloadUrl with an ACTION_VIEW
 * intent and then dismisses updateDialog.
 */
package com.dravirel.app.gjdrwy.activity;

import android.content.Intent;
import android.net.Uri;
import app.dialog.ConfirmDialog;

class UpdateListener implements ConfirmDialog.ConfirmListener {

	final MasterActivity activity;

	UpdateListener(MasterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEnsure() {
		// VersionCallback sets downloadUrl before it calls showUpdateDialog, so the value is
		// present whenever this dialog appears.
		Uri uri = Uri.parse(activity.downloadUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		activity.updateDialog.dismiss();
	}

}
