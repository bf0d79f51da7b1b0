package app.ui.widgets;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the collaborators for widget refresh. Field names don't match their types: for example,
 * worker holds a WidgetFlowCache and scheduler holds a WidgetRefresher.
 */
public final class WidgetRefreshDeps {
    public final CabinetApplicationDelegate application;
    public final app.widget.WidgetRegistry dispatcher;
    public final WidgetFlowCache worker;
    public final app.continuation2.FlagResolver repository;
    public final app.store.StorageRegistryHolder preferences;
    public final WidgetRefresher scheduler;
    public final app.auth.remote.AccountSessionStore logger;
    public final gb0.b0_2 scope;
    public final AtomicBoolean started;

    public WidgetRefreshDeps(CabinetApplicationDelegate application, app.widget.WidgetRegistry dispatcher, WidgetFlowCache worker, app.continuation2.FlagResolver repository, app.store.StorageRegistryHolder preferences, WidgetRefresher scheduler, app.auth.remote.AccountSessionStore logger, gb0.b0_2 scope) {
        this.application = application;
        this.dispatcher = dispatcher;
        this.worker = worker;
        this.repository = repository;
        this.preferences = preferences;
        this.scheduler = scheduler;
        this.logger = logger;
        this.scope = scope;
        // started is false in every new instance. Because it is atomic, it can be switched from
        // any thread without other locking.
        this.started = new AtomicBoolean(false);
    }
}
