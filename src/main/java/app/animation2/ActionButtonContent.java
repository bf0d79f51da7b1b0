/*
 * Renders a panel through CabinetComposables.Quinary.Panel. Its click action calls goBack(1) on a
 * BackstackNavigator and then onDismiss on an AccountModePresenter. It is shaped as a composable
 * lambda that takes a Composer and an Integer of change flags. Both bodies remember a
 * DismissAction keyed on the navigator and the presenter. They differ only in the variant handed
 * to that action: 1 when this variant is 0, 3 otherwise.
 */
package app.animation2;

import androidx.compose.runtime.Composer;

import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.flow.BackstackNavigator;

import app.flow.transform.AccountModePresenter;

public final class ActionButtonContent implements Function2 {
    /**
     * Chooses the body in invoke. Only 0 takes the first case; every other value falls to the
     * default case.
     */
    public final int variant;
    public final AccountModePresenter $callback;
    public final BackstackNavigator $sheet;

    public ActionButtonContent(BackstackNavigator backstackNavigator, AccountModePresenter accountModePresenter, int i) {
        this.variant = i;
        this.$sheet = backstackNavigator;
        this.$callback = accountModePresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2, the caller reports that nothing
                // changed, and shouldExecute may then skip. In that case the body is bypassed and
                // the group is closed with skipToGroupEnd instead of emitting content.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    BackstackNavigator sheet = this.$sheet;
                    boolean changed = composer.changed(sheet);
                    AccountModePresenter callback = this.$callback;
                    // The non-short-circuiting | calls changed() for both inputs on every pass.
                    // This keeps the composer's slot reads in the same order across
                    // recompositions.
                    boolean invalid = changed | composer.changed(callback);
                    // The dismiss action is remembered and only rebuilt when its inputs change
                    Object remembered = composer.rememberedValue();
                    // A rebuild also happens when the stored slot equals the androidx.compose.runtime.Composer.Companion.getEmpty() marker.
                    if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new DismissAction(sheet, callback, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    // Panel gets the remembered DismissAction. The same instance is passed on each
                    // recomposition until the navigator or the presenter changes.
                    CabinetComposables.Quinary.Panel((Function0) remembered, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for any variant other than 0. It builds its DismissAction with variant 3.
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    BackstackNavigator sheet2 = this.$sheet;
                    boolean changed2 = composer2.changed(sheet2);
                    AccountModePresenter callback2 = this.$callback;
                    boolean invalid2 = changed2 | composer2.changed(callback2);
                    Object remembered2 = composer2.rememberedValue();
                    if (invalid2 || remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered2 = new DismissAction(sheet2, callback2, 3);
                        composer2.updateRememberedValue(remembered2);
                    }
                    CabinetComposables.Quinary.Panel((Function0) remembered2, null, 0L, 0.0f, composer2, 0, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
