/*
 * Composes a pager with a fixed horizontal orientation on top of a lazy layout, and reports night
 * mode from the current Configuration. PagerLayout folds each argument's change state into two
 * packed words, then either skips the group or rebuilds, in remembered slots, only the pieces
 * whose inputs changed. Those pieces are the page functions, a derived item provider, a coroutine
 * scope, the measure policy, and the scroll, fling and nested-scroll helpers. They meet in one
 * modifier chain handed to LazyLayout.layout, and a restart block replays the call.
 */
package app.ui2;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.LambdaTask;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch2.Density;
import app.dispatch2.LocalDensity;
import app.dispatch2.Orientation;
import app.layout.PageSizing;
import app.layout.PointerInputBlock;
import app.log.Logger;
import app.pager.FlowHolder;
import app.pager.LazyMeasure;
import app.pager.NestedConnection;
import app.pager.PagerAction;
import app.pager.PagerLambda;
import app.pager.PagerMeasure;
import app.pager.PagerSemantics;
import app.pager.PagerState;
import app.pager.PagerUpdate;
import app.reflect.FlingHelper;
import app.reflect.ValueReference;
import app.scroll.LazyLayout;
import app.scroll.ScrollerState;
import app.semantics.SemanticsHelper;
import app.state.holder.DerivedState;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.DerivedSnapshotState;
import androidx.compose.runtime.MutableState;
import app.task.ObservableState;
import app.task.ScopeUpdate;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.modifier.Alignment;
import app.ui.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.ui.modifier.VerticalAlignment;
import app.ui.padding.PaddingValues;
import app.ui.state.Bounds;
import app.ui.state.SnapPosition;
import data.flow.DataSource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PagerKt {
    public static final void PagerLayout(Modifier modifier,
                                          FlowHolder state,
                                          PaddingValues contentPadding,
                                          Bounds direction,
                                          boolean userScrollEnabled,
                                          PageSizing pageSize,
                                          int beyondViewportPageCount,
                                          float pageSpacing,
                                          PagerState overrideScrollable,
                                          DataSource flingBehavior,
                                          Function1 key,
                                          VerticalAlignment verticalAlignment,
                                          SnapPosition reverseLayout,
                                          ComposableLambdaImpl content,
                                          Composer composer,
                                          int changed,
                                          int changed1) {

        // Orientation is not a parameter here: it is always horizontal, yet it still takes a
        // change slot and goes to each scroll modifier below.
        Orientation bounds = Orientation.Horizontal;
        HorizontalAlignment intervalContentState = Alignment.start;

        // This restart group must be closed by endRestartGroup on both the executing and the
        // skipping path, or the composer's group stack goes out of balance.
        composer.startRestartGroup(1125194810);

        // Each input owns a 3-bit slot starting at bit 1, with mask 6 shifted by 3 per slot. A
        // slot the caller left at 0 is filled from the composer with 4 if the value differs and 2
        // if it is the same. The slots run modifier, state, contentPadding, a constant false,
        // orientation, direction, userScrollEnabled, pageSize, beyondViewportPageCount and
        // pageSpacing; a changed contentPadding, for example, sets 256.
        int effectiveChanged;
        if ((changed & 6) == 0) {
            effectiveChanged = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            effectiveChanged = changed;
        }
        if ((changed & 48) == 0) {
            effectiveChanged |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            effectiveChanged |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            effectiveChanged |= composer.changed(false) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            effectiveChanged |= composer.changed(bounds) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            effectiveChanged |= composer.changed(direction) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            effectiveChanged |= composer.changed(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            effectiveChanged |= composer.changed(pageSize) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            effectiveChanged |= composer.changed(beyondViewportPageCount) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            effectiveChanged |= composer.changed(pageSpacing) ? 536870912 : 268435456;
        }

        // The second word applies the same scheme to the remaining seven inputs; flingBehavior,
        // key and content are compared by identity through changedInstance.
        int effectiveChanged1;
        if ((changed1 & 6) == 0) {
            effectiveChanged1 = changed1 | (composer.changed(overrideScrollable) ? 4 : 2);
        } else {
            effectiveChanged1 = changed1;
        }
        if ((changed1 & 48) == 0) {
            effectiveChanged1 |= composer.changedInstance(flingBehavior) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            effectiveChanged1 |= composer.changedInstance(key) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            effectiveChanged1 |= composer.changed(intervalContentState) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            effectiveChanged1 |= composer.changed(verticalAlignment) ? 16384 : 8192;
        }
        if ((changed1 & 196608) == 0) {
            effectiveChanged1 |= composer.changed(reverseLayout) ? 131072 : 65536;
        }
        if ((changed1 & 1572864) == 0) {
            effectiveChanged1 |= composer.changedInstance(content) ? 1048576 : 524288;
        }

        // 306783378 is the 'same' bit (value 2) of all ten slots, and 599186 is the same for seven
        // slots; each mask also adds bit 0. The body runs if any slot lacks that bit or bit 0 is
        // set, so a contentPadding slot of 256 forces execution, while a slot of 6 still counts as
        // unchanged.
        if (composer.shouldExecute((effectiveChanged & 306783379) != 306783378
                || (effectiveChanged1 & 599187) != 599186, effectiveChanged & 1)) {
            // A negative count is only logged; the value still flows on into PagerMeasure and
            // LazyMeasure.
            if (beyondViewportPageCount < 0) {
                Logger.log("beyondViewportPageCount should be greater than or equal to 0, you selected " + beyondViewportPageCount);
            }

            int stateBits = effectiveChanged & 112;
            boolean stateChanged1 = stateBits == 32;
            // Remembered values are handed out by position, so the order of the
            // rememberedValue/updateRememberedValue pairs below must never change. The Empty
            // sentinel marks a slot that is being filled for the first time. This PagerLambda is
            // replaced only when state's slot reads 32 (differs).
            Object outerContentState = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (stateChanged1 || outerContentState == empty) {
                outerContentState = new PagerLambda(state, 1);
                composer.updateRememberedValue(outerContentState);
            }

            Function0 firstVisiblePageOffset = (Function0) outerContentState;
            // Repacks the flags for the derived-state check. state's slot moves to slot 0 (shift
            // 3, mask 14), content moves from bits 19-21 of the second word to slot 1 (shift 15,
            // mask 112), and key stays at mask 896.
            int dirtyShift3 = effectiveChanged >> 3;
            int stateDirty = dirtyShift3 & 14;
            int contentDirty = effectiveChanged1 >> 15;
            MutableState updatedContent = ComposeUtils.rememberUpdatedState(content, composer);
            int updateDirty = stateDirty | contentDirty & 112 | effectiveChanged1 & 896;
            MutableState updatedOnPageChange = ComposeUtils.rememberUpdatedState(key, composer);
            // This pattern recurs below. (slot ^ 6) > 4 holds only when the slot is 0 or has its
            // high bit 8 set, and only then is the composer asked; otherwise a slot of 4 means
            // changed. For example, slot 4 gives 2, so no call is made and (4 & 6) == 4 reports a
            // change. The non-short-circuit | makes every trailing composer.changed call run,
            // which keeps the composer's stored comparisons aligned.
            boolean derivedChanged = ((updateDirty & 14 ^ 6) > 4 && composer.changed(state) || (updateDirty & 6) == 4)
                    | composer.changed(updatedContent) | composer.changed(updatedOnPageChange)
                    | composer.changed(firstVisiblePageOffset);

            Object scrollingLogic = composer.rememberedValue();
            // Two chained derived states form the item provider: the first is built from the
            // content, key and page-function holders, and the second from the first plus state.
            // The ValueReference exposes their value, and the whole chain is rebuilt only when one
            // of these inputs changed.
            if (derivedChanged || scrollingLogic == empty) {
                Class<ObservableState> stateClass = ObservableState.class;
                Object policy = Object.policy;
                DerivedSnapshotState derivedContent = ComposeUtils.derivedStateOf(policy,
                        new androidx.fragment.app.n_2(4, updatedContent, updatedOnPageChange, firstVisiblePageOffset));
                DerivedSnapshotState derivedValue = ComposeUtils.derivedStateOf(policy, new LambdaTask(19, derivedContent, state));
                scrollingLogic = new ValueReference(0, 3, stateClass, derivedValue, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(scrollingLogic);
            }

            DerivedState derivedState = (DerivedState) scrollingLogic;
            Object rememberedCoroutineScope = composer.rememberedValue();
            // The scope is created only on the first execution and kept after that; PagerMeasure
            // and PagerSemantics share it.
            if (rememberedCoroutineScope == empty) {
                rememberedCoroutineScope = ComposeUtils.createCoroutineScope(kotlin.coroutines.i_2.a, composer);
                composer.updateRememberedValue(rememberedCoroutineScope);
            }
            CoroutineScope ord = (CoroutineScope) rememberedCoroutineScope;

            boolean pagerLambda = stateBits == 32;
            Object scrollLogic = composer.rememberedValue();
            if (pagerLambda || scrollLogic == empty) {
                // A tag-0 PagerLambda on state serves as the current-page function and, like the
                // tag-1 one, is replaced only when state differs.
                scrollLogic = new PagerLambda(state, 0);
                composer.updateRememberedValue(scrollLogic);
            }
            Function0 currentPage = (Function0) scrollLogic;

            // Realigns the slots so each measure input has its own slot in one word. Bits 4-15
            // stay in place; a shift right by 9 moves beyondViewportPageCount to bits 16-18 and
            // pageSpacing to bits 19-21. overrideScrollable moves from bits 1-3 to 22-24, and the
            // two alignments from bits 10-15 to 25-30. A pageSpacing flag of 536870912 thus
            // becomes 1048576.
            int dirtyShift9 = effectiveChanged >> 9;
            int dirty1Shift15 = effectiveChanged1 << 15;
            int measureDirty = effectiveChanged & 65520 | dirtyShift9 & 458752 | dirtyShift9 & 3670016
                    | effectiveChanged1 << 21 & 29360128 | dirty1Shift15 & 234881024 | dirty1Shift15 & 1879048192;
            boolean stateChanged = (measureDirty & 112 ^ 48) > 32 && composer.changed(state) || (measureDirty & 48) == 32;
            // The measure policy is rebuilt when contentPadding, state, the constant false,
            // orientation, either alignment, pageSpacing, overrideScrollable, reverseLayout,
            // beyondViewportPageCount, currentPage or the scope changes. reverseLayout's slot
            // lands in bits 1-3 of contentDirty.
            boolean measureChanged = ((measureDirty & 896 ^ 384) > 256 && composer.changed(contentPadding) || (measureDirty & 384) == 256)
                    | stateChanged
                    | ((measureDirty & 7168 ^ 3072) > 2048 && composer.changed(false) || (measureDirty & 3072) == 2048)
                    | ((57344 & measureDirty ^ 24576) > 16384 && composer.changed(bounds) || (measureDirty & 24576) == 16384)
                    | ((measureDirty & 234881024 ^ 100663296) > 67108864 && composer.changed(intervalContentState)
                            || (measureDirty & 100663296) == 67108864)
                    | ((measureDirty & 1879048192 ^ 805306368) > 536870912 && composer.changed(verticalAlignment)
                            || (measureDirty & 805306368) == 536870912)
                    | ((measureDirty & 3670016 ^ 1572864) > 1048576 && composer.changed(pageSpacing)
                            || (measureDirty & 1572864) == 1048576)
                    | ((measureDirty & 29360128 ^ 12582912) > 8388608 && composer.changed(overrideScrollable)
                            || (measureDirty & 12582912) == 8388608)
                    | ((contentDirty & 14 ^ 6) > 4 && composer.changed(reverseLayout) || (contentDirty & 6) == 4)
                    | composer.changed(currentPage)
                    | ((measureDirty & 458752 ^ 196608) > 131072 && composer.changed(beyondViewportPageCount)
                            || (measureDirty & 196608) == 131072)
                    | composer.changed(ord);

            Object measureRemembered = composer.rememberedValue();
            if (measureChanged || measureRemembered == empty) {
                PagerMeasure flingBehaviorState = new PagerMeasure(state, contentPadding, pageSpacing, overrideScrollable,
                        derivedState, currentPage, verticalAlignment, beyondViewportPageCount, reverseLayout, ord);
                composer.updateRememberedValue(flingBehaviorState);
                measureRemembered = flingBehaviorState;
            }

            // The remembered PagerMeasure serves as the two-argument measure policy passed to
            // LazyLayout.layout.
            Function2 measurePolicy = (Function2) measureRemembered;
            Orientation interval = Orientation.Vertical;

            // The fling helper depends only on state and the constant false; the helper is then
            // used as the ScrollerState for the lazy-layout modifier.
            boolean flingChanged = ((stateDirty ^ 6) > 4 && composer.changed(state) || (dirtyShift3 & 6) == 4)
                    | composer.changed(false);

            Object flingState = composer.rememberedValue();
            if (flingChanged || flingState == empty) {
                flingState = new FlingHelper(state, false, 1);
                composer.updateRememberedValue(flingState);
            }

            ScrollerState scrollerState = (ScrollerState) flingState;
            // PagerAction is keyed on state and direction, where 131072 is direction's 'differs'
            // value in bits 16-18.
            boolean scrollChanged = stateBits == 32 || (effectiveChanged & 458752) == 131072;

            Object pagerScrollCoroutineScope = composer.rememberedValue();
            if (scrollChanged || pagerScrollCoroutineScope == empty) {
                pagerScrollCoroutineScope = new PagerAction(direction, state);
                composer.updateRememberedValue(pagerScrollCoroutineScope);
            }

            PagerAction pagerScrollCoroutineScope1 = (PagerAction) pagerScrollCoroutineScope;

            // Reading LocalDensity ties this group to density; NestedConnection is rebuilt
            // whenever state or density changes.
            Density density = (Density) composer.consume(LocalDensity.local);
            boolean nestedScrollChanged = stateBits == 32 | composer.changed(density);

            Object nestedScrollRemembered = composer.rememberedValue();
            if (nestedScrollChanged || nestedScrollRemembered == empty) {
                nestedScrollRemembered = new NestedConnection(state, density);
                composer.updateRememberedValue(nestedScrollRemembered);
            }

            NestedConnection nestedConnection = (NestedConnection) nestedScrollRemembered;
            Modifier lazyComposition = androidx.compose.ui.Modifier.Companion;

            Modifier lazyLayoutState;
            // The two replace groups have different keys, so the LazyMeasure remembered only when
            // scrolling is enabled cannot land in the other branch's slots.
            if (userScrollEnabled) {
                composer.startReplaceGroup(1935359245);

                // Places state in slot 0 and beyondViewportPageCount, shifted down from bits
                // 25-27, in slot 1. The negated term is the usual slot check rewritten by De
                // Morgan: the composer is asked when (slot ^ 48) > 32, and otherwise the slot
                // counts as changed if it is 32.
                int combinedFlags = stateDirty | effectiveChanged >> 21 & 112;
                boolean lazyChanged = ((combinedFlags & 14 ^ 6) > 4 && composer.changed(state) || (combinedFlags & 6) == 4)
                        | !((((combinedFlags & 112 ^ 48) <= 32) || !composer.changed(beyondViewportPageCount))
                                && (combinedFlags & 48) != 32);

                Object lazyRemembered = composer.rememberedValue();
                if (lazyChanged || lazyRemembered == empty) {
                    lazyRemembered = new LazyMeasure(state, beyondViewportPageCount);
                    composer.updateRememberedValue(lazyRemembered);
                }

                // When scrolling is disabled, the empty Modifier.Companion takes this modifier's
                // place, so the chain below keeps its shape.
                lazyLayoutState = androidx.compose.foundation.lazy.layout.a_2.a((LazyMeasure) lazyRemembered,
                        state.beyondBoundsInfo, false, bounds);
                composer.endReplaceGroup(false);
            } else {
                composer.startReplaceGroup(1935788068);
                composer.endReplaceGroup(false);
                lazyLayoutState = lazyComposition;
            }

            Modifier lazyLayoutModifier = androidx.compose.foundation.lazy.layout.a_2.b(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), derivedState, scrollerState,
                    bounds, userScrollEnabled, false);
            // Semantics are attached only when user scrolling is enabled. lazyLayoutState is
            // appended, and the result goes on with state, orientation, the PagerAction, the
            // interaction source, pageSize and the nested connection.
            Modifier scrollableModifier = androidx.compose.foundation.a_2.j((userScrollEnabled
                    ? lazyLayoutModifier.then(SemanticsHelper.semantics(lazyComposition, false, new PagerSemantics(0, state, ord, false)))
                    : lazyLayoutModifier.then(lazyComposition)).then(lazyLayoutState), state, bounds, userScrollEnabled,
                    false, pagerScrollCoroutineScope1, state.interactionSource, false, pageSize, nestedConnection);
            PointerInputBlock pointerBlock = new PointerInputBlock(3, state);
            // Pointer input keyed on state is added, then flingBehavior, and LazyLayout receives
            // the item provider, the prefetch state and the measure policy.
            LazyLayout.layout(derivedState,
                    androidx.compose.ui.input.nestedscroll.a_2.a(scrollableModifier.then(new SuspendPointerInputElement(state, null,
                    null, pointerBlock, 6)), flingBehavior, null), state.prefetchState, measurePolicy, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // When the scope is present, PagerUpdate captures every argument together with the
        // caller's original changed and changed1, not the effective words.
        if (endRestartGroup != null) {
            endRestartGroup.block = new PagerUpdate(modifier, state, contentPadding, direction, userScrollEnabled, pageSize,
                    beyondViewportPageCount, pageSpacing, overrideScrollable, flingBehavior, key, verticalAlignment,
                    reverseLayout, content, changed, changed1);
        }
    }

    /**
     * uiMode & 48 keeps the night-mode bits; only 32 (night) yields true, so undefined (0) and
     * not-night (16) both return false.
     */
    public static final boolean isNightMode(Composer composer) {
        return (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
    }
}
