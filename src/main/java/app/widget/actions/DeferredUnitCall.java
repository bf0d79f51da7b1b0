/*
 * Binds a one-argument callback to a fixed AppLocaleUM, so the call can be handed on as a
 * no-argument Function0 and run later.
 */
package app.widget.actions;

import app.locale2.AppLocaleUM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredUnitCall implements Function0 {
    public final int classId;
    public final Function1<? super AppLocaleUM, Unit> callback;
    public final AppLocaleUM target;

    public DeferredUnitCall(Function1<? super AppLocaleUM, Unit> function1, AppLocaleUM appLocaleUM, int i) {
        this.classId = i;
        this.callback = function1;
        this.target = appLocaleUM;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch has no cases, so every classId value falls through to calling callback with
        // target and returning Unit.INSTANCE.
        switch (this.classId) {
        }
        Function1<? super AppLocaleUM, Unit> function1 = this.callback;
        AppLocaleUM appLocaleUM = this.target;
        function1.invoke(appLocaleUM);
        return Unit.INSTANCE;
    }
}
