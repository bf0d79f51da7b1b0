/*
 * Wraps one of three payment input composables in a two-argument function so it can be invoked
 * again later with a fresh Composer. The kind picks the field, and the other captured values are
 * forwarded unchanged. Only the first invoke argument, the Composer, is read.
 */
package app.camera2;

import androidx.compose.ui.Modifier;

import app.form3.InputField;

import androidx.compose.runtime.Composer;

import app.util3.ExpiryFieldHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableActionHandler implements Function2 {
    /**
     * 0 renders PaymentScreens.CvvField, 1 renders PaymentScreens.CardHolderField, and every other
     * value renders ExpiryFieldHolder.CardNumberField.
     */
    public final int kind;
    public final InputField field;
    public final String label;
    public final Function1 onValueChange;
    public final Modifier qeaModifier;

    public ComposableActionHandler(InputField field, String label, Function1 onValueChange, Modifier qeaModifier, int i, int kind) {
        this.kind = kind;
        this.field = field;
        this.label = label;
        this.onValueChange = onValueChange;
        this.qeaModifier = qeaModifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) o;
                // The CVV branch passes a different constant through updateChangedFlags than the
                // other two branches, so keep each constant with its own field when reordering
                // kinds.
                PaymentScreens.CvvField(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2, this.label, this.onValueChange, this.qeaModifier, this.field);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) o;
                PaymentScreens.CardHolderField(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), composer3, this.label, this.onValueChange, this.qeaModifier, this.field);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) o;
                ExpiryFieldHolder.CardNumberField(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073), composer4, this.label, this.onValueChange, this.qeaModifier, this.field);
                return Unit.INSTANCE;
        }
    }
}
