/*
 * Restart callback that re-invokes one of two composables with the arguments it captured: mode 0
 * redraws ContentLayout and any other mode redraws TradeScreens.OrderDetailsSection. The two
 * constructors store differently typed arguments in the same Object fields, so the casts in invoke
 * are only valid for the mode that the matching constructor set.
 */
package app.ui7;

import app.task.b_2;
import androidx.compose.runtime.Composer;

import app.common.model.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import state.StateHolder;

import app.chart.model.AccountStatus;
import app.chart.model.Opened;

import app.trading.ui.TradeScreens;

public final class ContentComposable implements Function2 {

    public final int mode;
    public final Object subject;
    public final Object handler;
    public final Function0 action;
    public final Modifier modifier;
    public final Object firstSlot;
    /**
     * Holds the StateHolder in mode 0 but the openPosition action in mode 1.
     */
    public final Object extra;
    public final Object secondSlot;
    public final Object thirdSlot;
    public final int changed;

    public ContentComposable(c0_2 value, Function1 callback, Function0 onDismiss, Modifier modifier, Function2 content, StateHolder stateHolder, Function2 content2, Function2 content3, int changed) {
        this.mode = 0;
        this.subject = value;
        this.handler = callback;
        this.action = onDismiss;
        this.modifier = modifier;
        this.firstSlot = content;
        this.extra = stateHolder;
        this.secondSlot = content2;
        this.thirdSlot = content3;
        this.changed = changed;
    }

    /**
     * Mode 1 maps onCancel to action, onConfirm to firstSlot, onReset to secondSlot, onBack to
     * thirdSlot and openPosition to extra; invoke reads them back in that same order, so moving
     * one breaks the call.
     */
    public ContentComposable(Opened opened, AccountStatus accountStatus, Function0 onCancel, Function0 onConfirm, Function0 onReset, Function0 onBack, Function0 openPosition, Modifier modifier, int changed) {
        this.mode = 1;
        this.subject = opened;
        this.handler = accountStatus;
        this.action = onCancel;
        this.firstSlot = onConfirm;
        this.secondSlot = onReset;
        this.thirdSlot = onBack;
        this.extra = openPosition;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                // In both modes the stored changed value has its lowest bit set before it passes
                // through b_2.F.
                int modifierChanged2 = b_2.F(this.changed | 1);
                // Arguments are restored in constructor order, with the Composer taken from the
                // first parameter.
                ContentLayoutKt.ContentLayout((c0_2) this.subject, (Function1) this.handler, this.action, this.modifier, (Function2) this.firstSlot, (StateHolder) this.extra, (Function2) this.secondSlot, (Function2) this.thirdSlot, composer, modifierChanged2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int modifierChanged = b_2.F(this.changed | 1);
                TradeScreens.OrderDetailsSection((Opened) this.subject, (AccountStatus) this.handler, this.action, (Function0) this.firstSlot, (Function0) this.secondSlot, (Function0) this.thirdSlot, (Function0) this.extra, this.modifier, composer2, modifierChanged);
                return Unit.INSTANCE;
        }
    }
}
