/*
 * No-argument callback that dispatches a program type through the owner's selectReasonIntent,
 * choosing the type from the selector.
 */
package app.auth.screen;

import app.agreement.ApplicationIntents;
import app.agreement.ProgramType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectCategoryAction implements Function0 {
    public final ApplicationIntents owner;
    public final int selector;

    public SelectCategoryAction(ApplicationIntents owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Selectors 1 and 2 both send Islamic, while 0 and every other value send Loyalty; each
        // branch dispatches once and returns Unit.
        switch (this.selector) {
            case 1:
            case 2:
                owner.selectReasonIntent.dispatch(ProgramType.Islamic);
                return Unit.INSTANCE;

            default:
                owner.selectReasonIntent.dispatch(ProgramType.Loyalty);
                return Unit.INSTANCE;

        }
    }
}
