// Stand-in for the JPush SDK's shared connection state.
package cn.jpush.android.service;

public final class ConnectionState {
    public static volatile boolean networkAvailable;
}
