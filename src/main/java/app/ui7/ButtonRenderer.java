/*
 * Recomposition callback for the top-bar icon buttons. Mode 0 re-renders the back button and any
 * other mode re-renders the close button, each with the stored onClick and modifier and a flags
 * value produced by b_2.F from a fixed constant.
 */
package app.ui7;

import app.task.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ButtonRenderer implements Function2 {

    public final int mode;
    public final TopBarButtons buttons;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * The stored mode must match the method that registered this renderer: renderBackButton passes
     * 0 and renderCloseButton passes 1.
     */
    public ButtonRenderer(TopBarButtons topBarButtons, Function0 onClick, Modifier modifier, int modifierChanged, int mode) {
        this.mode = mode;
        this.buttons = topBarButtons;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) p1;
                int modifierChanged = b_2.F(433);
                this.buttons.renderBackButton(modifierChanged, composer, this.onClick, this.modifier);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                int modifierChanged2 = b_2.F(385);
                this.buttons.renderCloseButton(modifierChanged2, composer2, this.onClick, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
