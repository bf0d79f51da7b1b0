/*
 * Composable lambda for a form section. Kind 0 draws CardFormKt.ValueLabel, and any other kind
 * draws FormComponentsKt.drawFieldText, both with the same model and callbacks.
 */
package app.ui.compose5;

import app.form3.Counterparty;
import app.form3.Text;

import ui.state2.FormComponentsKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final int kind;
    public final Counterparty model;
    public final Text callbacks;

    public SectionContent(Counterparty formState, Text onPriceChange, int paddingValues, int mode) {
        // The mode argument becomes kind and picks the branch in invoke.
        this.kind = mode;
        this.model = formState;
        this.callbacks = onPriceChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The incoming changedArg is unused; the flags come from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) on every call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Only 0 is special-cased, so every non-zero kind falls through to drawFieldText; a new
        // kind needs its own branch before the else.
        if (this.kind == 0) {
            CardFormKt.ValueLabel(this.model, this.callbacks, composer, changed);
        } else {
            FormComponentsKt.drawFieldText(this.model, this.callbacks, composer, changed);
        }
        return Unit.a;
    }
}
