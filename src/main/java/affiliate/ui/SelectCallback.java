/*
 * No-argument callback that, when invoked, passes its stored CryptoNetworkItem to one of two
 * Function1 handlers chosen by a fixed boolean.
 */
package affiliate.ui;

import app.crypto.CryptoNetworkItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCallback implements Function0 {
    public final boolean condition;
    public final Function1 onTrue;
    public final CryptoNetworkItem item;
    public final Function1 onFalse;

    public SelectCallback(boolean condition, Function1 onTrue, CryptoNetworkItem item, Function1 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.item = item;
        this.onFalse = onFalse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1 = this.onTrue;
        if (!this.condition) {
            function1 = this.onFalse;
        }
        function1.invoke(this.item);
        return Unit.a;
    }
}
