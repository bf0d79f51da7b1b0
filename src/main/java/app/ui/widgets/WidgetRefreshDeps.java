/*
 * Groups the collaborators used for widget refresh. Each one comes in through the constructor and
 * is kept in a public final field, and the object also creates a started flag of its own.
 */
package app.ui.widgets;

import app.store.StorageRegistryHolder;
import com.garmetor.common.feature.auth.domain.AuthSessionRepository;
import com.garmetor.common.feature.toggle.FeatureManager;
import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.garmetor.jaldalia.feature.widget.ui.CabinetWidgetCatalog;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the collaborators for widget refresh (the widgets' starter). Field names don't match their
 * types: for example, worker holds a WidgetFlowCache and scheduler holds a WidgetRefresher.
 */
public final class WidgetRefreshDeps {
    public final CabinetApplicationDelegate application;
    public final CabinetWidgetCatalog dispatcher;
    public final WidgetFlowCache worker;
    public final FeatureManager repository;
    public final StorageRegistryHolder preferences;
    public final WidgetRefresher scheduler;
    public final AuthSessionRepository logger;
    public final CoroutineScope scope;
    /**
     * The only field the caller does not supply.
     */
    public final AtomicBoolean started;

    public WidgetRefreshDeps(CabinetApplicationDelegate application, CabinetWidgetCatalog dispatcher, WidgetFlowCache worker, FeatureManager repository, StorageRegistryHolder preferences, WidgetRefresher scheduler, AuthSessionRepository logger, CoroutineScope scope) {
        this.application = application;
        this.dispatcher = dispatcher;
        this.worker = worker;
        this.repository = repository;
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.logger = logger;
        this.scope = scope;
        // Starts false. A compareAndSet(false, true) on an AtomicBoolean succeeds for exactly one
        // caller, even when callers run concurrently.
        this.started = new AtomicBoolean(false);
    }
}
