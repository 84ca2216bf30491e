// Stand-in for the JPush SDK action that reports to the push server: parsing accepts the action,
// execute() only records it in ActionBase.EXECUTED.
package app.push.action;

import android.content.Context;

import org.json.JSONObject;

public final class ReportAction extends ActionBase {

    @Override
    protected boolean onParse(Context context, JSONObject json) {
        return true;
    }

    @Override
    public void execute(Context context) {
        EXECUTED.add(this);
    }
}
