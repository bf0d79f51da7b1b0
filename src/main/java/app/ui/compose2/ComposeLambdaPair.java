/*
 * Adapts one stored set of button arguments to a two-argument Compose callback. The constructor
 * captures every argument, and each invoke replays them with the supplied composer, into
 * ActionButton when kind is 0 or into OutlinedActionButton for any other kind.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaPair implements Function2 {
    public final int kind;
    public final float weight;
    public final Function1 onChange;
    public final o2.p_2 modifier;
    public final boolean enabled;
    public final SwitchColors state;
    /**
     * Receives the constructor's elevation argument and is passed as the sixth argument of both
     * button calls.
     */
    public final int flags;
    public final e80.l contentA;
    public final e80.l contentB;
    public final l80.b_2 shape;
    public final int changedBits;

    public ComposeLambdaPair(float arg0, Function1 onClick, o2.p_2 modifier, boolean enabled,
                             SwitchColors btnColors, int elevation, e80.l arg1, e80.l arg2,
                             l80.b_2 shape, int changedBits, int kind) {
        this.kind = kind;
        this.weight = arg0;
        this.onChange = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.state = btnColors;
        this.flags = elevation;
        this.contentA = arg1;
        this.contentB = arg2;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored changed bits before c2.b_2.F runs. The result is
        // computed once and shared by both branches.
        int updatedFlags = c2.b_2.F(this.changedBits | 1);
        switch (this.kind) {
            case 0:
                ControlComponents.ActionButton(this.weight, this.onChange, this.modifier, this.enabled, this.state, this.flags, this.contentA, this.contentB, this.shape, composer, updatedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, including negative values, takes the outlined variant.
            default:
                ControlComponents.OutlinedActionButton(this.weight, this.onChange, this.modifier, this.enabled, this.state, this.flags, this.contentA, this.contentB, this.shape, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
