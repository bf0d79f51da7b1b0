package app.flow3;

import app.pin.ParamMapper;

import app.task.n_2;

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
     * index becomes kind: 0 selects MappingFunction, and any other value selects ParamMapper.
     */
    public ContentLambda(AuthKey auth, DelegatingStore delegate, int index) {
        this.kind = index;
        this.receiver = auth;
        this.target = delegate;
    }

    @Override
    public final Object invoke(Object _this, Object state) {
        int kind = this.kind;
        // state must be a non-null Integer, as checked just below; its value is not read.
        n_2 composer = (n_2) _this;
        ((Integer) state).getClass();
        switch (kind) {
            case 0:
                {
                    composer.d0(-1577399910);
                    // A new function is built only when O() yields the c2.j_2.a marker, and it is
                    // then passed to o0; otherwise the stored value is reused.
                    Object remembered = composer.O();
                    if (remembered == c2.j_2.a) {
                        remembered = new MappingFunction(18);
                        composer.o0(remembered);
                    }
                    Function1 function1 = (Function1) remembered;
                    // Both branches compose the target with the chosen function and show the
                    // result with the receiver.
                    ScreenComponent component = (ScreenComponent) this.target.compose(function1, composer, 6);
                    ScreenSupport.ScreenHost(this.receiver, component, composer);
                    composer.q(false);
                    break;
                }
            default:
                {
                    composer.d0(1686340348);
                    Object remembered = composer.O();
                    if (remembered == c2.j_2.a) {
                        remembered = new ParamMapper(14);
                        composer.o0(remembered);
                    }
                    Function1 function12 = (Function1) remembered;
                    ScreenComponent component = (ScreenComponent) this.target.compose(function12, composer, 6);
                    ScreenSupport.ScreenHost(this.receiver, component, composer);
                    composer.q(false);
                    break;
                }
        }
        return null;
    }
}
