/*
 * Three-argument composable lambda whose variant picks one of four bodies that share one state
 * holder. Variant 0 draws a cancel button that flips the holder through ToggleDialogAction.
 * Variant 1 shows a time picker fed from the holder's LocalTime that writes back through
 * StateSetter. Variants 2, 3 and any higher value draw a chip labelled showLess or showMore from
 * the holder's Boolean. Callbacks are remembered in composer slots and rebuilt only when the
 * holder changes, and each body skips its group when the changed flags mark its inputs unchanged.
 */
package app.ui.compose5;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ContentComposables;
import app.ui.compose2.ViewState;

import app.ui.content.StateSetter;

import androidx.compose.runtime.Composer;
import app.task.z0_2;

import com.litefinance.cabinet.R;

import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleButtonContent implements kotlin.jvm.functions.Function3 {
    /**
     * Holds a Boolean for the cancel and chip variants and a LocalTime for the time picker, so
     * variant must match what the holder contains.
     */
    public final z0_2 state;
    public final int variant;

    public ToggleButtonContent(z0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        switch (variant) {
            case 0:
                return cancelButton((ContentComposables) param1, (Composer) param2, ((Integer) param3).intValue());
            case 1:
                return timePicker((ContentComposables) param1, (Composer) param2, ((Integer) param3).intValue());
            case 2:
                return showMoreChip((ViewState) param1, (Composer) param2, ((Integer) param3).intValue());
            default:
                return showMoreChipSecondary((ViewState) param1, (Composer) param2, ((Integer) param3).intValue());
        }
    }

    public Unit cancelButton(ContentComposables scope, Composer composer, int changed) {
        int changedFlags = changed;
        // When the caller left scope undescribed (bits 1-2 zero), it is compared here: if bit 3 is
        // set, an instance comparison is used. The result adds 4 if scope changed or 2 if it did
        // not.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((changedFlags & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // Mask 19 reads bits 0, 1 and 4, and the body is skipped only when they read 18. For
        // example, flags 18 skip, while flags 2 still run because bit 4 is clear, and flags 4 run
        // because bit 1 is clear.
        if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
            String cancelButtonLabel = v20.a_2.c(R.string.cancel_verb, composer);
            z0_2 state = this.state;
            boolean stateChanged = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (stateChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // ToggleDialogAction variant 2 flips the Boolean held in state.
                rememberedValue = new ToggleDialogAction(state, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            // (changedFlags << 6) & 896 moves scope bits 1-3 into bits 7-9; for example, flags 4
            // become 256, and flags 2 become 128.
            scope.drawButton(cancelButtonLabel, (Function0) (m80.e_2) rememberedValue, composer,
                    (changedFlags << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }

    public Unit timePicker(ContentComposables scope, Composer composer, int changed) {
        // This body never compares scope itself. Mask 17 checks only bits 0 and 4 and skips when
        // they read 16; for example, changed = 16 skips and changed = 17 runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            z0_2 state = this.state;
            // Throws ClassCastException unless the holder contains a LocalTime.
            LocalTime it = (LocalTime) state.getValue();
            boolean stateChanged = composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (stateChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // StateSetter variant 9 is rebuilt only when state changes, and it goes to
                // TimeText as its first argument.
                rememberedValue = new StateSetter(state, 9);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeComponentsKt.TimeText((Function1) rememberedValue, null, it,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }

    public Unit showMoreChip(ViewState scope, Composer composer, int changed) {
        int changedFlags = changed;
        if ((changedFlags & 6) == 0) {
            // Unlike cancelButton, the chips always compare scope by equality, never by instance.
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
            int groupKey;
            int labelRes;
            // A null holder value makes the unboxing throw NullPointerException. True picks
            // showLess and false picks showMore, each with its own group key.
            if ((Boolean) this.state.getValue()) {
                groupKey = -519798628;
                labelRes = R.string.showLess;
            } else {
                groupKey = -519714308;
                labelRes = R.string.showMore;
            }
            // changedFlags & 14 passes on only the scope bits 1-3.
            ButtonKt.chipWithLabel(scope, r6.a_2.z(composer, groupKey, labelRes, composer, false), null, null, composer, changedFlags & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }

    /**
     * Same as showMoreChip except for the group keys; it is reached for variant 3 and any higher
     * value.
     */
    public Unit showMoreChipSecondary(ViewState scope, Composer composer, int changed) {
        int changedFlags = changed;
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(scope) ? 4 : 2;
        }
        if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
            int groupKey;
            int labelRes;
            if ((Boolean) this.state.getValue()) {
                groupKey = -1462470782;
                labelRes = R.string.showLess;
            } else {
                groupKey = -1462386462;
                labelRes = R.string.showMore;
            }
            ButtonKt.chipWithLabel(scope, r6.a_2.z(composer, groupKey, labelRes, composer, false), null, null, composer, changedFlags & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
