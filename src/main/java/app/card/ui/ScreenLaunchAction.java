/*
 * Zero-argument callback that hands an InitSuspendLambda for the bound screen to gb0.e0_2.u along
 * with the screen's coroutineScope; caseIndex picks lambda index 0 or 1. CardEventHandler passes
 * index 0 as the action of the camera permission dialog.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenLaunchAction implements Function0 {
    public final int caseIndex;
    public final CardScreenViewModel screen;

    /**
     * Arguments arrive as (screen, index), the reverse of the field order.
     */
    public ScreenLaunchAction(CardScreenViewModel screen, int i) {
        this.caseIndex = i;
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                CardScreenViewModel cardScreenViewModel = this.screen;
                gb0.e0_2.u(cardScreenViewModel.coroutineScope, null, null, new InitSuspendLambda(0, cardScreenViewModel, null), 3);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 uses InitSuspendLambda 1.
            default:
                CardScreenViewModel cardScreenViewModel2 = this.screen;
                gb0.e0_2.u(cardScreenViewModel2.coroutineScope, null, null, new InitSuspendLambda(1, cardScreenViewModel2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
