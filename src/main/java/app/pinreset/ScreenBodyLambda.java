/*
 * Composable content lambda with two variants chosen by index. Index 0 draws a quinary button
 * bound to the navigate-back intent. Any other index draws a styled button bound to the reset-PIN
 * intent, with PinResetScreens.topBarLambda as its content. Both variants skip drawing when the
 * composer reports nothing to do.
 */
package app.pinreset;

import androidx.compose.runtime.Composer;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.CabinetComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
public final class ScreenBodyLambda implements Function2 {
    public final int index;
    public final PinResetIntents intents;

    public ScreenBodyLambda(PinResetIntents intents, int index) {
        this.index = index;
        this.intents = intents;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.index) {
            case 0: {
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                // The low two bits of the change flags equal 2 when nothing changed; in that case
                // the composer may skip the group.
                if (c.shouldExecute((i & 3) != 2, i & 1)) {
                    CabinetComposables.Quinary.button(intents.navigateBackIntent, null, null, 0L, c, 0, 14);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) p1;
                int i = (Integer) p2;
                // Same skip check as index 0, but it returns early so that the button call is
                // reached only when drawing is needed.
                if (!c.shouldExecute((i & 3) != 2, i & 1)) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ButtonKt.styledButton(intents.resetPinIntent,
                        androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 16, 0.0F, 11),
                        false, false, null, null, null, null, PinResetScreens.topBarLambda, c, 100663344, 252);
                return Unit.INSTANCE;
            }
        }
    }
}
