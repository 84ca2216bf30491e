/*
 * Holds an action of type 2 read from a push message's JSON and runs it. onParse copies an integer
 * kind and four string fields out of the JSON, using key names from the strings table that the
 * static initializer fills when the class loads. execute first reports code 0x3e3 for the message.
 * It then hands the whole action to one of two external helpers chosen by actionType: kind 0 only
 * when NetworkUtils reports the network available, kind 1 without condition, and any other kind is
 * only logged.
 */
package app.push.action;

import android.content.Context;

import org.json.JSONObject;

import app.push.network.ErrorReporter;
import app.push.util.Logger;
import app.push.util.NetworkUtils;

public final class ServiceAction extends ActionBase {

    /**
     * Key names for the JSON fields, filled once by the static initializer; onParse reads entries
     * 1 to 5.
     */
    private static final String[] strings;
    public String payload;
    public String extra;
    public String packageName;
    public String intentUri;
    public String pendingData;

    /**
     * Chooses the helper in execute. A missing key gives 0, so an action without this field takes
     * the network-gated path.
     */
    public int actionType;

    public ServiceAction() {
        // Type 2 is the value PushDispatcher uses to choose this class, and PushDispatcher
        // overwrites type with that same value after parsing.
        this.type = 2;
    }

    @Override
    public final boolean onParse(Context ctx, JSONObject json) {
        Logger.verbose();
        // Missing keys fall back to 0 or the empty string, so no field can make parsing fail.
        this.actionType = json.optInt(ServiceAction.strings[4], 0);
        this.payload = json.optString(ServiceAction.strings[1], "");
        this.extra = json.optString(ServiceAction.strings[5], "");
        this.packageName = json.optString(ServiceAction.strings[2], "");
        this.intentUri = json.optString(ServiceAction.strings[3], "");
        // Returning true without condition means PushDispatcher always goes on to call execute for
        // this action.
        return true;
    }

    @Override
    public final void execute(Context context) {
        Logger.verbose();
        // The report is sent before the kind is checked, so it goes out even when the kind is
        // unknown or the network is down.
        ErrorReporter.report(this.messageId, 0x3e3, null, context);

        if (this.actionType == 0) {
            // With no network the action is dropped with no retry and no further report.
            if (NetworkUtils.isAvailable(context))
                cn.jpush.android.service.a_2.a(context, this);
        } else {
            if (actionType == 1) {
                cn.jpush.android.api.s_2.a(context, this);
            } else {
                Logger.debug();
            }
        }
    }

    static {
        // Six slots. The counter i starts at -1, so the default branch fills slot 0 first. Cases 0
        // to 3 then fill slots 1 to 4, and case 4 fills slot 5 and leaves the loop.
        String as[] = new String[6];
        int j = 0;
        String s = "";
        int i = -1;
        // Each entry is XOR-decoded with a repeating five-character key
        decode:
        while (true) {
            char chars[] = s.toCharArray();
            int length = chars.length;
            int pos = 0;
            // State 1 checks whether every character has been processed. State 0 XORs the
            // character at pos and then returns to that check, so each character is visited
            // exactly once; a one-character string starts directly in state 0.
            int state = length == 1 ? 0 : 1;
            while (true) {
                if (state == 0) {
                    int keyIndex = pos;
                    char target[] = chars;
                    while (true) {
                        char original = target[pos];
                        char key;
                        // keyIndex equals pos when this loop is entered, so the key depends only
                        // on the character's position in the string.
                        switch (keyIndex % 5) {
                            case 0:
                                key = '3';
                                break;

                            case 1:
                                key = 'X';
                                break;

                            case 2:
                                key = '\001';
                                break;

                            case 3:
                                key = 'q';
                                break;

                            default:
                                key = '8';
                                break;
                        }
                        target[pos] = (char) (key ^ original);
                        pos = keyIndex + 1;
                        if (length != 0)
                            break;
                        target = chars;
                        keyIndex = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                if (length <= pos) {
                    // intern makes equal decoded strings share one String instance.
                    String s1 = (new String(chars)).intern();
                    switch (i) {
                        case 0:
                            as[j] = s1;
                            s = "";
                            i = 1;
                            j = 2;
                            continue decode;

                        case 1:
                            as[j] = s1;
                            s = "";
                            i = 2;
                            j = 3;
                            continue decode;

                        case 2:
                            as[j] = s1;
                            s = "";
                            i = 3;
                            j = 4;
                            continue decode;

                        case 3:
                            as[j] = s1;
                            s = "";
                            i = 4;
                            j = 5;
                            continue decode;

                        case 4:
                            as[j] = s1;
                            break decode;

                        default:
                            as[j] = s1;
                            s = "";
                            i = 0;
                            j = 1;
                            continue decode;
                    }
                }
                state = 0;
            }
        }
        // The field is assigned only after all six slots are filled.
        strings = as;
    }

}
