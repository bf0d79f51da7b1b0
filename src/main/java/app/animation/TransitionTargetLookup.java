/*
 * Picks the animation spec for one transition segment from a captured
 * InformationResponseCompanion. Variant 0 reads the size-change spec, and every other variant
 * reads the slide spec. In both, the enter data is used when segment.b(PreEnter, Visible) holds,
 * otherwise the exit data when segment.b(Visible, PostExit) holds, and otherwise the default. A
 * missing element, or a null spec inside it, also falls back to the matching
 * BankListFieldCompanion default, so the result is null only if that default is.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

public final class TransitionTargetLookup extends f80.r_2 implements Function1 {
    public final int variant;
    public final InformationResponseCompanion node;

    public TransitionTargetLookup(InformationResponseCompanion informationResponseCompanion, int i) {
        super(1);
        this.variant = i;
        this.node = informationResponseCompanion;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                b1.i1_2 segment = (b1.i1_2) obj;
                // The enter check runs first, so a segment passing both checks takes the enter
                // spec.
                if (segment.b(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                    ContestResultCompanion sizeChange = this.node.enter.data.sizeChange;
                    b1.v0_2 spec;
                    if (sizeChange != null) {
                        spec = sizeChange.animationSpec;
                    } else {
                        spec = null;
                    }
                    // Example: enter data without a size change leaves spec null, so
                    // defaultSizeSpec is returned.
                    return !(spec != null) ? BankListFieldCompanion.defaultSizeSpec : spec;
                } else if (segment.b(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                    ContestResultCompanion sizeChange2 = this.node.exit.data.sizeChange;
                    b1.v0_2 spec2;
                    if (sizeChange2 != null) {
                        spec2 = sizeChange2.animationSpec;
                    } else {
                        spec2 = null;
                    }
                    return !(spec2 != null) ? BankListFieldCompanion.defaultSizeSpec : spec2;
                } else {
                    return BankListFieldCompanion.defaultSizeSpec;
                }
            default:
                b1.i1_2 segment2 = (b1.i1_2) obj;
                if (segment2.b(TransitionPhase.PreEnter, TransitionPhase.Visible)) {
                    // The slide branch reads a b1.a0_2 spec rather than the b1.v0_2 of the size
                    // branch, but falls back the same way.
                    TransitionElement transitionElement = this.node.enter.data.slide;
                    b1.a0_2 slideSpec;
                    if (transitionElement != null) {
                        slideSpec = transitionElement.animationSpec;
                    } else {
                        slideSpec = null;
                    }
                    return null == slideSpec ? BankListFieldCompanion.defaultSlideSpec : slideSpec;
                } else if (segment2.b(TransitionPhase.Visible, TransitionPhase.PostExit)) {
                    TransitionElement transitionElement2 = this.node.exit.data.slide;
                    b1.a0_2 slideSpec2;
                    if (transitionElement2 != null) {
                        slideSpec2 = transitionElement2.animationSpec;
                    } else {
                        slideSpec2 = null;
                    }
                    return null == slideSpec2 ? BankListFieldCompanion.defaultSlideSpec : slideSpec2;
                } else {
                    return BankListFieldCompanion.defaultSlideSpec;
                }
        }
    }
}
