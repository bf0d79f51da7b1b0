/*
 * One-argument lambda whose kind picks what it does. Kind 0 casts its argument to c2.g0_2 and
 * returns a new DisposableAction built with 11 and the host. Any other kind casts its argument to
 * u2.a_2, calls host.p() and returns Unit.
 */
package app.feature.screen;

import app.ui.compose2.DisposableAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentActionHandler extends Lambda implements Function1<Object, Object> {
    public final int kind;
    public final v1.f1_2 host;

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0: {
                c2.g0_2 dispose = (c2.g0_2) object;
                return new DisposableAction(11, host);
            }
            default: {
                long offset = ((u2.a_2) object).a;
                host.p();
                return Unit.INSTANCE;
            }
        }
    }

    public ContentActionHandler(v1.f1_2 host, int i) {
        super(1);
        this.kind = i;
        this.host = host;
    }
}
