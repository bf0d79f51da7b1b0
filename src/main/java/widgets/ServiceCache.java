/*
 * Keeps a map of services whose every accessor method is synchronized on this instance. getService
 * and keys only read. loadService fills a miss by building an EventBuffer from a ServiceFactory
 * config and the anonymous device GUID for the app context. The two constructors differ only in
 * how the map starts out.
 */
package widgets;

import android.content.Context;

import app.telemetry.EventBuffer;
import app.telemetry.TelemetryKey;
import app.util3.DeviceIdentity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import provider.AppContextProvider;

import registry.ServiceRegistry;

import service.ServiceConfig;
import service.ServiceFactory;

public final class ServiceCache implements ServiceRegistry {

    public final HashMap services;

    public ServiceCache(Set set) {
        services = new HashMap<>();
        for (ConfigHolder configHolder : (Set<ConfigHolder>) set) {
            // every holder is stored under the same key
            services.put(ComposeHelpers.class, configHolder.store);
        }
    }

    /**
     * A miss returns null; unlike loadService, this never creates a buffer.
     */
    public synchronized EventBuffer getService(TelemetryKey key) {
        return (EventBuffer) services.get(key);
    }

    public synchronized int totalCount() {
        int totalCount = 0;
        for (EventBuffer eventBuffer : (Collection<EventBuffer>) services.values()) {
            totalCount += eventBuffer.getEventCount();
        }
        return totalCount;
    }

    /**
     * A buffer is stored only if it was found or built. When ServiceFactory returns null, the
     * method returns null and leaves the map unchanged.
     */
    public synchronized EventBuffer loadService(TelemetryKey key) {
        EventBuffer buffer = (EventBuffer) services.get(key);
        if (buffer == null) {
            Context context = AppContextProvider.getContext();
            ServiceConfig config = ServiceFactory.create(context);
            if (config != null) {
                buffer = new EventBuffer(config, DeviceIdentity.getAnonymousDeviceGuid(context));
            }
        }
        if (buffer == null) {
            return null;
        }
        services.put(key, buffer);
        return buffer;
    }

    public synchronized Set keys() {
        // HashMap.keySet is a live view, so reading it after return happens outside this lock.
        return services.keySet();
    }

    /**
     * kind 2 gives the map an initial capacity of 3; any other kind uses the default size.
     */
    public ServiceCache(int kind) {
        switch (kind) {
            case 2:
                services = new HashMap<>(3);
                return;
            default:
                services = new HashMap<>();
                return;
        }
    }
}
