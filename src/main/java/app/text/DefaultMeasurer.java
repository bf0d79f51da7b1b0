/*
 * Builds one shared AppStateManager at class load; its state observes loading only when Loader
 * reports it is configured, and is null otherwise.
 */
package app.text;

import app.loader.Loader;
import app.sync2.AppStateManager;

public final class DefaultMeasurer {
    public static final AppStateManager defaultMeasurer;

    static {
        AppStateManager holder = new AppStateManager();
        holder.state = Loader.isConfigured() ? holder.observeLoadState() : null;
        defaultMeasurer = holder;
    }
}
