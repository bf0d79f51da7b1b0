/*
 * A RemoteProxy over a binder, descriptor and code, adding nothing of its own.
 */
package app.sync2;

import android.os.IBinder;

import app.ui2.RemoteProxy;

public final class RemoteProxyClient extends RemoteProxy {
    public RemoteProxyClient(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
