/*
 * Draws a panel whose dismiss action resets two states through ResetStateCallback. The three kinds
 * differ only in the callback kind they create, and every callback kind performs the same reset.
 * The callback is created on first composition, stored in the composer's remembered slot, and
 * reused afterwards.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import app.task.MutableState2;
import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectDialogItems implements Function2 {
    public final int kind;
    public final MutableState2 firstState;
    public final MutableState2 secondState;

    public SelectDialogItems(MutableState2 mutableState2, MutableState2 mutableState22, int i) {
        this.kind = i;
        this.firstState = mutableState2;
        this.secondState = mutableState22;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body is skipped only when the two low change bits equal exactly 2; e.g. 0 or
                // 3 composes the panel, while 2 skips to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CabinetComposables composables = CabinetComposables.INSTANCE;
                    // the dismiss callback is remembered across recompositions
                    Object onDismiss = composer.rememberedValue();
                    // The empty sentinel means nothing is stored yet, so a callback is created and
                    // remembered. Because no key is checked, later recompositions keep the
                    // callback holding the first states, even if different states are passed in
                    // later.
                    if (onDismiss == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onDismiss = new ResetStateCallback(this.firstState, this.secondState, 0);
                        composer.updateRememberedValue(onDismiss);
                    }
                    // Panel gets the remembered dismiss callback, null, zero values and the fixed
                    // flags 6 and 14.
                    composables.Panel((Function0) onDismiss, null, 0L, 0.0f, composer, 6, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CabinetComposables composables = CabinetComposables.INSTANCE;
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onDismiss = new ResetStateCallback(this.firstState, this.secondState, 1);
                        composer.updateRememberedValue(onDismiss);
                    }
                    composables.Panel((Function0) onDismiss, null, 0L, 0.0f, composer, 6, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CabinetComposables composables = CabinetComposables.INSTANCE;
                    Object onDismiss = composer.rememberedValue();
                    if (onDismiss == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onDismiss = new ResetStateCallback(this.firstState, this.secondState, 2);
                        composer.updateRememberedValue(onDismiss);
                    }
                    composables.Panel((Function0) onDismiss, null, 0L, 0.0f, composer, 6, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
