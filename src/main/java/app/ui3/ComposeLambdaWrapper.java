/*
 * A recomposition callback that redraws one of two message composables with the same captured
 * text, label, click handler and modifier. Variant 0 calls EmptyStates.ErrorContent, and any other
 * variant calls NoticeStates.NoticeContent.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import app.notice.NoticeStates;
import androidx.compose.runtime.Composer;
import app.task.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int variant;
    public final String text;
    public final String label;
    public final Function0 onClick;
    public final Modifier style;

    /**
     * The style Modifier is passed unchanged to whichever composable the variant selects.
     */
    public ComposeLambdaWrapper(
            String text,
            String label,
            Function0 onClick,
            Modifier style,
            int changed,
            int variant
    ) {
        this.variant = variant;
        this.text = text;
        this.label = label;
        this.onClick = onClick;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composer,
                               Object changed) {
        switch (variant) {
            case 0: {
                ((Number) changed).intValue();
                // The changed flags come from a constant rather than from the caller, so every
                // redraw passes the same value through updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);

                EmptyStates.ErrorContent(
                        text,
                        label,
                        onClick,
                        style,
                        (Composer) composer,
                        flags
                );

                return Unit.INSTANCE;
            }
            default: {
                ((Number) changed).intValue();
                // Differs from the error path only in the composable it calls and the constant it
                // hands to updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(3073);

                NoticeStates.NoticeContent(
                        text,
                        label,
                        onClick,
                        style,
                        (Composer) composer,
                        flags
                );

                return Unit.INSTANCE;
            }
        }
    }
}
