/*
 * Composable content lambda that draws a CabinetComposables.Quinary.Panel bound to the MethodState
 * back intent; every mode draws the same panel.
 */
package app.method.select;

import app.ui.compose2.CabinetComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int mode;
    public final MethodState state;

    public ScreenLambda(MethodState methodState, int i) {
        this.mode = i;
        this.state = methodState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument holds the composer's change flags, passed as an Integer.
        int intValue = ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                // When the low two bits equal 2 the composer may skip this group; skipToGroupEnd
                // then keeps the slot table aligned without drawing the panel again.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CabinetComposables.Quinary.Panel(this.state.navigateBack, null, 0L, 0.0F, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CabinetComposables.Quinary.Panel(this.state.navigateBack, null, 0L, 0.0F, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
