/*
 * Function2 that draws a top-bar icon wired to the captured WithdrawalIntents. Kind 0 draws a back
 * button that fires navigateBack. Any other kind draws a headset IconButton that fires
 * contactSupport. Each body first calls composer.T with the low flag bit and whether the two low
 * bits differ from 2, and calls W when T returns false.
 */
package app.feature;

import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationIconComposable implements Function2
{
    public final int kind;
    public final WithdrawalIntents state;
    
    public NavigationIconComposable(final WithdrawalIntents state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        switch (this.kind) {
            case 0: {
                final c2.n_2 composer = (c2.n_2)o;
                final int intValue = (Integer)o1;
                // For example, intValue 2 gives false, so W runs instead of BackButton, while
                // intValue 3 gives true.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    // The factory is read from the intents object at each composition.
                    CabinetComposables.INSTANCE.BackButton(this.state.navigateBack, null, 0L, 0.0F, composer, 0, 14);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                final c2.n_2 composer = (c2.n_2)o;
                final int intValue = (Integer)o1;
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    final CabinetComposables composables = CabinetComposables.INSTANCE;
                    final o2.p_2 modifier = androidx.compose.foundation.layout.a_2.q(o2.m_2.a, 0.0F, 0.0F, 6, 0.0F, 11);
                    // The click action is contactSupport from the same intents object that
                    // supplies navigateBack in kind 0.
                    composables.IconButton(com.litefinance.cabinet.R.drawable.ic_headset_24, "support icon",
                            this.state.contactSupport, modifier, false, 0L, composer, 3120, 48);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
