/*
 * Re-runs TransactionUiKt.SurfaceCard with the enabled, checked, modifier, weight, content and
 * onClick values captured at construction. It takes a Composer and a changed value, ignores the
 * changed value, and passes fixed flags from updateChangedFlags instead.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ActionButtonLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Modifier modifier;
    public final float weight;
    public final ComposableLambdaImpl content;
    public final Function0 onClick;

    /**
     * The trailing changed parameter is accepted but not kept in any field.
     */
    public ActionButtonLambda(boolean enabled, boolean checked, Modifier modifier, float weight, ComposableLambdaImpl content, Function0 onClick, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Because the incoming value is discarded, every call sends the same flags.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
        TransactionUiKt.SurfaceCard(this.enabled, this.checked, this.modifier, this.weight, this.content, this.onClick, composer, changedFlags);
        return Unit.a;
    }
}
