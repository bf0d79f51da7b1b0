/*
 * Composable content that shows a StyleHolder through StyledItem.show. Variants 0 and 1 first
 * build a LazyLayoutAnimateItemElement from three spring specs so the item animates inside a lazy
 * list. Any other variant shows the item without an animation element. The composer and the int
 * change flags arrive as the second and third arguments, and each branch can let the composer skip
 * the body.
 */
package accountfilter;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;

import animation2.AnimationSpecs;
import animation2.AnimationSpring;

import app.animation.SpecialEffectsUtil;
import app.task.Composer;
import app.ui.compose2.StyleHolder;
import app.ui.compose2.StyledItem;

import lambdas.ComposableContent;

import lazyitem.TabScope;

import kotlin.Unit;

public final class AnimatedItemContent implements ComposableContent {
    public final int variant;
    public final StyleHolder style;

    public AnimatedItemContent(StyleHolder styleHolder, int i) {
        this.variant = i;
        this.style = styleHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyLayoutAnimateItemElement lazyLayoutAnimateItemElement;
        int i = this.variant;
        TabScope tabScope = (TabScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                // When bits 1 and 2 of the flags are clear, the caller has not said whether the
                // scope changed, so the composer is asked and 4 (changed) or 2 (unchanged) is
                // merged in.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(tabScope) ? 4 : 2;
                }
                // shouldExecute gets the low bit and whether bits 0, 1 and 4 differ from 18. When
                // it returns false, skipToGroupEnd keeps the earlier output and nothing is drawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    AnimationSpring fadeInSpec = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
                    long threshold = 1;
                    // Packs the same value into both 32-bit halves, so 1 becomes (1 << 32) | 1 =
                    // 4294967297.
                    long packedThreshold = (threshold << 32) | (threshold & 4294967295L);
                    AnimationSpring placementSpec = SpecialEffectsUtil.springWithThreshold(packedThreshold, 0.0f, 400.0f, 1);
                    AnimationSpring fadeOutSpec = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
                    // getClass acts as a null check: a null scope throws NullPointerException
                    // here, before the element is built.
                    tabScope.getClass();
                    lazyLayoutAnimateItemElement = new LazyLayoutAnimateItemElement(fadeInSpec, placementSpec, fadeOutSpec);
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(tabScope) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    AnimationSpring fadeInSpec2 = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
                    long threshold2 = 1;
                    long packedThreshold2 = (threshold2 << 32) | (threshold2 & 4294967295L);
                    AnimationSpring placementSpec2 = SpecialEffectsUtil.springWithThreshold(packedThreshold2, 0.0f, 400.0f, 1);
                    AnimationSpring fadeOutSpec2 = AnimationSpecs.spring(0.0f, 400.0f, null, 5);
                    tabScope.getClass();
                    lazyLayoutAnimateItemElement = new LazyLayoutAnimateItemElement(fadeInSpec2, placementSpec2, fadeOutSpec2);
                } else {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                break;
            default:
                // No scope is compared in this branch, so only bits 0 and 4 are tested, against
                // 16.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    StyledItem.show(this.style, true, null, 0.0f, 0.0f, 0L, composer, 48, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        // Shared tail for variants 0 and 1, reached only through break after the element has been
        // assigned.
        StyledItem.show(this.style, true, lazyLayoutAnimateItemElement, 0.0f, 0.0f, 0L, composer, 48, 56);
        return Unit.INSTANCE;
    }
}
