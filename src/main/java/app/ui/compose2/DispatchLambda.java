/*
 * Function object that replays one of three composables with a captured modifier and int. Kind 0
 * calls InstrumentViews.drawPlaceholderIcon, kind 1 calls ContestComposablesKt.drawCompletedTask,
 * and any other kind calls PlaceholderUtils.drawPlaceholder.
 */
package app.ui.compose2;

import app.contest.ContestComposablesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.util3.PlaceholderUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    public final int kind;

    public final int flags;

    public final Modifier content;


    /**
     * The two-argument constructor always selects kind 0, the placeholder icon.
     */
    public DispatchLambda(
            Modifier content,
            int flags
    ) {

        this.kind = 0;

        this.content = content;

        this.flags = flags;
    }


    public DispatchLambda(
            int flags,
            Modifier content,
            int changed,
            int kind
    ) {

        this.kind = kind;

        this.flags = flags;

        this.content = content;
    }


    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {

        switch (this.kind) {

            case 0: {

                Composer composer = (Composer) obj;

                ((Integer) obj2).intValue();

                // Only kind 0 treats flags as changed flags, setting its lowest bit before
                // updateChangedFlags.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                InstrumentViews.drawPlaceholderIcon(this.content, composer, updateChangedFlags);

                return Unit.INSTANCE;
            }

            case 1: {

                Composer composer2 = (Composer) obj;

                ((Integer) obj2).intValue();

                // Kind 1 passes flags as the first value of drawCompletedTask and derives its
                // changed flags from the constant 49 instead.
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);

                ContestComposablesKt.drawCompletedTask(this.flags, updateChangedFlags2, composer2, this.content);

                return Unit.INSTANCE;
            }

            default: {

                Composer composer3 = (Composer) obj;

                ((Integer) obj2).intValue();

                // Any other kind, negative ones included, passes flags first to drawPlaceholder
                // and uses changed flags derived from 1.
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

                PlaceholderUtils.drawPlaceholder(this.flags, updateChangedFlags3, composer3, this.content);

                return Unit.INSTANCE;
            }
        }
    }
}
