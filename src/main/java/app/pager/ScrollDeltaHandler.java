/*
 * Pager callbacks chosen by id. Id 0 passes the state's scrollAmount to the given o0_2, between
 * the m2.r_2.e call and the matching m2.r_2.h call. Any other id consumes a scroll delta. It keeps
 * the fractional remainder, bounds the move by the min and max scroll offsets, records direction
 * and the last delta, then tries to shift the current measure result in place. If that fails, it
 * adjusts the page offset and calls l() on the layout node. It returns how much of the delta
 * counts as consumed.
 */
package app.pager;

import app.ui2.ScrollUtils;

import app.task.d1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import m1.o0_2;

public final class ScrollDeltaHandler extends f80.r_2 implements Function1 {
    public final int id;
    public final ChangeHandlerDefault state;

    public ScrollDeltaHandler(ChangeHandlerDefault pagerState, int id) {
        super(1);
        this.id = id;
        this.state = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                o0_2 scroll = (o0_2) obj;
                final ChangeHandlerDefault changeHandlerDefault = this.state;
                Function1 function1 = null;
                m2.i_2 current = m2.r_2.d();
                if (current != null) {
                    function1 = current.e();
                }
                m2.i_2 previous = m2.r_2.e(current);
                // The finally block runs m2.r_2.h with the saved values even if scroll.a throws.
                try {
                    scroll.a(changeHandlerDefault.scrollAmount);
                    Unit unit = Unit.a;
                    return Unit.a;
                } finally {
                    m2.r_2.h(current, previous, function1);
                }
            default:
                float floatValue = ((Number) obj).floatValue();
                PagerMeasureResult secondary = null;
                ChangeHandlerDefault pager = this.state;
                long maxForItem = ScrollUtils.scrollOffset(pager);
                // The remainder is updated before the tiny-delta check below, so even deltas under
                // 0.0001 keep accumulating.
                float maxProjectedOutputs = pager.scrollRemainder + floatValue;
                long rounded = h80.c_2.c(maxProjectedOutputs);
                // keep the fractional part for the next delta
                pager.scrollRemainder = maxProjectedOutputs - ((float) rounded);
                // A delta this small returns at once, with no state change other than the
                // remainder.
                if (Math.abs(floatValue) < 0.0001f) {
                    return Float.valueOf(floatValue);
                }
                long target = maxForItem + rounded;
                long clamped = kotlin.ranges.f_2.e(target, pager.minScrollOffset, pager.maxScrollOffset);
                boolean noMovement = true;
                boolean wasClamped = target != clamped;
                // consumed is the part of the move left after limiting to minScrollOffset and
                // maxScrollOffset. Example: at offset 950 with max 1000, a step of 80 gives target
                // 1030, clamped 1000, consumed 50.
                long consumed = clamped - maxForItem;
                pager.lastScrollDelta = (float) consumed;
                if (Math.abs(consumed) != 0) {
                    noMovement = false;
                }
                // The direction flags change only when something actually moved, so a blocked
                // scroll leaves the last direction as it was.
                if (!noMovement) {
                    pager.scrolledForward.setValue(Boolean.valueOf(((float) consumed) > 0.0f));
                    pager.scrolledBackward.setValue(Boolean.valueOf(((float) consumed) < 0.0f));
                }
                // The sign is flipped because increasing the scroll offset moves items toward the
                // start.
                PagerMeasureResult applyScroll = ((PagerMeasureResult) pager.measureResultState.getValue()).applyScroll(-((int) consumed));
                // When a secondary result exists, it must also accept the shift. If it refuses,
                // the fast path is dropped so both results stay consistent.
                if (!(applyScroll == null || pager.secondaryResult == null)) {
                    secondary = pager.secondaryResult.applyScroll(-((int) consumed));
                    if (secondary != null) {
                        pager.secondaryResult = secondary;
                    } else {
                        applyScroll = null;
                    }
                }
                if (applyScroll != null) {
                    pager.applyMeasureResult(applyScroll, pager.measureMode, true);
                    pager.scrollTrigger.setValue(Unit.a);
                } else {
                    // The fallback converts consumed pixels to a page fraction and adds it to the
                    // d1_2 held in scrollPosition.d.
                    gc.s_2 position = pager.scrollPosition;
                    ChangeHandlerDefault owner = (ChangeHandlerDefault) position.b;
                    d1_2 pageOffset = (d1_2) position.d;
                    float fraction = 0.0f;
                    // A zero page size leaves the fraction at 0 instead of dividing by zero.
                    if (owner.pageSize() != 0) {
                        fraction = ((float) ((int) consumed)) / ((float) owner.pageSize());
                    }
                    pageOffset.h(pageOffset.g() + fraction);
                    n3.g0_2 layoutNode = (n3.g0_2) pager.layoutNodeState.getValue();
                    if (layoutNode != null) {
                        layoutNode.l();
                    }
                }
                // When the move was clamped, only consumed is reported, for example 50.0 instead
                // of 80. Otherwise the raw delta is returned as fully consumed.
                return Float.valueOf((wasClamped ? (Number) Long.valueOf(consumed) : Float.valueOf(floatValue)).floatValue());
        }
    }
}
