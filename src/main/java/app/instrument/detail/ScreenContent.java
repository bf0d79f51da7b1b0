/*
 * Replays a DetailScreensKt.OrdersSection call with the lists, TradesSummary, callbacks and value
 * map captured at construction, using the Composer passed to invoke.
 */
package app.instrument.detail;

import java.util.List;
import java.util.Map;

import app.chart.model.TradesSummary;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every field is passed to OrdersSection in declaration order, items first and values last.
 */
public final class ScreenContent implements Function2 {
    public final List items;
    public final List options;
    public final TradesSummary config;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function1 onSearch;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function1 onSubmit;
    public final Map values;

    public ScreenContent(List items, List options, TradesSummary config, Function0 onBack, Function0 onClose, Function1 onSearch, Function1 onFilter, Function1 onSort, Function1 onSelect, Function1 onChange, Function1 onSubmit, Map values, int flags) {
        this.items = items;
        this.options = options;
        this.config = config;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onSearch = onSearch;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.values = values;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // The bits handed to OrdersSection come from updateChangedFlags(1), which carries only the
        // force bit, so the section recomposes in full.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        DetailScreensKt.OrdersSection(this.items, this.options, this.config, this.onBack, this.onClose, this.onSearch, this.onFilter, this.onSort, this.onSelect, this.onChange, this.onSubmit, this.values, composer, flags);
        return Unit.INSTANCE;
    }
}
