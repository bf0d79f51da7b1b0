/*
 * Composes a lazily laid out list whose items come from the content lambda and whose scroll
 * position, prefetch, item animation and layout hooks come from the holder; a second helper merges
 * camera state callbacks. ListContent first folds each argument into change bits, then, unless
 * every argument is known to be unchanged, rebuilds or reuses remembered objects in a fixed order:
 * the item provider, the semantic state, a coroutine scope, the measure policy and, when scrolling
 * is allowed, the beyond-bounds state. These objects feed one LazyLayout call whose modifier chain
 * starts with the caller's modifier. At the end it registers a restart block holding the same
 * arguments, so the runtime can rerun this function alone.
 */
package app.util3;

import android.hardware.camera2.CameraDevice;

import app.camera.ComboStateCallback;
import app.camera.NoOpStateCallback;
import kotlinx.coroutines.CoroutineScope;
import app.gestures.FlingBehavior;
import app.gestures.Orientation;
import app.graphics.GraphicsContext;
import app.layout.EmptyModifier;
import app.layout.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.layout.VerticalAlignment;
import app.lazylayout.ItemsPlacement;
import app.lazylayout.ItemsPlacements;
import app.lazylayout.LazyLayoutKt;
import app.lazylayout.SemanticState;
import app.lazylist.CalendarHolder;
import app.lazylist.IntervalContentLambda;
import app.lazylist.ItemProviderProperty;
import app.lazylist.ListBeyondBoundsState;
import app.lazylist.ListContentRestart;
import app.lazylist.ListMeasurePolicy;
import app.lazylist.ListSemanticState;
import app.lazylist.TabScope;
import app.overscroll.OverscrollEffect;
import app.platform.CompositionLocals;
import app.reflect.ValueProperty;
import app.spacing.HorizontalArrangement;
import app.spacing.PaddingValues;
import app.spacing.VerticalArrangement;
import app.task.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.task.MutableState2;
import app.task.RetryCounter;
import app.task.ScopeUpdate;
import app.task.ShaderState;
import app.task.ValueState;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ComposeUtils {

    /**
     * Each parameter owns a three-bit slot in changed or changed1; as the checks below read a
     * slot, 0 means the caller does not know, 2 means unchanged and 4 means changed. Bits 512,
     * 1024, 2048 and 4096 of defaults mark horizontalAlignment, verticalArrangement,
     * verticalAlignment and horizontalArrangement as omitted.
     */
    public static final void ListContent(Modifier modifier, CalendarHolder calendarHolder, PaddingValues paddingValues,
            boolean reverseLayout, boolean isVertical, FlingBehavior flingBehavior, boolean userScrollEnabled,
            OverscrollEffect overscrollEffect, HorizontalAlignment horizontalAlignment,
            VerticalArrangement verticalArrangement, VerticalAlignment verticalAlignment,
            HorizontalArrangement horizontalArrangement, Function1 content, Composer composer, int changed,
            int changed1, int defaults) {
        // The group key must stay constant so the runtime can match this call with its stored
        // slots on later compositions.
        composer.startRestartGroup(924924659);
        int dirty;
        // Only slots the caller left at 0 are resolved here by asking the composer; a slot the
        // caller already filled is kept. For example, with changed = 0 and a modifier that differs
        // from last time, dirty becomes 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(calendarHolder) ? 32 : 16;
        }
        int unchangedFlag = 128;
        if ((changed & 384) == 0) {
            dirty |= composer.changed(paddingValues) ? 256 : 128;
        }
        int unchangedFlag1 = 1024;
        if ((changed & 3072) == 0) {
            dirty |= composer.changedBoolean(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedBoolean(isVertical) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changedBoolean(userScrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.changed(overscrollEffect) ? 8388608 : 4194304;
        }
        int dirtyAll = dirty | 100663296;
        int horizontalAlignmentDefault = defaults & 512;
        HorizontalAlignment horizontalAlignmentValue;
        // An omitted argument gets its slot forced to a known value, so no comparison runs, and
        // its value is replaced by null inside the executing branch below.
        if (horizontalAlignmentDefault != 0) {
            dirtyAll = dirty | 905969664;
            horizontalAlignmentValue = horizontalAlignment;
        } else if ((changed & 805306368) == 0) {
            horizontalAlignmentValue = horizontalAlignment;
            dirtyAll |= composer.changed(horizontalAlignment) ? 536870912 : 268435456;
        } else {
            horizontalAlignmentValue = horizontalAlignment;
        }
        int verticalArrangementDefault = defaults & 1024;
        int dirty1;
        VerticalArrangement verticalArrangementValue;
        if (verticalArrangementDefault != 0) {
            dirty1 = changed1 | 6;
            verticalArrangementValue = verticalArrangement;
        } else {
            verticalArrangementValue = verticalArrangement;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.changed(verticalArrangement) ? 4 : 2);
            } else {
                dirty1 = changed1;
            }
        }
        int verticalAlignmentDefault = defaults & 2048;
        if (verticalAlignmentDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= composer.changed(verticalAlignment) ? 32 : 16;
        }
        int horizontalArrangementDefault = defaults & 4096;
        if (horizontalArrangementDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= composer.changed(horizontalArrangement) ? 256 : unchangedFlag;
        }
        // content is compared by instance, so a newly created lambda object counts as a change
        // even if it behaves the same.
        int dirty1All = (changed1 & 3072) == 0 ? dirty1 | (composer.changedInstance(content) ? 2048 : unchangedFlag1) : dirty1;
        int changedTrue = 1;
        VerticalAlignment verticalAlignmentValue;
        HorizontalArrangement horizontalArrangementValue;
        // The body runs when any slot in either word is not reported as unchanged, or when the low
        // bit asks for it; otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((dirtyAll & 306783379) != 306783378 || (dirty1All & 1171) != 1170, dirtyAll & 1)) {
            if (horizontalAlignmentDefault != 0) {
                horizontalAlignmentValue = null;
            }
            if (verticalArrangementDefault != 0) {
                verticalArrangementValue = null;
            }
            if (verticalAlignmentDefault != 0) {
                verticalAlignmentValue = null;
            } else {
                verticalAlignmentValue = verticalAlignment;
            }
            if (horizontalArrangementDefault != 0) {
                horizontalArrangementValue = null;
            } else {
                horizontalArrangementValue = horizontalArrangement;
            }
            // Moves the calendarHolder slot down to the lowest position, so the remember checks
            // below can test it with masks 14 and 6.
            int stateBits = dirtyAll >> 3 & 14;
            int itemProviderBits = stateBits | dirty1All >> 6 & 112;
            // Holding content in an updated state lets the derived item state read the newest
            // lambda without rebuilding the provider when only the lambda changes.
            MutableState2 mutableState = ComposeRuntime.rememberUpdatedState(content, composer);
            // Every remember check here uses this pattern: if the slot is unknown, ask the
            // composer; if it already says changed (4), invalidate without asking. For the item
            // provider, only calendarHolder decides.
            int itemProviderInvalid = (itemProviderBits & 14 ^ 6) > 4 && composer.changed(calendarHolder) || (itemProviderBits & 6) == 4 ? 1 : 0;
            Object cachedDataSource = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Remembered values are read by position, so these rememberedValue calls must run in
            // the same order on every composition; an empty value means this slot has not been
            // filled yet.
            if (itemProviderInvalid != 0 || cachedDataSource == empty) {
                TabScope tabScope = new TabScope();
                tabScope.maxWidthState = new RetryCounter(Integer.MAX_VALUE);
                tabScope.maxHeightState = new RetryCounter(Integer.MAX_VALUE);
                Class<ValueState> stateClass = ValueState.class;
                Object policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
                // Both derived states use structural equality. The first recomputes from the
                // latest content lambda, and the second combines that result with the holder and
                // tabScope, so readers are notified only when a result differs structurally.
                ShaderState shaderState = ComposeRuntime.derivedStateOf(policy, new IntervalContentLambda(mutableState, 0));
                ShaderState itemProviderState = ComposeRuntime.derivedStateOf(policy, new androidx.fragment.app.n_2(3, shaderState, calendarHolder, tabScope));
                // Property reference to the derived state's value, read lazily by the layout.
                cachedDataSource = new ItemProviderProperty(0, 0, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(cachedDataSource);
            }
            // contentLambda is shared by the measure policy, by the semantics modifier and by
            // LazyLayout itself as its item provider.
            ValueProperty contentLambda = (ValueProperty) cachedDataSource;
            int dirtyShifted = dirtyAll >> 9;
            int semanticBits = stateBits | dirtyShifted & 112;
            // The semantic state depends on calendarHolder and isVertical; shifting dirtyAll right
            // by 9 moves the isVertical slot into mask 48.
            int stateChanged = (semanticBits & 14 ^ 6) > 4 && composer.changed(calendarHolder) || (semanticBits & 6) == 4 ? 1 : 0;
            int semanticInvalid = ((semanticBits & 112 ^ 48) > 32 && composer.changedBoolean(isVertical) || (semanticBits & 48) == 32 ? 1 : 0) | stateChanged;
            Object cachedScrollBehavior = composer.rememberedValue();
            if (semanticInvalid != 0 || cachedScrollBehavior == empty) {
                cachedScrollBehavior = new ListSemanticState(calendarHolder, isVertical, 0);
                composer.updateRememberedValue(cachedScrollBehavior);
            }
            SemanticState scrollBehavior = (SemanticState) cachedScrollBehavior;
            Object cachedItemProviderScopeOwner = composer.rememberedValue();
            // This value is created only once, with no input check, so the same scope lives as
            // long as its remembered slot; it is handed to the measure policy.
            if (cachedItemProviderScopeOwner == empty) {
                cachedItemProviderScopeOwner = ComposeRuntime.createCompositionCoroutineScope(kotlin.coroutines.i_2.a, composer);
                composer.updateRememberedValue(cachedItemProviderScopeOwner);
            }
            CoroutineScope itemProviderScopeOwner = (CoroutineScope) cachedItemProviderScopeOwner;
            GraphicsContext graphicsContext = (GraphicsContext) composer.consume(CompositionLocals.GRAPHICS_CONTEXT);
            ItemsPlacement itemsPlacement;
            // Placement is null while scroll capture is in progress and the DEFAULT placement
            // otherwise; a switch between the two counts as a measure-policy input below.
            if (!(Boolean) composer.consume(CompositionLocals.SCROLL_CAPTURE_IN_PROGRESS)) {
                itemsPlacement = ItemsPlacements.DEFAULT;
            } else {
                itemsPlacement = null;
            }
            // Repacks the slots of calendarHolder, paddingValues, reverseLayout, isVertical,
            // horizontal alignment, vertical alignment, horizontal arrangement and vertical
            // arrangement into one word, so each can be tested with the same pattern as above.
            int dirty1Shifted = dirty1All << 18;
            int bitCombined = dirtyAll & 65520 | dirtyShifted & 458752 | dirtyShifted & 3670016 | dirty1Shifted & 29360128
                    | dirty1Shifted & 234881024 | dirty1All << 27 & 1879048192;
            boolean measureInputsChanged = ((bitCombined & 112 ^ 48) > 32 && composer.changed(calendarHolder) || (bitCombined & 48) == 32)
                    | ((bitCombined & 896 ^ 384) > 256 && composer.changed(paddingValues) || (bitCombined & 384) == 256)
                    | ((bitCombined & 7168 ^ 3072) > 2048 && composer.changedBoolean(reverseLayout) || (bitCombined & 3072) == 2048)
                    | ((57344 & bitCombined ^ 24576) > 16384 && composer.changedBoolean(isVertical) || (bitCombined & 24576) == 16384);
            // The measure policy is rebuilt if any of those inputs changed, or if graphicsContext
            // or itemsPlacement differ; those last two have no slot and are always compared.
            boolean z = ((bitCombined & 3670016 ^ 1572864) > 1048576 && composer.changed(horizontalAlignmentValue) || (bitCombined & 1572864) == 1048576) | measureInputsChanged
                    | ((bitCombined & 29360128 ^ 12582912) > 8388608 && composer.changed(verticalAlignmentValue) || (bitCombined & 12582912) == 8388608)
                    | ((bitCombined & 234881024 ^ 100663296) > 67108864 && composer.changed(horizontalArrangementValue) || (bitCombined & 100663296) == 67108864)
                    | ((bitCombined & 1879048192 ^ 805306368) > 536870912 && composer.changed(verticalArrangementValue) || (bitCombined & 805306368) == 536870912)
                    | composer.changed(graphicsContext) | composer.changed(itemsPlacement);

            Object cachedContent = composer.rememberedValue();

            if (z || cachedContent == empty) {
                cachedContent = new ListMeasurePolicy(calendarHolder, isVertical, paddingValues, reverseLayout, contentLambda, verticalArrangementValue, horizontalArrangementValue, itemProviderScopeOwner, graphicsContext, itemsPlacement, horizontalAlignmentValue, verticalAlignmentValue);
                composer.updateRememberedValue(cachedContent);
            }
            Function2 itemContent = (Function2) cachedContent;
            // isVertical alone decides the main axis, which both modifiers and the layout use.
            Orientation mainAxis = isVertical ? Orientation.Vertical : Orientation.Horizontal;
            Modifier lazyModifier;
            // The two branches use different replace-group keys, so the remembered beyond-bounds
            // state lives in its own group and does not shift the slots of the other branch.
            if (userScrollEnabled) {
                composer.startReplaceGroup(-1513147781);
                int beyondBoundsBits = stateBits | dirtyAll >> 21 & 112;
                // The second term compares the constant 0, which stays the same between
                // compositions, so in practice the calendarHolder slot decides whether the state
                // is recreated.
                int beyondBoundsInvalid = ((beyondBoundsBits & 14 ^ 6) > 4 && composer.changed(calendarHolder) || (beyondBoundsBits & 6) == 4 ? 1 : 0)
                        | ((beyondBoundsBits & 112 ^ 48) <= 32 || !composer.changedInt(0) ? 0 : changedTrue);
                Object cachedScrollPolicy = composer.rememberedValue();
                if (beyondBoundsInvalid != 0 || cachedScrollPolicy == empty) {
                    cachedScrollPolicy = new ListBeyondBoundsState(calendarHolder);
                    composer.updateRememberedValue(cachedScrollPolicy);
                }
                lazyModifier = androidx.compose.foundation.lazy.layout.a_2.a((ListBeyondBoundsState) cachedScrollPolicy, calendarHolder.beyondBoundsInfo, reverseLayout, mainAxis);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1512720880);
                composer.end(false);
                // With scrolling disabled, no beyond-bounds modifier is added.
                lazyModifier = EmptyModifier.INSTANCE;
            }
            // Modifier order: the caller's modifier, the holder's remeasurement and await-layout
            // modifiers, the wrapper that takes the semantic state, the beyond-bounds modifier and
            // the item animator's modifier. The outer wrapper also receives the fling behavior,
            // the interaction source and the overscroll effect.
            LazyLayoutKt.LazyLayout(contentLambda,
                    androidx.compose.foundation.a_2.j(androidx.compose.foundation.lazy.layout.a_2.b(modifier.then(calendarHolder.remeasurementModifier).then(calendarHolder.awaitLayoutModifier),
                    contentLambda, scrollBehavior, mainAxis, userScrollEnabled, reverseLayout).then(lazyModifier).then(calendarHolder.itemAnimator.modifier), calendarHolder, mainAxis, userScrollEnabled, reverseLayout, flingBehavior, calendarHolder.interactionSource, false, overscrollEffect, null), calendarHolder.prefetchState,
                    itemContent, composer, 0);
        } else {
            // Skipping reuses the previous output; the locals are reset to the given arguments so
            // the restart block below receives them.
            composer.skipToGroupEnd();
            horizontalArrangementValue = horizontalArrangement;
            verticalAlignmentValue = verticalAlignment;
        }
        // endRestartGroup returns null when nothing read here can invalidate this scope; otherwise
        // the block reruns ListContent with the same arguments and change words.
        ScopeUpdate scopeTask = composer.endRestartGroup();
        if (scopeTask != null) {
            scopeTask.block = new ListContentRestart(modifier, calendarHolder, paddingValues, reverseLayout, isVertical, flingBehavior, userScrollEnabled, overscrollEffect, horizontalAlignmentValue, verticalArrangementValue, verticalAlignmentValue, horizontalArrangementValue, content, changed, changed1, defaults);
        }
    }

    /**
     * An empty list gives a NoOpStateCallback, a single element is returned itself without
     * wrapping, and two or more are merged into a ComboStateCallback. The single-element case
     * casts, so that element must be a CameraDevice.StateCallback.
     */
    public static CameraDevice.StateCallback combineStateCallbacks(ArrayList arrayList) {
        return arrayList.isEmpty() ? new NoOpStateCallback() : arrayList.size() == 1 ? (CameraDevice.StateCallback) arrayList.get(0) : new ComboStateCallback(arrayList);
    }
}
