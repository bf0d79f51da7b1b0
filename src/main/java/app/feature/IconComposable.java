/*
 * Function3 that renders a button label. It resolves the captured Res to text through ResText with
 * the composer and passes that text to ButtonKt.ButtonText in the given ButtonScope. Both values
 * of kind run identical steps.
 */
package app.feature;

import resource2.Res;
import app.ui.compose2.ButtonKt;
import app.ui.ButtonScope;
import app.ui2.ResText;

import kotlin.Unit;

public final class IconComposable implements kotlin.jvm.functions.Function3
{
    public final int kind;
    public final Res icon;
    
    public IconComposable(final Res icon, final int kind) {
        this.kind = kind;
        this.icon = icon;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        switch (this.kind) {
            case 0: {
                final ButtonScope scope = (ButtonScope)o;
                final c2.n_2 composer = (c2.n_2)o1;
                int flags = (Integer)o2;
                // When neither bit 2 nor bit 4 of flags is set, one is added based on
                // composer.g(scope): 4 if it returns true, 2 otherwise. For example, flags 0 with
                // g true becomes 4.
                if ((flags & 6) == 0) {
                    flags |= composer.g(scope) ? 4 : 2;
                }
                // With flags 4, 4 & 0x13 is 0, so the second argument is true and 4 & 0xE passes 4
                // on. Only flags whose 0x13 bits equal 18 give false, which makes W run.
                if (composer.T(flags & 1, (flags & 0x13) != 18)) {
                    ButtonKt.ButtonText(scope, ResText.resolve(this.icon, composer), null, null, composer, flags & 0xE, 6);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                final ButtonScope scope = (ButtonScope)o;
                final c2.n_2 composer = (c2.n_2)o1;
                int flags = (Integer)o2;
                if ((flags & 6) == 0) {
                    flags |= composer.g(scope) ? 4 : 2;
                }
                // Same steps as kind 0.
                if (composer.T(flags & 1, (flags & 0x13) != 18)) {
                    ButtonKt.ButtonText(scope, ResText.resolve(this.icon, composer), null, null, composer, flags & 0xE, 6);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
