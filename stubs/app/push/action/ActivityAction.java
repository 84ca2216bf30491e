// Stand-in for the JPush SDK action that opens an activity or installs a downloaded apk:
// parsing accepts the action, execute() only records it in ActionBase.EXECUTED.
package app.push.action;

import android.content.Context;

import org.json.JSONObject;

public final class ActivityAction extends ActionBase {

    /** Path of the downloaded apk the receiver hands to the installer. */
    public String apkPath;

    @Override
    protected boolean onParse(Context context, JSONObject json) {
        return true;
    }

    @Override
    public void execute(Context context) {
        EXECUTED.add(this);
    }

    /** Also needs an apk path, which the receiver opens. */
    @Override
    public boolean isValid() {
        return super.isValid() && apkPath != null && !apkPath.isEmpty();
    }
}
