package app.push.network;

import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves its first argument as a host name to an InetAddress on an AsyncTask background thread,
 * returning null when the lookup throws UnknownHostException.
 */
final class HostResolver extends AsyncTask<String, Object, InetAddress> {

    @Override
    protected final InetAddress doInBackground(String[] args) {
        InetAddress address = null;

        String host = args[0];
        try {
			address = InetAddress.getByName(host);
		} catch (UnknownHostException e) {
		}
        return address;
    }
}
