/*
 * Restart callback for DropDownMenus.ExpandableDropDown. It keeps the six value arguments of one
 * call and issues that call again with the Composer the runtime passes in.
 */
package app.ui.compose2;

import app.expand.ExpandState;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier modifier;

    public final long duration;

    public final ExpandState animation;

    public final ComposableLambdaImpl interaction;

    /**
     * Change flags; invoke adds the force bit 1 and converts them before the call.
     */
    public final int changedBits;

    /**
     * Passed unchanged as the last argument, after the converted flags.
     */
    public final int flags;

    public ToggleLambda(boolean enabled, Function0 onClick, Modifier modifier, long duration,
                        ExpandState animation, ComposableLambdaImpl interaction, int changedBits, int flags) {
        this.enabled     = enabled;
        this.onClick     = onClick;
        this.modifier    = modifier;
        this.duration    = duration;
        this.animation   = animation;
        this.interaction = interaction;
        this.changedBits = changedBits;
        this.flags       = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        DropDownMenus.ExpandableDropDown(
                enabled,
                onClick,
                modifier,
                duration,
                animation,
                interaction,
                composer,
                n,
                flags
        );
        return Unit.INSTANCE;
    }
}
