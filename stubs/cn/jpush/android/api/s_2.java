// Stand-in for the obfuscated JPush SDK class that runs a service action in the push service:
// the action is only recorded in CALLS.
package cn.jpush.android.api;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.push.action.ActionBase;

public final class s_2 {

    public static final List<ActionBase> CALLS = new CopyOnWriteArrayList<ActionBase>();

    public static void a(Context context, ActionBase action) {
        CALLS.add(action);
    }
}
