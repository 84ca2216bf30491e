// Stand-in for the obfuscated JPush SDK class that starts a service action once the network is up:
// the action is only recorded in CALLS.
package cn.jpush.android.service;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.push.action.ActionBase;

public final class a_2 {

    public static final List<ActionBase> CALLS = new CopyOnWriteArrayList<ActionBase>();

    public static void a(Context context, ActionBase action) {
        CALLS.add(action);
    }
}
