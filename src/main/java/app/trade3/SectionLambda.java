/*
 * Compose restart callback that calls QuickTradeComposables.QuickTradeForm again with the fourteen
 * values captured at construction, in constructor order. It adds the composer and flags from
 * updateChangedFlags(1). It matches SectionContent's call, except that the title and side are
 * already fixed here.
 */
package app.trade3;

import app.chart.model.OrderSide;
import app.layout.ModifierChainNode;
import app.limits.CalculatorViewModel;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeVolumeState;
import currency2.Money;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SectionLambda implements Function2 {
    public final String valueText;
    /**
     * Despite its name, this holds a ModifierChainNode. The Modifier given last to the form is
     * padding.
     */
    public final ModifierChainNode modifier;
    public final TradeVolumeState model;
    /**
     * state fills the title position and mode the OrderSide position. Unlike SectionContent, no
     * title is chosen from the side at invoke time.
     */
    public final String state;
    public final OrderSide mode;
    public final boolean active;
    public final Money amount;
    public final CalculatorViewModel leftIcon;
    public final CalculatorViewModel rightIcon;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final Modifier padding;

    /**
     * The changed parameter is not stored.
     */
    public SectionLambda(TradeVolumeState model, String valueText, boolean enabled, Money amount, boolean active, OrderSide mode, String state, ModifierChainNode modifier, CalculatorViewModel leftIcon, CalculatorViewModel rightIcon, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Modifier padding, int changed) {
        this.model = model;
        this.valueText = valueText;
        this.enabled = enabled;
        this.amount = amount;
        this.active = active;
        this.mode = mode;
        this.state = state;
        this.modifier = modifier;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.padding = padding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // The caller's changed argument is unboxed but not used. The flags come from
        // updateChangedFlags applied to 1.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        QuickTradeComposables.QuickTradeForm(this.model, this.valueText, this.enabled, this.amount, this.active, this.mode, this.state, this.modifier, this.leftIcon, this.rightIcon, this.onClick, this.onLongClick, this.onValueChange, this.padding, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
