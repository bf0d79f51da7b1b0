/*
 * Function object that replays an InstrumentViews.drawIconList call with the captured item list,
 * layout state, modifier and click callback. Both values of kind lead to the identical call, so
 * kind changes nothing about the result.
 */
package app.ui.compose2;

import app.layout.core.LayoutState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {

    public final int kind;

    public final List items;

    public final LayoutState state;

    public final Modifier content;

    public final Function0 onClick;

    public final int flags;


    public DelegatingLambda(
            List list,
            LayoutState state,
            Modifier content,
            Function0 onClick,
            int changed,
            int flags,
            int kind
    ) {

        this.kind = kind;

        this.items = list;

        this.state = state;

        this.content = content;

        this.onClick = onClick;

        this.flags = flags;
    }


    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {

        switch (this.kind) {

            case 0: {

                // The composer arrives as the first invoke argument. The second is unboxed as an
                // Integer, which throws if it is null or of another type, and its value is
                // dropped.
                Composer composer = (Composer) obj;

                ((Integer) obj2).intValue();

                // The changed flags are computed from the fixed value 49 rather than from a
                // captured field, while the stored flags go through unchanged as the last
                // drawIconList argument.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);

                InstrumentViews.drawIconList(this.items, this.state, this.content, this.onClick, composer, updateChangedFlags, this.flags);

                return Unit.INSTANCE;
            }

            default: {

                Composer composer2 = (Composer) obj;

                ((Integer) obj2).intValue();

                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);

                InstrumentViews.drawIconList(this.items, this.state, this.content, this.onClick, composer2, updateChangedFlags2, this.flags);

                return Unit.INSTANCE;
            }
        }
    }
}
