/*
 * Box content that renders QuickTradeComposables.QuickTradeForm for one order side. On each call
 * it either runs or skips depending on the changed bits. When it runs, it picks the title from the
 * side, reads a ModifierChainNode from the composer and passes it both as a form argument and as
 * the base of the padded modifier. The remaining stored state, icons and callbacks go to the form
 * unchanged.
 */
package app.trade3;

import app.chart.model.OrderSide;
import app.layout.ModifierChainNode;
import app.limits.CalculatorViewModel;
import androidx.compose.runtime.Composer;
import app.trading.ui.TradeVolumeState;
import app.ui2.PaddingModifiers;
import content.ComposableContent;
import currency2.Money;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import scopes.BoxScope;
import androidx.compose.ui.Modifier;
public final class SectionContent implements ComposableContent {
    public final OrderSide side;
    public final String secondTitle;
    public final String firstTitle;
    public final TradeVolumeState model;
    public final String valueText;
    public final boolean enabled;
    public final Money amount;
    public final boolean active;
    public final CalculatorViewModel leftIcon;
    public final CalculatorViewModel rightIcon;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;

    public SectionContent(OrderSide side, String secondTitle, String firstTitle, TradeVolumeState model, String valueText, boolean enabled, Money amount, boolean active, CalculatorViewModel leftIcon, CalculatorViewModel rightIcon, Function0 onClick, Function0 onLongClick, Function1 onValueChange) {
        this.side = side;
        this.secondTitle = secondTitle;
        this.firstTitle = firstTitle;
        this.model = model;
        this.valueText = valueText;
        this.enabled = enabled;
        this.amount = amount;
        this.active = active;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changed) {
        String title;
        BoxScope boxScope = (BoxScope) scope;
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changed;
        // For example, changed 16 gives 16&17 = 16, so the first argument is false and the
        // composer may skip. Changed 17 or 0 gives true, so the form runs.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ModifierChainNode modifierChainNode = PaddingModifiers.currentChainNode(composer);
            OrderSide orderSide = this.side;
            // Ordinal 0 picks firstTitle and ordinal 1 picks secondTitle. Any other ordinal throws
            // NoWhenBranchMatchedException before anything is drawn.
            int ordinal = orderSide.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                title = this.secondTitle;
            } else {
                title = this.firstTitle;
            }
            // chainModifier is built on Modifier.Companion from the same chain node later given to
            // the form.
            Modifier chainModifier = PaddingModifiers.chainModifier(androidx.compose.ui.Modifier.Companion.$$INSTANCE, modifierChainNode);
            // 16 goes into a_2.o with 0.0f and 2, together with chainModifier. The result becomes
            // the form's last modifier argument.
            float horizontalPadding = 16;
            // The trailing 0 is the changed mask handed to QuickTradeForm.
            QuickTradeComposables.QuickTradeForm(this.model, this.valueText, this.enabled, this.amount, this.active, orderSide, title, modifierChainNode, this.leftIcon, this.rightIcon, this.onClick, this.onLongClick, this.onValueChange, androidx.compose.foundation.layout.a_2.o(horizontalPadding, 0.0f, 2, chainModifier), composer, 0);
        } else {
            // When skipped, nothing is read from the fields and the composer jumps past this
            // group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
