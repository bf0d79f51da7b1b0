/*
 * Stores four collaborators given at construction, together with two mutable state flows,
 * pendingState and errorState. Both flows start at null. The class has no methods, so everything
 * it offers is reached through its public fields.
 */
package chart.state;

import app.coroutines.UserRepository;
import app.instruments.InstrumentIconCreator;
import app.streams.FlowUtils;
import app.streams.MutableStateFlow;
import app.trading.ChatStore;
import app.trading.ChatStoreApi;

public final class ChartStateHolder {
    public final SearchApi store;
    /**
     * Holds the ChatStore passed as storeDeviceToken, typed by its ChatStoreApi interface.
     */
    public final ChatStoreApi source;
    public final InstrumentIconCreator config;
    public final UserRepository tracker;
    public final MutableStateFlow pendingState;
    public final MutableStateFlow errorState;

    public ChartStateHolder(SearchApi searchApi, ChatStore storeDeviceToken, InstrumentIconCreator instrumentConfig, UserRepository asyncTracker) {
        this.store = searchApi;
        this.source = storeDeviceToken;
        this.config = instrumentConfig;
        this.tracker = asyncTracker;
        // Starts as null, which is the value before anything is pending.
        MutableStateFlow pending = FlowUtils.createStateFlow(null);
        this.pendingState = pending;
        // Starts as null, which is the value before any error is set.
        MutableStateFlow error = FlowUtils.createStateFlow(null);
        this.errorState = error;
    }
}
