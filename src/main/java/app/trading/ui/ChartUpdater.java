/*
 * Recomposition entry that replays one of two composables with the arguments captured at
 * construction. The constructor chosen fixes mode. The AccountStatus constructor sets 0, and
 * invoke then calls TradeScreens.OrderTabs. The MenuMarker constructor sets 1, and invoke then
 * calls AnalyticsScreensKt.marketTabContent. Because state, provider, labels and values are stored
 * as Object and cast back by mode, a mode only works with the values its own constructor accepted.
 */
package app.trading.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chart.model.AccountStatus;

import androidx.compose.runtime.Composer;
import markets.AnalyticsTab;

import app.menu.MenuMarker;

import app.market2.AnalyticsScreensKt;

import androidx.compose.ui.Modifier;

public final class ChartUpdater implements Function2 {
    public final int mode;
    /**
     * Holds an AccountStatus in mode 0 and a MenuMarker in mode 1.
     */
    public final Object state;
    /**
     * Holds a Function1 in mode 0 and an AnalyticsTab in mode 1; labels and values are likewise a
     * Function1 or a List by mode.
     */
    public final Object provider;
    public final List points;
    public final Object labels;
    public final Object values;
    public final Function1 onSelect;
    public final Function0 onReset;
    public final Function1 onHover;
    public final Function1 onDrag;
    public final Modifier modifier;

    /**
     * The trailing flags argument is not stored; invoke passes updateChangedFlags(1) instead.
     */
    public ChartUpdater(List points, AccountStatus state, Function0 onReset, Function1 onSelect, Function1 onHover, Function1 onDrag, Function1 provider, Function1 labels, Function1 values, Modifier modifier, int flags) {
        this.mode = 0;
        this.points = points;
        this.state = state;
        this.onReset = onReset;
        this.onSelect = onSelect;
        this.onHover = onHover;
        this.onDrag = onDrag;
        this.provider = provider;
        this.labels = labels;
        this.values = values;
        this.modifier = modifier;
    }

    public ChartUpdater(MenuMarker state, AnalyticsTab provider, List points, List labels, List values, Function1 onSelect, Function0 onReset, Function1 onHover, Function1 onDrag, Modifier modifier, int flags) {
        this.mode = 1;
        this.state = state;
        this.provider = provider;
        this.points = points;
        this.labels = labels;
        this.values = values;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.onHover = onHover;
        this.onDrag = onDrag;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object flags) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) flags).getClass();
        switch (mode) {
            case 0: {
                AccountStatus accountStatus = (AccountStatus) this.state;
                Function1 provider = (Function1) this.provider;
                Function1 labels = (Function1) this.labels;
                Function1 values = (Function1) this.values;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // OrderTabs takes onReset before onSelect, while marketTabContent below takes
                // onSelect first; keep each call's order when adding parameters.
                TradeScreens.OrderTabs(this.points, accountStatus, this.onReset, this.onSelect, this.onHover, this.onDrag, provider, labels, values, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                MenuMarker menuMarker = (MenuMarker) this.state;
                AnalyticsTab analyticsTab = (AnalyticsTab) this.provider;
                List labels = (List) this.labels;
                List values = (List) this.values;
                Modifier modifier = this.modifier;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                AnalyticsScreensKt.marketTabContent(menuMarker, analyticsTab, this.points, labels, values, this.onSelect, this.onReset, this.onHover, this.onDrag, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
