/*
 * Routes each incoming broadcast by its action string to push-service work: restarting the service
 * and connection, parsing and reporting URI-based results, opening an installer for a received
 * action, turning a payload into a dispatched notification, showing styled toasts or
 * rebroadcasting messages under a permission, and tracking connectivity changes. Action names,
 * extra keys and log texts all come from a static table built once when the class loads. Branches
 * report progress codes to ErrorReporter keyed by a push id. Connectivity changes update the
 * shared ConnectionState.networkAvailable flag and NetworkUtils state.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

import app.push.action.ActionBase;
import app.push.action.ActivityAction;
import app.push.action.NotificationInfo;
import app.push.action.ResultParser;
import app.push.network.ErrorReporter;
import app.push.network.PushDispatcher;
import util.Logger;
import util.NetworkUtils;
import util.ServiceControl;
import util.StringUtils;
import cn.jpush.android.AppGuard;
import cn.jpush.android.api.PushActionHelper;

public class PushReceiver extends BroadcastReceiver {

	/**
	 * Constants read by fixed index throughout onReceive; index 0 is the log tag in every
	 * Logger.info and Logger.warn call here.
	 */
	private static final String[] STRINGS;

	/**
	 * Static slot set to null at class load; this class neither reads nor writes it anywhere else.
	 */
	public static ActionBase currentMessage;

	static {
		STRINGS = new String[] {
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""), decode(""),
				decode("") };
		currentMessage = null;
	}

	// xor-decodes an obfuscated literal with a five-value cycling key
	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int i = 0;
		while (i < cs.length) {
			int key;
			// The key depends on the position modulo 5, so positions 0, 5 and 10 share one key;
			// XOR is its own inverse, so decoding a result again returns the input.
			switch (i % 5) {
			case 0:
				key = 15;
				break;
			case 1:
				key = 53;
				break;
			case 2:
				key = 7;
				break;
			case 3:
				key = 77;
				break;
			default:
				key = 49;
				break;
			}
			cs[i] = (char) (key ^ cs[i]);
			i++;
		}
		// Interning lets equal decoded constants share one String instance.
		return new String(cs).intern();
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		if (intent == null) {
			Logger.warn(STRINGS[0], STRINGS[18]);
			return;
		}

		String action;
		try {
			action = intent.getAction();

			Logger.info(STRINGS[0], STRINGS[9] + action);
		} catch (NullPointerException e) {
			Logger.warn(STRINGS[0], STRINGS[8]);
			return;
		}

		// Every action is dropped unless AppGuard.check accepts the application context, so no
		// branch runs before this gate.
		boolean bOk = AppGuard.check(context.getApplicationContext());
		if (!bOk) {
			return;
		}

		if (action.equals(STRINGS[30])) {
			ServiceControl.restart(context);
			// The connection is started only after the service restart, with a delay argument of
			// 500.
			ConnectionController.start(context, 500);
		} else if (action.equals(STRINGS[14])) {
			String uri = intent.getDataString();
			if (uri == null) {
				Logger.warn(STRINGS[0], action + STRINGS[42]);
			} else {
				// Only trimmed URIs longer than 8 characters that start with the prefix constant
				// are handled; the first 8 characters are then cut off, so parsing and reporting
				// see only the remainder.
				if (uri.trim().length() > 8
						&& uri.startsWith(STRINGS[2])) {
					uri = uri.substring(8);
					// parse the uri
					String result = ResultParser.parseResult(context, uri);

					// report
					ErrorReporter.report(context, UriParser.parse(uri));

					try {
						if (TextUtils.isEmpty(result))
							return;

						// The result is split into push id, product and target; missing fields
						// stay empty. With one field, product and target are empty, so
						// performAction receives the push id.
						String[] results = result.split("");
						if (results.length > 0) {
							String pushId = results[0];
							// Status 1002 is reported for each parsed push id before the product
							// is checked.
							ErrorReporter.reportStatus(pushId, 1002, null,
									context);
							String product = "", target = "";
							if (results.length >= 2) {
								product = results[1];
							}
							if (results.length >= 3) {
								target = results[2];
							}

							Logger.traceVerbose();
							// The allowance check is skipped when the product equals the constant
							// at index 12; a failed check reports 1100, yet the action below still
							// runs.
							if (!product.equals(STRINGS[12])
									&& !NetworkUtils.isAllowed(context, uri,
											product)) {
								Logger.traceInfo();
								ErrorReporter.reportStatus(pushId, 1100, null,
										context);
							}
							PushActionHelper
									.performAction(
											context,
											StringUtils.isEmpty(target) ? pushId
													: target);
						}
					} catch (Exception e) {
						e.getMessage();
						Logger.traceVerbose();
					}
				} else {
					Logger.warn(STRINGS[0], STRINGS[44] + uri);
				}
			}
		} else if (action.equals(STRINGS[26])) {
			String uri = intent.getDataString();
			if (uri == null) {
				Logger.warn(STRINGS[0], action + STRINGS[42]);
			} else {
				if (uri.trim().length() > 8
						&& uri.startsWith(STRINGS[2])) {
					uri = uri.substring(8);

					// report
					ErrorReporter.report(context, UriParser.parseAction(uri));
				} else {
					Logger.warn(STRINGS[0], STRINGS[44] + uri);
				}
			}
		} else if (action.equals(STRINGS[41])) {
			ConnectionController.startNow(context);
		} else if (action.equals(STRINGS[6])) {
			ActionBase actionBase = (ActionBase) intent
					.getSerializableExtra(STRINGS[49]);
			if (actionBase == null || !actionBase.isValid())
				return;
			ErrorReporter.reportStatus(actionBase.pushId, 1015, null, context);
			ActivityAction activityAction = (ActivityAction) actionBase;
			// The installer intent points at the APK path held by the action and needs
			// FLAG_ACTIVITY_NEW_TASK because it is started from a receiver context with no
			// activity task.
			Intent installIntent = new Intent();
			installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installIntent.setAction(STRINGS[19]);
			installIntent.setDataAndType(Uri.fromFile(new File(activityAction.apkPath)),
					STRINGS[10]);
			context.startActivity(installIntent);

		} else if (action.startsWith(STRINGS[29])) {
			// appState is 0 when the extra is absent; only in state 0 is the message dropped while
			// the controller is busy or no network is connected, and any other state proceeds
			// regardless.
			int appState = intent.getIntExtra(STRINGS[50], 0);

			Logger.traceInfo();
			if (appState == 0) {
				if (ConnectionController.isBusy(context)) {
					Logger.traceNotice();
					return;
				}

				if (!NetworkUtils.isConnected(context)) {
					Logger.traceNotice();
					return;
				}
			}

			String payload = intent.getStringExtra(STRINGS[25]);
			if (!StringUtils.isEmpty(payload)) {
				String from = intent.getStringExtra(STRINGS[21]);
				String collapseKey = intent
						.getStringExtra(STRINGS[36]);

				// create message
				NotificationInfo notiInfo = PushDispatcher.createMessage(context,
						payload, intent.getStringExtra(STRINGS[48]), from, collapseKey);
				// A null message leaves the broadcast alone; otherwise the broadcast is aborted
				// even when needsDisplay is false, which stops ordered delivery to later
				// receivers.
				if (notiInfo == null) {
					Logger.traceWarn();
				} else {
					// dispatch
					if (notiInfo.needsDisplay) {
						notiInfo.handled = true;
						PushDispatcher.dispatchMessage(context, notiInfo);
					}
					this.abortBroadcast(); // intercept
				}
			}
		} else if (action.startsWith(STRINGS[27])) {
			boolean isToast = intent.getBooleanExtra(STRINGS[13],
					false);

			if (isToast) { // show toast
				String text = intent
						.getStringExtra(STRINGS[7]);
				int duration = intent
						.getIntExtra(STRINGS[39], -1);
				// A duration of -1, the default when the extra is missing, selects a plain toast
				// whose text is replaced by the font extra when that is non-empty.
				if (duration == -1) {
					String font = intent
							.getStringExtra(STRINGS[4]);
					Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
					View view = toast.getView();
					// Styling applies only when the toast view is a LinearLayout whose first child
					// is a TextView; otherwise the toast is shown unstyled.
					if (view instanceof LinearLayout) {
						View child = ((LinearLayout) view).getChildAt(0);
						if (child instanceof TextView) {
							TextView tv = (TextView) child;
							if (!StringUtils.isEmpty(font)) {
								tv.setText(font);
							}
							tv.setTextSize(13.0f);
						}
					}
					toast.show();
				} else {
					if (StringUtils.isEmpty(text))
						return;
					String prefix = STRINGS[16];
					String srcName = STRINGS[46], srcBundle = STRINGS[24];
					String dstName = STRINGS[43];
					// Durations 1 and 2 pick alternate source and destination names; any other
					// value keeps the defaults, and srcBundle is the same in every case.
					switch (duration) {
					case 1:
						srcName = STRINGS[40];
						srcBundle = STRINGS[24];
						dstName = STRINGS[11];
						break;
					case 2:
						srcName = STRINGS[3];
						srcBundle = STRINGS[24];
						dstName = STRINGS[37];
						break;
					default:
						break;
					}
					StringBuilder builder = new StringBuilder();
					builder.append(prefix).append(text).append(srcName)
							.append(srcBundle).append(dstName)
							.append(STRINGS[32]);
					SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
							builder);
					// highlight the message text
					int start = prefix.length();
					int end = start + text.length();
					ForegroundColorSpan span = new ForegroundColorSpan(0xff3197ff);
					spanBuilder.setSpan(span, start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					// highlight the source name, skipping two chars at each side
					start = end + 2;
					end = start + srcName.length() - 2;
					span = new ForegroundColorSpan(0xff3197ff);
					spanBuilder.setSpan(span, start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					// highlight the destination name after the source bundle
					start = end + srcBundle.length();
					end = start + dstName.length();
					span = new ForegroundColorSpan(0xff3197ff);
					spanBuilder.setSpan(span, start, end,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					// The toast is created with the plain text, then its TextView receives the
					// spanned string so the highlights appear.
					Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
					View view = toast.getView();
					if (view instanceof LinearLayout) {
						View child = ((LinearLayout) view).getChildAt(0);
						if (child instanceof TextView) {
							TextView tv = (TextView) child;
							if (spanBuilder != null) {
								tv.setText(spanBuilder);
							}
							tv.setTextSize(13.0f);
						}
					}
					toast.show();
				}
			} else {
				String message = intent.getStringExtra(STRINGS[1]);
				if (!StringUtils.isEmpty(message)) {
					String pushId = intent
							.getStringExtra(STRINGS[33]);
					Logger.traceInfo();
					// Only an empty push id skips the 1000 report; a null id still reaches
					// reportStatus.
					if (!"".equals(pushId)){
						ErrorReporter.reportStatus(pushId, 1000,
								null, context);
					}
				}

				boolean hasPermission = NetworkUtils.hasPermission(context,
						STRINGS[38], true);
				// Without the permission, it is requested and the rebroadcast is skipped for this
				// intent.
				if (!hasPermission) {
					Logger.info(STRINGS[0], STRINGS[15]);
					NetworkUtils.requestPermission(context);
				} else {
					Intent local = new Intent(STRINGS[38]);
					// extract extra from source into new one
					local.putExtras(intent.getExtras());

					String category = intent
							.getStringExtra(STRINGS[20]);

					if (StringUtils.isEmpty(category)) {
						category = context.getPackageName(); // default
					}
					local.addCategory(category);
					Logger.traceNotice();
					// Receivers must hold the permission formed from the category plus the suffix
					// constant.
					context.sendBroadcast(local,
							category + STRINGS[34]);
				}
			}
		} else if (action.equalsIgnoreCase(STRINGS[22])) {
			NetworkInfo netInfo = (NetworkInfo) intent
					.getParcelableExtra(STRINGS[47]);

			if (netInfo == null) {
				Logger.traceWarn();
				return;
			}

			Logger.traceInfo();

			// MMS and SUPL network types are ignored. The boolean extra at index 28 takes
			// precedence over the reported state; CONNECTED also resumes pending downloads, and
			// any other state counts as disconnected without notifying the controller.
			if (ConnectivityManager.TYPE_MOBILE_MMS != netInfo.getType()
					&& ConnectivityManager.TYPE_MOBILE_SUPL != netInfo.getType()) {
				boolean connected;
				if (intent.getBooleanExtra(STRINGS[28], false)) {
					Logger.traceInfo();
					ConnectionState.networkAvailable = false;
					ConnectionController.onNetworkDisconnected(context);
					connected = false;
				} else if (NetworkInfo.State.CONNECTED == netInfo.getState()) {
					Logger.traceInfo();
					ConnectionController.onNetworkConnected(context);
					ConnectionState.networkAvailable = true;
					if (DownloadService.hasPendingDownloads()) {
						DownloadService.resumeDownloads(context);
					}
					connected = true;
				} else if (NetworkInfo.State.DISCONNECTED == netInfo.getState()) {
					Logger.traceInfo();
					ConnectionState.networkAvailable = false;
					ConnectionController.onNetworkDisconnected(context);
					connected = false;
				} else {
					connected = false;
					Logger.traceInfo();
				}
				// Every handled path stores its connected result, including the unknown-state case
				// as false.
				NetworkUtils.setNetworkConnected(context, connected);
			} else {
				Logger.traceInfo();
			}
		}
	}
}
