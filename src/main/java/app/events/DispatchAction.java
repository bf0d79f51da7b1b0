/*
 * Wraps one of two composable calls as a two-argument function taking a composer and a changed
 * mask, capturing the flag, text, callback and modifier it forwards. The kind set at construction
 * picks the target: 0 calls CalendarScreens.LoadingFooter, and any other value calls
 * TradersScreenKt.NextPageLoader, both with the same four captured arguments.
 */
package app.events;

import app.flow.coroutines.TradersScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import resource2.UiText;

public final class DispatchAction implements Function2 {
    public final int kind;
    public final boolean flag;
    public final UiText state;
    public final Function0 action;
    public final Modifier destination;

    public DispatchAction(boolean flag, UiText state, Function0 action, Modifier destination, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.action = action;
        this.destination = destination;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches ignore the incoming mask and pass the value updateChangedFlags(1) computes
        // instead. The Integer cast still throws if the second argument is not an Integer.
        switch(this.kind) {
            case 0: {
                c2.n_2 composer0 = (c2.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CalendarScreens.LoadingFooter(this.flag, this.state, this.action, this.destination, composer0, changed);
                return Unit.a;
            }
            default: {
                c2.n_2 composer = (c2.n_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                TradersScreenKt.NextPageLoader(this.flag, this.state, this.action, this.destination, composer, changed);
                return Unit.a;
            }
        }
    }
}
