/*
 * Composable content for the two registration buttons, chosen by kind. Kind 0 renders the cancel
 * intent through CabinetComposables.Quinary. Any other kind renders the skip intent as a styled
 * button with a HorizontalAlignElement modifier and RegistrationScreenKt.contentLambdaOne as its
 * content. Both branches follow the same skip check on the changed bits passed as the second
 * argument.
 */
package app.form6;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.CabinetComposables;

public final class ScreenContentLambda implements Function2 {
    public final RegistrationStore store;
    public final int kind;

    public ScreenContentLambda(RegistrationStore registrationStore, int kind) {
        this.kind = kind;
        this.store = registrationStore;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument of shouldExecute is false only when the low two bits equal 2.
                // For example, a changed value of 2 gives false and a value of 3 gives true. When
                // shouldExecute returns false, skipToGroupEnd is called in place of the content.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CabinetComposables.Quinary.render(this.store.cancelRegistration, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, 1 & changed2)) {
                    ButtonKt.styledButton(this.store.skipRegistration, new HorizontalAlignElement(o2.c_2.o), false, false, null, null, null, null, RegistrationScreenKt.contentLambdaOne, composer2, 100663296, 252);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
