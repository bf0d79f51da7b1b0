/*
 * Holds the application delegate and builds configFlow once, at construction. configFlow takes the
 * data flow of the pending-orders user config store for the application context and maps it
 * through PendingOrdersMappingKt.pendingOrdersSymbols into a flow of symbol lists.
 */
package app.pendingorders;

import java.util.List;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

import kotlinx.coroutines.flow.Flow;
import trading.PendingOrdersMappingKt;

public final class PendingOrdersWidgetComponent {
    public final CabinetApplicationDelegate application;
    public final Flow<List<String>> configFlow;

    public PendingOrdersWidgetComponent(CabinetApplicationDelegate application) {
        this.application = application;
        this.configFlow = PendingOrdersMappingKt.pendingOrdersSymbols(PendingOrdersConfigStoreKt.getPendingOrdersWidgetUserConfigStore(application.getApplicationContext()).getData());
    }
}
