/*
 * Wraps another composable lambda and forwards to it only when the composer reports the incoming
 * state as changed; otherwise it asks the composer to skip to the end of the group. The variant
 * fixed at construction picks which concrete lambda type content is cast to before the call, so
 * the pair given to the constructor must agree. Branches test the same condition on the second
 * argument and differ mainly in that cast. The wrapped lambda is always called with 0 as its
 * flags, whatever flags arrived here.
 */
package my;

import app.ui.content.ProfileContentRenderer;
import app.ui.compose2.IconLambda;
import app.navigation.ComposeContentLambda;
import app.deposit.TextContentLambda;
import app.navigation.ComposeTextLambda;
import app.navigation.ComposeFooterLambda;
import app.ui.compose5.ComposeLambdaDispatcher;
import app.copier.ScreenContentLambda;
import profitability.ProfitabilityPreviewLambda;
import profitability.ProfitabilityChartLambda;
import profitability.ProfitabilityContentLambda;
import app.pagelist.ComposeLambda;
import app.flow5.ContentLambda;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Invokes the wrapped content unless the composer skips this group.
public final class ContentLambdaTwo implements Function2 {
    /**
     * Only 0 to 28 have their own branches; 29 or any other value, negative ones included, reaches
     * the default branch and expects a ContentLambda.
     */
    public final int variant;
    /**
     * Held as a plain Function2 and cast inside invoke, so a content object whose type does not
     * match its variant's branch fails there with ClassCastException, not at construction.
     */
    public final Function2 content;

    public ContentLambdaTwo(Function2 content, int i) {
        this.variant = i;
        this.content = content;
    }

    /**
     * The first argument must be a Composer and the second a Number carrying the caller's change
     * flags; a null second argument fails at intValue.
     */
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        // Only the two lowest bits of this value are consulted below.
        int intValue = ((Number) obj2).intValue();
        Function2 function2 = this.content;
        // Variant is final, so every call on the same instance takes the same branch.
        switch (this.variant) {
            case 0:
                // Worked cases: flags 2 give (2 & 1) = 0 and (2 & 3) != 2 false, so changed(0,
                // false); flags 3 give changed(1, true); flags 6 behave exactly like 2 because
                // only the low two bits count. Whatever changed returns alone decides between
                // calling content and skipping.
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeContentLambda) function2).invoke(composer, 0);
                } else {
                    // Taken when changed returns false; content is not invoked at all on this
                    // path.
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same test as case 0; only the cast to TextContentLambda differs.
            case 1:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((TextContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // ComposeTextLambda is expected by variant 2 alone.
            case 2:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeTextLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Variants 0, 3, 4 and 5 all cast content to ComposeContentLambda; they keep separate
            // numbers even though their branches are identical.
            case 3:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // ProfileContentRenderer is the target of variant 6 only.
            case 6:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfileContentRenderer) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Variants 7, 8 and 10 wrap a ComposeSlotLambda, whose invoke ignores its integer
            // argument, so the 0 passed here has no effect and the slot's own group is opened only
            // when this test lets the call through.
            case 7:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeSlotLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 8:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeSlotLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // ComposeLambdaDispatcher content arrives through variant 9 alone.
            case 9:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeLambdaDispatcher) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeSlotLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // IconLambda is the target of variant 11 only.
            case 11:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((IconLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // ComposeFooterLambda is the target of variant 12 only.
            case 12:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeFooterLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Variants 13 and 15 both expect ProfitabilityPreviewLambda.
            case 13:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityPreviewLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Variants 14, 17 and 26 all expect ScreenContentLambda.
            case 14:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ScreenContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 15:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityPreviewLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // ProfitabilityChartLambda is the target for variant 16 and for every variant from 18
            // to 24.
            case 16:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ScreenContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 18:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 19:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 21:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 22:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 23:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                    throw null;
                }
                composer.skipToGroupEnd();
                return unit;
            case 24:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityChartLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Variant 25 is the only one expecting ProfitabilityContentLambda.
            case 25:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ProfitabilityContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 26:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ScreenContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Variants 27 and 28 share the ComposeLambda cast.
            case 27:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 28:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Reached for 29 and for any number outside 0 to 28, so with an unexpected variant the
            // content must still be a ContentLambda or the cast throws.
            default:
                if (composer.changed(intValue & 1, (intValue & 3) != 2)) {
                    ((ContentLambda) function2).invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
