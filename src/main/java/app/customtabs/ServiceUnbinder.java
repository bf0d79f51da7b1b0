/*
 * Once the custom tabs service connects, this connection calls warmup on it when it is a
 * CustomTabsServiceProxy and then unbinds itself from the context it was given, so the binding
 * lasts only that one callback.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import app.common.CacheStore;

import customtabs.CustomTabsService;
import customtabs.CustomTabsServiceProxy;

public final class ServiceUnbinder extends SessionServiceConnection {
    public final Context context;

    public ServiceUnbinder(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceReady(CacheStore store) {
        try {
            CustomTabsService customTabsService = (CustomTabsService) store.value;
            if (customTabsService instanceof CustomTabsServiceProxy) {
                ((CustomTabsServiceProxy) customTabsService).warmup();
            }
        } catch (RemoteException remoteException) {
            // A failed warm-up is ignored; the service is unbound either way.
        }
        this.context.unbindService(this);
    }

    /**
     * Nothing to do here: the binding is already released in onServiceReady.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
