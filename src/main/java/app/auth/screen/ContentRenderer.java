/*
 * Compose content lambda that, given a Composer and changed flags, renders the quinary cabinet
 * composable bound to the component's navigateBackIntent, or skips its group when there is nothing
 * to redo.
 */
package app.auth.screen;

import app.agreement.ApplicationIntents;
import androidx.compose.runtime.Composer;
import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final ApplicationIntents component;
    public final int selector;

    public ContentRenderer(ApplicationIntents component, int selector) {
        this.selector = selector;
        this.component = component;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int intValue = (Integer) arg2;
        // When the low two bits of the flags equal 2, shouldExecute may report that the body can
        // be skipped; skipToGroupEnd then keeps the composer's groups aligned.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            CabinetComposables.Quinary.render(component.navigateBackIntent,
                    null,
                    0L,
                    0.0f,
                    composer,
                    0,
                    14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
