/*
 * Packs five different composable calls behind one Function2, so each can be stored and re-run
 * later with a fresh composer. Each constructor fixes kind at a value from 0 to 4 and puts its
 * arguments into the shared Object slots arg0, arg1 and arg2 in its own order. Invoke reads kind
 * and casts those slots back, so a slot's type depends on which constructor built the object.
 * Modifier, flag and the two int bit sets keep the same meaning for all kinds.
 */
package app.ui.compose2;

import app.camera2.PaymentScreens;
import app.chart.model.OrderSide;
import app.trading.ui.TradeOrderRows;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchComposeLambda implements Function2 {
    public final int kind;
    /**
     * Holds a Function0 for kinds 0 to 2, the TradeOrderRows receiver for kind 3 and a String for
     * kind 4.
     */
    public final Object arg0;
    /**
     * Holds a g1.l for kind 0, a Function1 for kind 1, the TradeOrderRows receiver for kind 2, a
     * Marker for kind 3 and a String for kind 4.
     */
    public final Object arg1;
    public final Object arg2;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean flag;
    public final int changedBits;
    /**
     * Passed unchanged as the last argument of every target call, unlike changedBits, which is
     * rewritten first.
     */
    public final int defaultBits;

    public DispatchComposeLambda(Function0 arg0, androidx.compose.ui.Modifier modifier, boolean flag, g1.l arg1,
                                 kotlin.jvm.functions.Function3 arg2, int changedBits, int defaultBits) {
        this.kind = 0;
        this.arg0 = arg0;
        this.modifier = modifier;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DispatchComposeLambda(boolean flag, Function1 arg1, Function0 arg0, androidx.compose.ui.Modifier modifier,
                                 Function0 arg2, int changedBits, int defaultBits) {
        this.kind = 1;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DispatchComposeLambda(TradeOrderRows arg1, String arg2, Function0 arg0, androidx.compose.ui.Modifier modifier,
                                 boolean flag, int changedBits, int defaultBits) {
        this.kind = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.modifier = modifier;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DispatchComposeLambda(TradeOrderRows arg0, Marker arg1, androidx.compose.ui.Modifier modifier, OrderSide arg2,
                                 boolean flag, int changedBits, int defaultBits) {
        this.kind = 3;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public DispatchComposeLambda(String arg0, String arg1, k2.b_2 arg2, androidx.compose.ui.Modifier modifier,
                                 boolean flag, int changedBits, int defaultBits) {
        this.kind = 4;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.modifier = modifier;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored changed bits before
        // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags runs, and the same
        // value goes to every branch.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        switch (this.kind) {
            case 0:
                DropDownMenus.DropDownMenuWithDefaults(
                        (Function0) this.arg0, this.modifier, this.flag, (g1.l) this.arg1,
                        (kotlin.jvm.functions.Function3) this.arg2, composer, updatedFlags, this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                ControlComponents.ToggleIconButton(
                        this.flag, (Function1) this.arg1, (Function0) this.arg0, this.modifier,
                        (Function0) this.arg2, composer, updatedFlags, this.defaultBits);
                return Unit.INSTANCE;
            // Kind 2 calls MediumActionButton on the TradeOrderRows held in arg1, while kind 3
            // below uses arg0 as its receiver. Swapping the slots would make the cast fail.
            case 2:
                ((TradeOrderRows) this.arg1).MediumActionButton(
                        (String) this.arg2, (Function0) this.arg0, this.modifier, this.flag,
                        composer, updatedFlags, this.defaultBits);
                return Unit.INSTANCE;
            case 3:
                ((TradeOrderRows) this.arg0).OrderTypeLabel(
                        (Marker) this.arg1, this.modifier, (OrderSide) this.arg2, this.flag,
                        composer, updatedFlags, this.defaultBits);
                return Unit.INSTANCE;
            // Only the fifth constructor sets kind 4, and that is the only value that reaches this
            // branch, because every constructor fixes kind and the field is final.
            default:
                PaymentScreens.LabeledContentRow(
                        (String) this.arg0, (String) this.arg1, (k2.b_2) this.arg2,
                        this.modifier, this.flag, composer, updatedFlags, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
