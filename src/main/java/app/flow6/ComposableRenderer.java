/*
 * Draws one of two screens on a Compose composer, chosen by kind. Kinds 0 and 1 wrap the filter
 * screen and the transfer screen in a replace group and return null. Any other kind is a skippable
 * wrapper around one of the two static renderers and returns Unit: kind 2 delegates to the filter
 * renderer, and every kind above 2 delegates to the transfer renderer.
 */
package app.flow6;

import app.filter2.FilterScreen;
import app.formstate2.TransferScreenKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    public final int kind;
    public static final ComposableRenderer filterRenderer = new ComposableRenderer(0);
    public static final ComposableRenderer transferRenderer = new ComposableRenderer(1);

    public ComposableRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p, Object i) {
        switch (this.kind) {
            case 0: {
                Composer p11 = (Composer) p;
                ((Number) i).intValue();
                p11.startReplaceGroup(-1923013219);
                FilterScreen.Content(null, p11, 1);
                p11.end(false);
                return null;
            }
            case 1: {
                Composer p12 = (Composer) p;
                ((Number) i).intValue();
                p12.startReplaceGroup(1073431278);
                TransferScreenKt.TransferScreen(null, p12, 1);
                p12.end(false);
                return null;
            }
            case 2: {
                Composer $composer = (Composer) p;
                int $changed = ((Number) i).intValue();
                // The low two bits of $changed control skipping. With $changed = 2, (2 & 3) == 2
                // makes the first argument false, so the composer may skip to the group end. With
                // $changed = 0 the argument is true and the filter screen is drawn.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    filterRenderer.invoke($composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) p;
                int $changed = ((Number) i).intValue();
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    transferRenderer.invoke($composer, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
