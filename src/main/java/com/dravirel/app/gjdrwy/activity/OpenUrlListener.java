/*
 * Confirm handler for LoginActivity's update dialog: on confirm it opens the parsed URI with an
 * ACTION_VIEW intent and then dismisses the activity's updateDialog.
 */
package com.dravirel.app.gjdrwy.activity;

import android.content.Intent;
import android.net.Uri;
import app.dialog.ConfirmDialog;

class OpenUrlListener implements ConfirmDialog.ConfirmListener {

	final LoginActivity activity;

	OpenUrlListener(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onEnsure() {
		Uri uri = Uri.parse("url");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		activity.updateDialog.dismiss();
		
	}
}
