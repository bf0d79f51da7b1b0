/*
 * Composable Function2 with two modes. Kind 0 emits LocaleSelectionScreenKt.Content inside its own
 * replace group. Any other kind checks the change flags and, unless it skips, calls the shared
 * Default instance (kind 0) with flags 0.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.locale.select.LocaleSelectionScreenKt;

public final class EmptyContentLambda implements Function2 {

    public static final EmptyContentLambda Default = new EmptyContentLambda(0);

    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                composer.startReplaceGroup(229604853);
                LocaleSelectionScreenKt.Content(null, composer, 1);
                composer.endReplaceGroup();
                return null;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // With flags 2 the low two bits equal 2, so parametersChanged is false and the
                // composer may skip. With flags 0 the first argument is true and the body runs.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    Default.invoke(composer, 0);
                }
                return Unit.a;
            }
        }
    }

    public EmptyContentLambda(int i) {
        this.kind = i;
    }
}
