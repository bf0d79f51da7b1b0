/*
 * Validates and forwards measurement events, and registers origin-specific listeners on a shared
 * ConcurrentRegistry. logEvent drops any event whose origin, params or name fail EventValidator,
 * and hands the rest to the registry's service. registerListener keeps at most one listener per
 * origin in a concurrent map, and builds one only for the origins fiam and clx, wiring it into the
 * registry.
 */
package measurement;

import android.os.Bundle;

import app.common.Dispatcher;
import app.ui.list.ListEntry;

import base.Checks;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.h1_2;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;

import sdk.ConcurrentRegistry;

import validation.EventAction;
import validation.EventValidator;

public final class MeasurementEventLogger implements EventLogger {
    public static volatile MeasurementEventLogger instance;
    public final ConcurrentHashMap listeners;
    public final ConcurrentRegistry measurement;

    public MeasurementEventLogger(ConcurrentRegistry concurrentRegistry) {
        Checks.checkNotNull(concurrentRegistry);
        this.measurement = concurrentRegistry;
        this.listeners = new ConcurrentHashMap();
    }

    public final void logEvent(String str, String str2, Bundle bundle) {
        boolean zIsValidOrigin = EventValidator.isValidOrigin(str);
        if (!zIsValidOrigin || !EventValidator.isValidParams(str2, bundle) || !EventValidator.isValidEvent(str, str2, bundle)) {
            return;
        }
        // Only for origin clx with event _ae is the bundle tagged with _r set to 1 before
        // forwarding; the caller's bundle is changed in place.
        if ("clx".equals(str) && "_ae".equals(str2)) {
            bundle.putLong("_r", 1L);
        }
        c1_2 service = (c1_2) this.measurement.service;
        service.e(new h1_2(service, str, str2, bundle, 1));
    }

    public final EventSink registerListener(String str, Dispatcher dispatcher) {
        if (EventValidator.isValidOrigin(str)) {
            boolean empty = str.isEmpty();
            // An origin already mapped to a non-null listener is refused and null is returned; an
            // empty origin skips this check.
            if (empty || !this.listeners.containsKey(str) || this.listeners.get(str) == null) {
                boolean zEquals = "fiam".equals(str);
                ConcurrentRegistry concurrentRegistry = this.measurement;
                Object listener;
                if (zEquals) {
                    Dispatcher dispatcher2 = new Dispatcher(6);
                    listener = dispatcher2;
                    dispatcher2.arg = dispatcher;
                    concurrentRegistry.addListener(new EventAction(0, listener));
                    dispatcher2.entries = new HashSet<>();
                } else if ("clx".equals(str)) {
                    ListEntry listEntry = new ListEntry(13, false);
                    listener = listEntry;
                    listEntry.target = dispatcher;
                    concurrentRegistry.addListener(new EventAction(1, listener));
                } else {
                    // Any other origin gets no listener, so nothing is stored and null is
                    // returned.
                    listener = null;
                }
                if (listener != null) {
                    this.listeners.put(str, listener);
                    return new EventSink();
                }
            }
        }
        return null;
    }
}
