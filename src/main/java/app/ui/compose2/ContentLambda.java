/*
 * Wraps DropDownMenus.DropDownMenuRow as a Function2 in two forms. Selector 0 is a content lambda
 * that checks the incoming change flags and may skip. Selector 1 is a restart callback that always
 * runs the row again with fixed, forced flags. Both forms pass the same four stored values.
 */
package app.ui.compose2;

import animation2.AnimationSpec;
import app.task.MutableState2;
import app.ui.lambda.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int selector;
    public final AnimationSpec theme;
    public final MutableState2 style;
    public final Modifier colors;
    public final ComposableLambdaImpl interaction;

    public ContentLambda(AnimationSpec theme, MutableState2 style, Modifier colors, ComposableLambdaImpl interaction, int i) {
        // The five-argument overload builds the restart form.
        this.selector = 1;
        this.theme = theme;
        this.style = style;
        this.colors = colors;
        this.interaction = interaction;
    }

    public ContentLambda(AnimationSpec theme, MutableState2 style, Modifier colors, ComposableLambdaImpl interaction) {
        this.selector = 0;
        this.theme = theme;
        this.style = style;
        this.colors = colors;
        this.interaction = interaction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.selector) {
            case 0: {
                int i = ((Integer) changedArg).intValue();
                // Only the low two bits are checked. A value of 2 means no force bit and nothing
                // known to have changed, so the group may be skipped; for example, i = 3 carries
                // the force bit and runs the row.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    DropDownMenus.DropDownMenuRow(this.theme, this.style, this.colors, this.interaction, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // 49 is the fixed flag value 48 used in case 0 plus the force bit 1.
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                DropDownMenus.DropDownMenuRow(this.theme, this.style, this.colors, this.interaction, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
