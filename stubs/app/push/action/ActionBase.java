// Stand-in for the JPush SDK's push action base class (the SDK cannot be had): the fields the
// dispatcher and receiver set and read, parse() handing the JSON to the subclass, and a record of
// executed actions (the real ones would reach the push service). A subclass that reads no keys of
// its own accepts the action, and its execute() only records it in EXECUTED.
package app.push.action;

import android.content.Context;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public abstract class ActionBase implements Serializable {

    /** Actions whose execute() ran in a stand-in subclass; tests may read and clear it. */
    public static final List<ActionBase> EXECUTED = new CopyOnWriteArrayList<ActionBase>();

    public String messageId;
    public int messageType;
    public int type;
    public boolean handled;
    public boolean hideSender;
    public int flags;
    public String source;
    public String extraInfo;
    public int option;
    public String pushId;

    public boolean parse(Context context, JSONObject json) {
        return json != null && onParse(context, json);
    }

    protected boolean onParse(Context context, JSONObject json) {
        return true;
    }

    public void execute(Context context) {
        EXECUTED.add(this);
    }

    /** Valid when it carries a message or push id. */
    public boolean isValid() {
        return !(messageId == null || messageId.isEmpty()) || !(pushId == null || pushId.isEmpty());
    }
}
