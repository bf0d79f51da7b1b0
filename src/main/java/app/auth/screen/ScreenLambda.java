/*
 * Restart lambda that calls one of three swap-free account screens again with the captured state,
 * owner and changed flags. The selector picks the screen, and the Composer comes from the first
 * argument.
 */
package app.auth.screen;

import app.agreement.ApplicationIntents;
import app.agreement.ContentViewState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int selector;
    public final ContentViewState state;
    public final ApplicationIntents owner;
    /**
     * Flags from the screen's first call; they are reused on every later call.
     */
    public final int changedBits;

    public ScreenLambda(ContentViewState state, ApplicationIntents owner, int changedBits,
                        int selector) {
        this.selector = selector;
        this.state = state;
        this.owner = owner;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int selector = this.selector;
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Selector 0 gives the reason content, 1 the application content, and any other value the
        // swap-free application content. Each branch ORs 1 into the captured flags and passes them
        // through updateChangedFlags before the call.
        switch (selector) {
            case 0:
                SwapFreeAccountScreens.SwapFreeReasonContent(state, owner,
                        composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                break;
            case 1:
                SwapFreeAccountScreens.AccountApplicationContent(state, owner,
                        composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                break;
            default:
                SwapFreeAccountScreens.SwapFreeApplicationContent(state, owner,
                        composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                break;


        }
        return Unit.INSTANCE;


    }
}
