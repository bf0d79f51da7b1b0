/*
 * Wraps a content slot and a Modifier into a Compose Function2 so the slot can later be placed in
 * one of two containers. The two constructors take the same types in opposite order, and that
 * order alone decides kind. Putting the modifier first gives 0 and ContentColumn; putting the
 * content first gives 1 and AppScaffold.Content.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import app.ui2.AppScaffold;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambda wrapping a content slot and a modifier; kind selects the container.
public final class ComposeSimpleLambda implements Function2 {
    public final int kind;
    public final ComposableLambdaImpl first;
    public final Modifier second;

    public ComposeSimpleLambda(Modifier m, ComposableLambdaImpl content, int tag) {
        kind = 0;
        second = m;
        first = content;
    }

    public ComposeSimpleLambda(ComposableLambdaImpl content, Modifier modifier, int tag) {
        kind = 1;
        first = content;
        second = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only kind 1 reaches the default branch, because the constructors set no value other than
        // 0 or 1.
        switch (kind) {
            case 0: {
                Modifier modifier = second;
                ComposableLambdaImpl content = first;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Both containers take the changed value first and the modifier last, the reverse
                // of the slot order; the constant differs between the two branches.
                ButtonKt.ContentColumn(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), composer, content, modifier);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier2 = second;
                ComposableLambdaImpl content2 = first;
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                AppScaffold.Content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer2, content2, modifier2);
                return Unit.INSTANCE;
            }
        }
    }
}
