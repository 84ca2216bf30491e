// Stand-in for the JPush SDK's notification message: the fields PushDispatcher.createMessage
// fills and PushReceiver reads.
package app.push.action;

import org.json.JSONObject;

public class NotificationInfo {

    public String messageId;
    public int messageType;
    public boolean hideSender;
    public int flags;
    public int option;
    public String extendedInfo;
    public String label;
    public String summary;
    public String tag;
    public JSONObject json;
    public String source;
    public String appId;
    public String extraInfo;
    public String extendedValue;
    public String extendedType;
    public boolean extended;
    /** A received notification is shown (dispatched) unless cleared. */
    public boolean needsDisplay = true;
    public boolean handled;

    public void setExtended(boolean extended) {
        this.extended = extended;
    }
}
