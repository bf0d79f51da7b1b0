/*
 * Binds a fixed index to a one-argument callback so it can stand where a no-argument action is
 * expected. Each invoke passes the index boxed as an Integer.
 */
package app.trading.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function0 {
    public final Function1 onSelect;
    public final int index;

    public IndexCallback(int i, Function1 function1) {
        this.onSelect = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.a;
    }
}
