/*
 * Turns a JSON push payload into an executed action. createMessage builds a NotificationInfo from
 * the payload's fields and dispatchMessage later runs it, while processMessage parses and runs a
 * payload in one step. Both runners branch on the message type. Type 2 names a host that is
 * checked against a pattern and fetched on a ResolveThread, whose response re-enters
 * processMessage. Accepted action types carry a nested object whose integer selects ReportAction,
 * ActivityAction, ServiceAction or BrowserAction, which is then parsed and executed. JSON keys,
 * the host pattern and a status string come from the strings table, and failures are reported to
 * ErrorReporter with code 996.
 */
package app.push.network;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

import app.push.action.ActionBase;
import app.push.action.ActivityAction;
import app.push.action.BrowserAction;
import app.push.action.NotificationInfo;
import app.push.action.PushTask;
import app.push.action.ReportAction;
import app.push.action.ServiceAction;

import app.push.util.Logger;
import app.push.util.NetworkUtils;
import app.push.util.StringUtils;

public final class PushDispatcher {

    /**
     * Table of 29 keys and patterns, filled once by the static initializer before any method of
     * the class runs.
     */
    private static final String[] strings;

    private static Queue<PushTask> pendingTasks = new LinkedList<PushTask>();

    /**
     * Returns null instead of throwing when strJson is not valid JSON, after reporting code 996
     * against messageId; every caller must check for null.
     */
    private static JSONObject parseJsonObject(Context ctx, String messageId, String strJson) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            Logger.exception();
            ErrorReporter.report(messageId, 996, null, ctx);
        }
        return jsonObject;
    }

    /**
     * Returns the object stored under key, or null in four cases. A null jsonObject is reported as
     * 996. An empty key is only logged. An absent or JSON-null value returns null without any
     * report. A value that is not an object is reported as 996.
     */
    public static JSONObject getNestedObject(Context ctx, String msgId, JSONObject jsonObject, String key) {
    	JSONObject nestedObject = null;
    	
        if (jsonObject == null){
            Logger.warn();
            ErrorReporter.report(msgId, 996, null, ctx);
        } else if (TextUtils.isEmpty(key)) {
            Logger.warn();
        } else {
            try {
                if (!jsonObject.isNull(key))
                    nestedObject = jsonObject.getJSONObject(key);
            } catch (JSONException e) {
                Logger.exception();
                ErrorReporter.report(msgId, 996, null, ctx);
            }
        }
        return nestedObject;
    }

    /**
     * Builds a NotificationInfo from a payload without running it. Returns null when msgInfo is
     * empty or not valid JSON. A null context throws IllegalArgumentException before any other
     * check.
     */
    public static NotificationInfo createMessage(Context context, String msgInfo,
                                                  String msgSource, String appID, String defaultMessageId){
        NotificationInfo notiInfo = null;
        Logger.debug();

        if (context == null)
            throw new IllegalArgumentException(PushDispatcher.strings[0]);

        if (TextUtils.isEmpty(msgInfo)) {
            Logger.error();
            // No message id can be read yet, so the report uses a fixed id from the table.
            ErrorReporter.report(PushDispatcher.strings[7], 996, null, context);
        } else {
            // Parse failures are reported against a fixed id from the table, because the payload's
            // own id is not yet known.
            JSONObject jsonObject = PushDispatcher.parseJsonObject(context, PushDispatcher.strings[20], msgInfo);
            if (jsonObject == null)
                Logger.debug();
            else {
                String msgId = jsonObject.optString(PushDispatcher.strings[5], "");

                String messageId;
                // The id is chosen in this order: the payload's first id field, then
                // defaultMessageId, then a second id field. For example, a payload lacking the
                // first field with a non-empty defaultMessageId uses defaultMessageId, and the
                // second field is never read.
                if (StringUtils.isEmpty(msgId))
                    messageId = defaultMessageId;
                else
                    messageId = msgId;

                if (StringUtils.isEmpty(messageId)) {
                    messageId = jsonObject.optString(PushDispatcher.strings[6], "");
                }

                Logger.debug();

                int flags = 0;

                // Flags are read only when this value is exactly 1, which also sets hideSender.
                // Any other value leaves flags at 0 and hideSender false.
                int notiFlags = jsonObject.optInt(PushDispatcher.strings[25], 0);

                boolean hideSender = false;

                if (notiFlags == 1) {
                    hideSender = true;
                    flags = jsonObject.optInt(PushDispatcher.strings[14], 0);
                }

                notiInfo = new NotificationInfo();

                notiInfo.messageId = messageId;
                // A missing type defaults to 3, which dispatchMessage treats as an action-bearing
                // type. processMessage instead defaults a missing type to -1 and drops the
                // payload.
                notiInfo.messageType = jsonObject.optInt(PushDispatcher.strings[4], 3);
                notiInfo.hideSender = hideSender;
                notiInfo.flags = flags;
                notiInfo.option = jsonObject.optInt(PushDispatcher.strings[23], 0);
                notiInfo.extendedInfo = jsonObject.optString(PushDispatcher.strings[22], "");
                notiInfo.label = jsonObject.optString(PushDispatcher.strings[17], "");
                notiInfo.summary = jsonObject.optString(PushDispatcher.strings[24], "");
                notiInfo.tag = jsonObject.optString(PushDispatcher.strings[18], "");
                // The parsed object is kept so dispatchMessage can later read the host or the
                // nested action without parsing again.
                notiInfo.json = jsonObject;
                notiInfo.source = msgSource;
                notiInfo.appId = appID;
                notiInfo.extraInfo = jsonObject.optString(PushDispatcher.strings[19], "");

                // The nested object is looked up only when the extended-info string is non-empty.
                // setExtended(true) is called only when that lookup returns an object, so a
                // missing or non-object value leaves extendedValue and extendedType unset.
                if (!StringUtils.isEmpty(notiInfo.extendedInfo)) {
                    JSONObject customContentObject = PushDispatcher.getNestedObject(context, messageId, jsonObject, PushDispatcher.strings[26]);
                    if (customContentObject != null) {
                        notiInfo.extendedValue = customContentObject.optString(PushDispatcher.strings[15], "");
                        notiInfo.extendedType = customContentObject.optString(PushDispatcher.strings[21], "");
                        notiInfo.setExtended(true);
                    }
                }
            }
        }

        return notiInfo;
    }

    /**
     * Parses and runs a payload in one call; it also receives the responses that ResolveThread
     * fetches. Empty text or invalid JSON returns without running anything, and a null context
     * throws.
     */
    public static void processMessage(Context context, String msgInfo) {
        Logger.verbose();

        if (context == null)
            throw new IllegalArgumentException(PushDispatcher.strings[0]);

        if (TextUtils.isEmpty(msgInfo)) {
            Logger.error();
            return;
        }
        // Parse failures are reported against a fixed id, because the payload's id cannot be read
        // yet.
        JSONObject jsonObject = parseJsonObject(context, PushDispatcher.strings[7], msgInfo);
        if (jsonObject == null)
            return;

        String msgId = jsonObject.optString(PushDispatcher.strings[5], "");

        // No default id is passed here, so the second id field is the only fallback and msgId may
        // stay empty.
        if (StringUtils.isEmpty(msgId))
            msgId = jsonObject.optString(PushDispatcher.strings[6], "");

        // Only types 2 and 1 lead anywhere here. Any other value, including the -1 default for a
        // missing key, ends the call silently because actionObj stays null.
        int msgType = jsonObject.optInt(PushDispatcher.strings[4], -1);
        if (msgType == 2) {
            // For type 2, the key that holds the action object for type 1 holds a host string
            // instead; surrounding spaces are trimmed before validation.
            String host = jsonObject.optString(PushDispatcher.strings[3], "").trim();
            if (isValidHost(host))
                startResolveThread(context, host, msgId);
            else {
                Logger.debug();
                ErrorReporter.report(msgId, 996, null, context);
            }
            // The host branch returns at once. The fetch runs on its own thread and its result
            // arrives later through processMessage.
            return;
        }

        JSONObject actionObj = null;

        if (msgType == 1)
            actionObj = getNestedObject(context, msgId, jsonObject, PushDispatcher.strings[3]);

        if (actionObj == null)
            return;
        // The action kind picks the class. A missing key gives -1, which falls to the default
        // branch and is reported as 996.
        int actionType = actionObj.optInt(PushDispatcher.strings[8], -1);

        ActionBase actionBase;

        switch (actionType){
            case 0:
                actionBase = new ReportAction();
                break;

            case 1:
                actionBase = new ActivityAction();
                break;

            case 2:
                actionBase = new ServiceAction();
                break;

            case 3:
                actionBase = new BrowserAction();
                break;

            default:
                Logger.warn();
                ErrorReporter.report(msgId, 996, null, context);
                return;
        }
        // parse runs before messageId, messageType and type are set from this message, so the
        // action cannot see them while parsing. type is then overwritten with actionType,
        // replacing the value the constructor set.
        boolean isParsed = actionBase.parse(context, actionObj);
        Logger.verbose();
        actionBase.messageId = msgId;
        actionBase.messageType = msgType;
        actionBase.type = actionType;
        // The action is executed only when parse returns true; otherwise it is logged and dropped.
        if (isParsed) {
            actionBase.execute(context);
            Logger.verbose();
            return;
        } else {
            Logger.warn();
            return;
        }
    }

    /**
     * Runs a NotificationInfo built by createMessage. Unlike processMessage, it accepts types 1, 3
     * and 4 as action-bearing and reports any other type as 996. notiInfo and its json are
     * dereferenced without checks, so both must be non-null.
     */
    public static void dispatchMessage(Context context, NotificationInfo notiInfo) {
        Logger.verbose();

        if (context == null)
            throw new IllegalArgumentException(PushDispatcher.strings[0]);
        int msgType = notiInfo.messageType;
        JSONObject jsonObject = notiInfo.json;
        String msgId = notiInfo.messageId;

        if (msgType == 2) {
            String host = jsonObject.optString(PushDispatcher.strings[3], "").trim();
            if (isValidHost(host))
                startResolveThread(context, host, msgId);
            else {
                Logger.debug();
                ErrorReporter.report(msgId, 996, null, context);
            }
        } else if (msgType == 1 || msgType == 3 || msgType == 4) {
            // A missing or non-object action value is only logged here; any report comes from
            // getNestedObject itself.
            JSONObject actionObj = getNestedObject(context, msgId, jsonObject, PushDispatcher.strings[3]);
            if (actionObj == null)
                Logger.debug();
            else {
                int actionType = actionObj.optInt(PushDispatcher.strings[8], -1);

                ActionBase actionBase;

                switch (actionType){
                    case 0:
                        actionBase = new ReportAction();
                        break;

                    case 1:
                        actionBase = new ActivityAction();
                        break;

                    case 2:
                        actionBase = new ServiceAction();
                        break;

                    case 3:
                        actionBase = new BrowserAction();
                        break;

                    default:
                        Logger.warn();
                        ErrorReporter.report(msgId, 996, null, context);
                        return;
                }

                // Unlike processMessage, the message fields and the notification's handled,
                // hideSender, flags, source, extraInfo and option values are copied before parse,
                // so the action already has them while parsing.
                actionBase.messageId = msgId;
                actionBase.messageType = msgType;
                actionBase.type = actionType;
                actionBase.handled = notiInfo.handled;
                actionBase.hideSender = notiInfo.hideSender;
                actionBase.flags = notiInfo.flags;
                actionBase.source = notiInfo.source;
                actionBase.extraInfo = notiInfo.extraInfo;
                actionBase.option = notiInfo.option;

                boolean isParsed = actionBase.parse(context, actionObj);
                Logger.verbose();
                if (isParsed) {
                    actionBase.execute(context);
                    Logger.verbose();
                } else {
                    Logger.warn();
                }
            }
        } else {
            Logger.debug();
            ErrorReporter.report(msgId, 996, null, context);
        }
    }
    
    /**
     * Returns false without logging for null or empty input. Otherwise the trimmed host must match
     * the table's pattern as a whole, because String.matches anchors the pattern at both ends.
     */
    public static boolean isValidHost(String host) {
        boolean isValid = false;
        if (TextUtils.isEmpty(host))
            return isValid;

        // Trimming here keeps the result independent of whether the caller already trimmed the
        // host.
        host = host.trim();
        isValid = host.matches(PushDispatcher.strings[11]);
        if (!isValid) {
            Logger.warn();
        }
        return isValid;
    }

    /**
     * Returns true only for foreground delivery. showType 0 always shows, showType 1 shows only
     * when NetworkUtils.getStatus equals the table's status string ignoring case, and any other
     * showType never shows. For example, isForegroundDelivery false gives false for every
     * showType.
     */
    public static boolean shouldShowNow(boolean isForegroundDelivery, int showType, Context context){
        boolean shouldShow = false;

        // The status is fetched even when isForegroundDelivery is false, so getStatus runs on
        // every call.
        boolean statusMatches = PushDispatcher.strings[28].equalsIgnoreCase(NetworkUtils.getStatus(context));

        if ( (isForegroundDelivery && showType == 0) || (isForegroundDelivery && showType == 1 && statusMatches) )
            shouldShow = true;

        return shouldShow;
    }

    /**
     * Each call starts a separate ResolveThread. The context is checked again because the thread
     * keeps it and uses it after this method returns.
     */
    private static void startResolveThread(Context context, String host, String msgId) {

        Logger.verbose();
        if (context == null)
            throw new IllegalArgumentException(PushDispatcher.strings[0]);
        (new ResolveThread(host, context, msgId)).start();
    }

    static {
        // 29 slots. The default branch (idxCase -1) fills slot 0, then each case n fills slot n +
        // 1 and moves on, until case 27 fills slot 28 and leaves the loop.
        String PushDispatcher_strings[] = new String[29];
        int idx = 0;
        String encoded = "";
        int idxCase = -1;

        // Each entry is XOR-decoded with a repeating five-character key
        decode:
        while(true)
        {
            char chars[] = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            // State 1 checks whether every character is done, and state 0 XORs the character at
            // pos, so each character is processed once before the string is stored.
            int state = length == 1 ? 0 : 1;
            while(true)
            {
                if(state == 0)
                {
                    int keyIndex = pos;
                    char target[] = chars;
                    while(true)
                    {
                        char original = target[pos];
                        char key;
                        // keyIndex equals pos when this loop is entered, so the key depends only
                        // on the character's position.
                        switch(keyIndex % 5)
                        {
                            default:
                                key = 'H';
                                break;

                            case 0:
                                key = '\023';
                                break;

                            case 1:
                                key = '0';
                                break;

                            case 2:
                                key = '8';
                                break;

                            case 3:
                                key = '}';
                                break;
                        }
                        target[pos] = (char)(key ^ original);
                        pos = keyIndex + 1;
                        if(length != 0)
                            break;
                        target = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                if(length <= pos)
                {
                    // intern makes equal decoded strings share one String instance.
                    String value = (new String(chars)).intern();
                    switch(idxCase)
                    {
                        default:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 0;
                            idx = 1;
                            continue decode;

                        case 0:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 1;
                            idx = 2;
                            continue decode;

                        case 1:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 2;
                            idx = 3;
                            continue decode;

                        case 2:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 3;
                            idx = 4;
                            continue decode;

                        case 3:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 4;
                            idx = 5;
                            continue decode;

                        case 4:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 5;
                            idx = 6;
                            continue decode;

                        case 5:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 6;
                            idx = 7;
                            continue decode;

                        case 6:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 7;
                            idx = 8;
                            continue decode;

                        case 7:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 8;
                            idx = 9;
                            continue decode;

                        case 8:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 9;
                            idx = 10;
                            continue decode;

                        case 9:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 10;
                            idx = 11;
                            continue decode;

                        case 10:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 11;
                            idx = 12;
                            continue decode;

                        case 11:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 12;
                            idx = 13;
                            continue decode;

                        case 12:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 13;
                            idx = 14;
                            continue decode;

                        case 13:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 14;
                            idx = 15;
                            continue decode;

                        case 14:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 15;
                            idx = 16;
                            continue decode;

                        case 15:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 16;
                            idx = 17;
                            continue decode;

                        case 16:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 17;
                            idx = 18;
                            continue decode;

                        case 17:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 18;
                            idx = 19;
                            continue decode;

                        case 18:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 19;
                            idx = 20;
                            continue decode;

                        case 19:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 20;
                            idx = 21;
                            continue decode;

                        case 20:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 21;
                            idx = 22;
                            continue decode;

                        case 21:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 22;
                            idx = 23;
                            continue decode;

                        case 22:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 23;
                            idx = 24;
                            continue decode;

                        case 23:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 24;
                            idx = 25;
                            continue decode;

                        case 24:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 25;
                            idx = 26;
                            continue decode;

                        case 25:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 26;
                            idx = 27;
                            continue decode;

                        case 26:
                            PushDispatcher_strings[idx] = value;
                            encoded = "";
                            idxCase = 27;
                            idx = 28;
                            continue decode;

                        case 27:
                            PushDispatcher_strings[idx] = value;
                            break decode;
                    }
                }
                state = 0;
            }
        }
        // The field is assigned only after all 29 slots are filled.
        strings = PushDispatcher_strings;
    }

}
