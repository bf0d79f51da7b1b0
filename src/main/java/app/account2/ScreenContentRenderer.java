/*
 * Holds the arguments of one composable call and repeats that call when invoked with a Composer.
 * The two constructors take the same values, but with the two function parameters in opposite
 * order, and that order alone sets kind. Kind 0 leads to OpenAccountKt.showTradingModeOptions and
 * any other kind leads to CurrencyPicker. Both targets receive their arguments in one shared
 * order.
 */
package app.account2;

import androidx.compose.runtime.Composer;

import app.form3.SelectorField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.search.CurrencyPickerKt;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    public final int changed;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final SelectorField state;

    /**
     * Passing the Function0 before the Function1 selects this overload and therefore kind 0.
     */
    public ScreenContentRenderer(SelectorField state, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.kind = 0;
        this.state = state;
        this.onDismiss = function0;
        this.onChange = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    public ScreenContentRenderer(SelectorField state, Function1 function1, Function0 function0, Modifier modifier, int i) {
        this.kind = 1;
        this.state = state;
        this.onChange = function1;
        this.onDismiss = function0;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored changed flags get bit 0 set before updateChangedFlags, so 6 becomes
                // 7. The value passed on is this stored one, not the flags given to invoke.
                OpenAccountKt.showTradingModeOptions(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.onDismiss, this.onChange, this.modifier, this.state);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CurrencyPickerKt.CurrencyPicker(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, this.onDismiss, this.onChange, this.modifier, this.state);
                return Unit.INSTANCE;
        }
    }
}
