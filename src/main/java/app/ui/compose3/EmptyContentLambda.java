package app.ui.compose3;

import app.task.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.locale.select.LocaleSelectionScreenKt;

/**
 * Kind 0 draws the locale selection content and returns null. Any other kind runs the flag test
 * first.
 */
public final class EmptyContentLambda implements Function2 {

    public static final EmptyContentLambda Default = new EmptyContentLambda(0);

    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                n_2 composer = (n_2) composerArg;
                ((Number) flagsArg).intValue();
                composer.d0(229604853);
                LocaleSelectionScreenKt.Content(null, composer, 1);
                composer.q(false);
                return null;
            }
            default: {
                n_2 composer = (n_2) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if (!composer.T(flags & 1, (flags & 3) != 2)) {
                    composer.W();
                } else {
                    // Default has kind 0, so this calls it once and does not recurse. The 0 flags
                    // are read but not used there.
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
