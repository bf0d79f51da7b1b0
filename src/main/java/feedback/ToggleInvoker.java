/*
 * A two-argument function that casts its first argument to n_2 and renders a composable with the
 * stored enabled flag, onToggle, onDismiss and composition. It shows NegativeFeedbackContent when
 * kind is 0 and FilterSections.showFilterHeader for any other kind.
 */
package feedback;

import app.traders.state.FilterSections;

import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.p_2;

public final class ToggleInvoker implements Function2 {
    public ToggleInvoker(boolean enabled, Function0 onToggle, Function0 onDismiss, p_2 composition, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.composition = composition;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                // Flags come from c2.b_2.F with a fixed constant per branch: 3073 for kind 0 and 1
                // for the other branch.
                int flags = c2.b_2.F(3073);
                FeedbackComposables.NegativeFeedbackContent(this.enabled, this.onToggle, this.onDismiss, this.composition, composer, flags);
                return unit;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                int flags = c2.b_2.F(1);
                FilterSections.showFilterHeader(this.enabled, this.onToggle, this.onDismiss, this.composition, composer, flags);
                return unit;
            }
        }
    }

    public final p_2 composition;
    public final boolean enabled;
    public final int kind;
    public final Function0 onDismiss;
    public final Function0 onToggle;
}
