/*
 * Wraps a single composable lambda and, depending on kind, either invokes it under the composer's
 * skip check or hands it to a container composable. Kinds 0, 2, 3, 4, 5 and 6 read the changed
 * bits from the second invoke argument and skip the group when shouldExecute says nothing needs to
 * run. Kinds 1, 7, 8 and the default pass the lambda to another composable with fixed changed
 * flags. The first constructor fixes kind at 9, so it always reaches the default branch.
 */
package app.ui.compose2;

import app.featureflags.FeatureFlag;
import app.platform.PlatformCompat;
import androidx.compose.runtime.Composer;
import app.ui.compose7.WidgetContentKt;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.widgets.StatusComponents;
import app.ui2.AppScaffold;
import app.widget.balance.SelreLinWidgetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeNavigationFunction implements Function2 {
    public final int kind;
    /**
     * The lambda that every branch renders or passes on. It is never null-checked, so a null here
     * fails on first invoke.
     */
    public final ComposableLambdaImpl content;

    public ComposeNavigationFunction(int changedBits, ComposableLambdaImpl content) {
        this.kind = 9;
        FeatureFlag flag = FeatureFlag.UseDecomposeNavigation;
        this.content = content;
    }

    /**
     * The byte parameter only tells this signature apart from the (content, changedBits, kind)
     * constructor.
     */
    public ComposeNavigationFunction(ComposableLambdaImpl content, int kind, byte marker) {
        this.kind = kind;
        this.content = content;
    }

    public ComposeNavigationFunction(ComposableLambdaImpl content, int changedBits, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposableLambdaImpl content = this.content;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Unboxes obj2, so it must be a non-null Integer for these branches.
                    int changed = (Integer) obj2;
                    // When the low two bits equal 2, the first argument is false and the composer
                    // may skip. Bit 0 is passed as the second argument, so changed 3 gives (true,
                    // 1) and changed 2 gives (false, 0).
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        content.invoke(composer, Integer.valueOf(0));
                    } else {
                        // Skipping still has to close the group so the composer stays aligned with
                        // the calls made on the previous pass.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // The fixed 7 goes to updateChangedFlags no matter which bits the caller passed in
                // obj2.
                SelreLinWidgetKt.Surface(content, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        content.invoke(composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // This lambda takes three parameters: a modifier built by a_2.c, the
                        // composer, and 6 as its changed bits. Kind 4 makes the same call with 20
                        // and 24 swapped.
                        content.invoke(androidx.compose.foundation.layout.a_2.c(0.0F, 20, 0.0F, 24, 5), composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        content.invoke(androidx.compose.foundation.layout.a_2.c(0.0F, 24, 0.0F, 20, 5), composer, Integer.valueOf(6));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Here content is passed to AppScaffold.render along with 0 and a null
                        // last argument instead of being called directly.
                        AppScaffold.render(0, composer, content, null);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        content.invoke(composer, Integer.valueOf(0));
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                StatusComponents.Container(content, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 8:
                WidgetContentKt.RoundedCard(content, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            // Reached by kind 9 from the first constructor and by any unlisted value; it uses 55
            // as the input to updateChangedFlags.
            default:
                {
                    FeatureFlag flag = FeatureFlag.UseDecomposeNavigation;
                    PlatformCompat.FeedbackToggle(content, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55));
                    return Unit.INSTANCE;
                }
        }
    }
}
