/*
 * Compose restart lambda that calls DebugNewYearMock.MockCounterSlider again with the arguments
 * captured at construction, so a recomposition can redraw the slider with the same inputs.
 */
package app.fendemex;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MockConfigLambda implements Function2 {
    public final String title;
    public final int count;
    public final int size;
    public final boolean visible;
    public final Function1 onClick;
    public final int changed;


    public MockConfigLambda(String title, int count, int size, boolean visible, Function1 onClick, int changed) {
        this.title = title;
        this.count = count;
        this.size = size;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.n_2 composer = (c2.n_2) composerArg;
        DebugNewYearMock.MockCounterSlider(
                this.title,
                this.count,
                this.size,
                this.visible,
                this.onClick,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1)
        );
        return Unit.INSTANCE;
    }
}
