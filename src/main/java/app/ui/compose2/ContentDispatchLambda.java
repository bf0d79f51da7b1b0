/*
 * Function object that replays one of two ContentComposables calls with a captured label and click
 * callback: kind 0 calls drawButton, and every other kind calls drawOutlineButton.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentDispatchLambda implements Function2 {

    public final ContentComposables target;

    public final int kind;

    public final String label;

    public final int flags;

    public final Function0 onClick;


    /**
     * The parameter order differs from the field order; kind comes last and selects the call in
     * invoke.
     */
    public ContentDispatchLambda(
            ContentComposables contentComposables,
            String label,
            Function0 onClick,
            int flags,
            int kind
    ) {

        this.kind = kind;

        this.target = contentComposables;

        this.label = label;

        this.onClick = onClick;

        this.flags = flags;
    }


    @Override
    public final Object invoke(
            Object obj,
            Object obj2
    ) {

        int i = this.kind;

        Composer composer = (Composer) obj;

        ((Integer) obj2).intValue();

        switch (i) {

            case 0: {

                // Both branches set the lowest bit of the captured flags before updateChangedFlags
                // and pass the composer given to invoke. The second invoke argument is unboxed but
                // its value is otherwise ignored.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                this.target.drawButton(this.label, this.onClick, composer, updateChangedFlags);

                return Unit.INSTANCE;
            }

            default: {

                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                this.target.drawOutlineButton(this.label, this.onClick, composer, updateChangedFlags2);

                return Unit.INSTANCE;
            }
        }
    }
}
