/*
 * Composable screen that draws the chats section and then a modal window for the given
 * PaymentFlowViewModel, using the static composableLambda as the window's content; it skips both
 * when nothing changed and registers a RoomViewModelFactory so the scope can rerun it.
 */
package app.rooms;

import app.cabinet.ui.PaymentFlowViewModel;
import app.modal.ModalWindowKt;
import app.state.ChatsSection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import org.jetbrains.annotations.NotNull;

public abstract class RoomScreen {

    @NotNull
    public static final k2.b_2 composableLambda;

    static  {
        ComposeContentLambda content = new ComposeContentLambda(0);
        composableLambda = new k2.b_2(content, false, -1139264249);
    }

    public static final void Content(@NotNull PaymentFlowViewModel component, Composer composer, int changed) {
        composer.startRestartGroup(886338257);
        // Mark whether the component changed since the last composition
        int dirty = (composer.changed(component) ? 4 : 2) | changed;
        // With changed 0 and an unchanged component, dirty is 2, so (dirty & 3) == 2 and the body
        // is skipped.
        if(composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ChatsSection.ChatsContent(6, composer, false);
            ModalWindowKt.ModalWindow2(component, RoomScreen.composableLambda, composer, (dirty & 14 | 0x30));
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if(scopeUpdate != null) {
            // On recomposition the scope reruns Content through RoomViewModelFactory kind 0.
            scopeUpdate.updateScope(new RoomViewModelFactory(component, changed));
        }
    }
}
