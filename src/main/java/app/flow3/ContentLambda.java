/*
 * Builds a screen for an AuthKey. A remembered mapping function is handed to a DelegatingStore's
 * compose, and the ScreenComponent that compose returns is shown through ScreenSupport.ScreenHost
 * together with the key. Kind 0 uses MappingFunction(18), and every other kind uses
 * ParamMapper(14), each under its own replace-group key.
 */
package app.flow3;

import app.pin.ParamMapper;

import androidx.compose.runtime.Composer;

import components.ScreenComponent;

import app.auth.keys.AuthKey;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cardscan.MappingFunction;

import app.state2.DelegatingStore;

import app.util3.ScreenSupport;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final AuthKey receiver;
    public final DelegatingStore target;

    /**
     * The index becomes kind, so any value other than 0 takes the ParamMapper branch.
     */
    public ContentLambda(AuthKey auth, DelegatingStore delegate, int index) {
        this.kind = index;
        this.receiver = auth;
        this.target = delegate;
    }

    @Override
    public final Object invoke(Object _this, Object state) {
        int kind = this.kind;
        // state is only checked to be a non-null Integer. It is not forwarded, and 6 is passed as
        // compose's change flags in both branches.
        Composer composer = (Composer) _this;
        ((Integer) state).getClass();
        switch (kind) {
            case 0:
                {
                    composer.startReplaceGroup(-1577399910);
                    // A new function is built only when O() yields the androidx.compose.runtime.Composer.Companion.getEmpty() marker, and it is
                    // then passed to o0; otherwise the stored value is reused.
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new MappingFunction(18);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // The cast requires the store's compose result to be a ScreenComponent;
                    // anything else throws ClassCastException.
                    ScreenComponent component = (ScreenComponent) this.target.compose(function1, composer, 6);
                    ScreenSupport.ScreenHost(this.receiver, component, composer);
                    composer.endReplaceGroup();
                    break;
                }
            default:
                {
                    composer.startReplaceGroup(1686340348);
                    Object remembered = composer.rememberedValue();
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Like the MappingFunction above, this mapper is remembered once per group
                        // slot, so the same instance reaches compose on every recomposition.
                        remembered = new ParamMapper(14);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 function12 = (Function1) remembered;
                    ScreenComponent component = (ScreenComponent) this.target.compose(function12, composer, 6);
                    ScreenSupport.ScreenHost(this.receiver, component, composer);
                    composer.endReplaceGroup();
                    break;
                }
        }
        return null;
    }
}
