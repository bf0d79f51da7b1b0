/*
 * Composable content that takes a scope, a Composer and changed flags. It draws a range graphic
 * from minValue and maxValue and, beside it, an expandable drop-down whose content receives
 * levels, onChange and colorState. The drawing lambda is remembered and rebuilt only when either
 * bound changes. The StateToggleAction built around colorState is remembered once, and
 * colorState's current Boolean is passed as ExpandableDropDown's first argument.
 */
package app.account.ui;

import androidx.compose.runtime.Composer;
import app.task.MutableState2;

import app.ui.compose2.DropDownMenus;
import app.ui.compose2.ComposableDispatcher;
import app.ui.compose2.IconDrawLambda;

import app.ui.content.StateToggleAction;

import app.ui2.ScreenResultRouter;

import functions.ComposableContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;
public final class PriceRangeLambda implements ComposableContent {
    public final long maxValue;
    public final MutableState2 colorState;
    public final long minValue;
    public final List levels;
    public final Function1 onChange;

    public PriceRangeLambda(long minValue, long maxValue, MutableState2 colorState,
                            List levels, Function1 onChange) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.colorState = colorState;
        this.levels = levels;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer)changedArg;
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            Modifier modifier = androidx.compose.foundation.layout.d_2.l(androidx.compose.ui.Modifier.Companion, 24);
            // Both bounds feed one changed flag, so a change to either rebuilds the
            // IconDrawLambda; otherwise the instance from the previous composition is reused.
            boolean changed = composer.changed(minValue);
            changed |= composer.changed(maxValue);
            Object value = composer.rememberedValue();
            Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if ((changed | (value == composerEmpty ? true : false))) {
                value = new IconDrawLambda(1, minValue, maxValue);
                composer.updateRememberedValue(value);
            }
            ScreenResultRouter.DrawContent(modifier, (Function1)value, composer, 6);
            // colorState must hold a Boolean; a null value fails on unboxing and another type
            // fails on the cast.
            boolean booleanValue = (Boolean)colorState.getValue();
            value = composer.rememberedValue();
            // No key is checked here, so the StateToggleAction is created only when the slot is
            // empty and is kept across recompositions. It captures colorState itself, not the
            // Boolean read above.
            if ((value ==  composerEmpty)) {
                value = new StateToggleAction(colorState, 15);
                composer.updateRememberedValue(value);
            }
            DropDownMenus.ExpandableDropDown(booleanValue, (Function0) value, null,
                    0L, null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2018272559, true, new ComposableDispatcher(5, levels, onChange, colorState), composer, 0)), composer, 196656, 28);
        }
        else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
