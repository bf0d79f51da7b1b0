/*
 * Turns the binder from a service connection into a CustomTabsService and hands it, with the
 * component name, to the subclass through onServiceReady. A binder whose local interface for the
 * custom tabs descriptor is a CustomTabsService is used directly. Any other non-null binder is
 * wrapped in a new proxy, and a null binder gives a null service.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.common.CacheStore;

import customtabs.CustomTabsService;
import customtabs.CustomTabsServiceProxy;
import customtabs.CustomTabsServiceStub;

public abstract class SessionServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = CustomTabsServiceStub.interfaceCode;
        CustomTabsService customTabsService;

        if (iBinder == null) {
            customTabsService = null;
        } else {
            IInterface iInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iInterface != null && iInterface instanceof CustomTabsService) {
                customTabsService = (CustomTabsService) iInterface;
            } else {
                // Remote service: wrap the binder in a proxy.
                CustomTabsServiceProxy proxy = new CustomTabsServiceProxy();
                proxy.binder = iBinder;
                customTabsService = proxy;
            }
        }

        // The service and component name travel together in a CacheStore, and ServiceUnbinder
        // reads the service back from its value field.
        CacheStore cacheStore = new CacheStore(
                28,
                customTabsService,
                componentName
        );
        onServiceReady(cacheStore);
    }

    /**
     * Called once for each onServiceConnected, with a store whose service may be null.
     */
    public abstract void onServiceReady(CacheStore store);
}
