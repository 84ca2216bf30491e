// Stand-in for the JPush SDK action that opens an activity or installs a downloaded apk:
// ActionBase accepts it and its execute() only records it in ActionBase.EXECUTED.
package app.push.action;

public final class ActivityAction extends ActionBase {

    /** Path of the downloaded apk the receiver hands to the installer. */
    public String apkPath;

    /** Also needs an apk path, which the receiver opens. */
    @Override
    public boolean isValid() {
        return super.isValid() && apkPath != null && !apkPath.isEmpty();
    }
}
