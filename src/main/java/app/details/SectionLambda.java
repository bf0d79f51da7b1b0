/*
 * Renders the submit button for the held SubmitButtonState as composable content, with the stored
 * padding applied to its modifier. Both switch cases run identical code, so switchId does not
 * change what is drawn. The Composer and an integer of changed flags come from invoke, and the
 * flags decide whether rendering runs or the group is skipped.
 */
package app.details;

import app.compose.content.ComposableContent;

import app.compose.padding.PaddingValues;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SectionLambda implements ComposableContent {
    public final int switchId;
    public final SubmitButtonState content;
    public final PaddingValues modifier;

    public SectionLambda(SubmitButtonState submitButtonState, PaddingValues paddingValues, int i) {
        this.switchId = i;
        this.content = submitButtonState;
        this.modifier = paddingValues;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.switchId;
        SubmitButtonState submitButtonState = this.content;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // z is false only when masking with 17 leaves exactly 16: flags 16 give false,
                // while 17 or 0 give true. shouldExecute also receives the low bit.
                boolean z = (intValue & 17) != 16;
                if (composer.shouldExecute(1 & intValue, z)) {
                    // The modifier is built from androidx.compose.ui.Modifier.Companion with 1.0f and then given the
                    // stored padding.
                    FormScreens.renderSubmitButton(submitButtonState, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), this.modifier), composer, 0);
                    return Unit.INSTANCE;
                }
                // When shouldExecute declines, skipCurrentGroup is called instead of rendering,
                // and the call still returns Unit.
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            default:
                // Uses the same check and render call as case 0.
                boolean z2 = (intValue & 17) != 16;
                if (composer.shouldExecute(1 & intValue, z2)) {
                    FormScreens.renderSubmitButton(submitButtonState, androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), this.modifier), composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
        }
    }
}
