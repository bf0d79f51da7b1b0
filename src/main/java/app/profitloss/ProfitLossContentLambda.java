/*
 * Compose lambda that always renders ProfitLossWidgets.ProfitLossLoggedOutPrompt for a stored
 * context and state. The two constructors differ only in arity, which decides whether invoke first
 * checks the changed flags.
 */
package app.profitloss;

import app.ui2.ProfitLossWidgets;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfitLossContentLambda implements Function2 {
    /**
     * Set to 0 by the two-argument constructor and to 1 by the one taking flags, which is not
     * stored.
     */
    public final int arity;
    public final Context context;
    public final ProfitLossContentState state;

    public ProfitLossContentLambda(Context context, ProfitLossContentState state) {
        this.arity = 0;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int arity = this.arity;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (arity) {
            case 0:
                int intValue = num.intValue();
                // Mode 0 renders only when shouldExecute passes, with 0 as the prompt's flags;
                // otherwise it skips the group.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ProfitLossWidgets.ProfitLossLoggedOutPrompt(this.context, this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                num.getClass();
                // Branch 1 ignores the incoming int after its null check and passes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1)
                // instead.
                int iF = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ProfitLossWidgets.ProfitLossLoggedOutPrompt(this.context, this.state, composer, iF);
                return Unit.INSTANCE;
        }
    }

    public ProfitLossContentLambda(Context context, ProfitLossContentState state, int flags) {
        this.arity = 1;
        this.context = context;
        this.state = state;
    }
}
