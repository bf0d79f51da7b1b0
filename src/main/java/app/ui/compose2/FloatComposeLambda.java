/*
 * Carries a float amount and a content slot into a Compose Function2, so either a spacer or a
 * scaled container can be supplied as content. The caller chooses kind: 0 selects ScaledSpacer and
 * every other value selects ScaledContent. Both branches pass the amount unchanged and use the
 * same fixed changed value.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui2.ContainerComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambda capturing a float amount and a content slot; kind selects the composable.
public final class FloatComposeLambda implements Function2 {
    public final int kind;
    public final float amount;
    public final ComposableLambdaImpl state;

    /**
     * kind is not checked, so any value other than 0 selects the ScaledContent branch.
     */
    public FloatComposeLambda(float amount, ComposableLambdaImpl state, int tag, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ComposeComponentsKt.ScaledSpacer(amount, state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ContainerComponents.ScaledContent(amount, state, composer2, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
