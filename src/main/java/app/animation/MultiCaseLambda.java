/*
 * Implements many unrelated two-argument callbacks in one Function2, with kind choosing the branch
 * and target holding the object that branch works on. The branches include composable content
 * bodies that honour the composer's skip flags, snapshot observers that feed changed sets into
 * pending work or event streams, and alignment maths on packed coordinate pairs. Others split a
 * three-column grid width, save state, and launch coroutines for zoom, dispatch and screen
 * updates. Most branches return Unit directly. Cases 6, 11 and 18 store their result in terminate
 * and return it after the switch.
 */
package app.animation;

import android.graphics.RectF;

import analytics.ListenerSet;

import animation2.AnimatedContentBlock;

import app.accessibility.SemanticsNodeState;
import app.accounttypes.AccountTypeTexts;
import app.check.Checks;
import app.collection.ObjectSet;
import app.common.CacheStore;
import kotlin.coroutines.Continuation;
import app.coroutine.state.Coroutines;
import app.density.Density;
import app.density.ListItemState;
import app.density.LongBits;
import app.density.PackedPair;
import app.density.PackedPairHolder;
import app.dispatch2.DispatchController;
import app.dispatch2.DispatchJob;
import app.events.RouteEvents;
import app.feature.screen.ExpandableListContent;
import app.feature.screen.FloatUtils;
import app.feature.screen.PageSwipeHandler;
import app.feature.screen.StringResourceHolder;
import app.function.ComposableContent;
import app.geometry.OffsetUtils;
import app.geometry.Rect2;
import app.graphics.paint.ColorUtils;
import app.grid.GridArrangement;
import app.identity.IdentitySet;
import app.lambda.ArityLambda;
import app.lambda.MutableMaps;
import app.layout.core.Size2;
import app.layout3.LayoutInfo;
import app.layout3.LayoutSpec;
import app.layout3.LayoutUtils;
import app.layout3.SettingsSnapshot;
import app.lazy.layout.LazyLayoutScope;
import app.match.RectMatcher;
import app.model.ContentModel;
import app.modifier.BiasAlignment;
import app.modifier.ComposedModifier;
import app.modifier.ComposedModifierFactory;
import app.modifier.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.modifier.OuterElement;
import app.modifier.VerticalAlignment;
import app.node.LayoutNodeUtils;
import app.pager.FlowHolder;
import app.resources.StringResources;
import app.result.Result;
import app.saveable.Saver;
import app.saveable.SaverScope;
import app.scope.Scope;
import app.screen3.AnimatedValueNode;
import app.screen3.ScreenCallback;
import app.screen3.ScreenContent;
import app.screen3.ScreenLayoutUtils;
import app.screen3.ScreenLayouts;
import app.screen3.ScreenSpec;
import app.screen3.ScreenUpdateBlock;
import app.semantics.SemanticsHolder;
import app.slot.ContentSlot;
import app.state.snapshot.SnapshotFilter;
import app.state.snapshot.SnapshotMutableState;
import app.sync.ZoomAnimationJob;
import app.sync.ZoomAnimator;
import app.task.ComposeLogger;
import androidx.compose.runtime.Composer;
import app.task.CompositionKey;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.task.RecomposerState;
import app.task.ScopeHolder2;
import app.task.SnapshotPolicy;
import app.tuple.Tuples;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseLambda extends ArityLambda implements Function2 {
    /**
     * The selected branch casts this to its own type, so it must match kind or the cast fails.
     */
    public final Object target;
    public final int kind;

    public MultiCaseLambda(int i, Object obj) {
        super(2);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind at 10 and keeps only the grid arrangement; the scope argument is not stored.
     */
    public MultiCaseLambda(LazyLayoutScope lazyLayoutScope, GridArrangement gridArrangement) {
        super(2);
        this.kind = 10;
        this.target = gridArrangement;
    }

    /**
     * The middle int is ignored; kind comes from the third argument.
     */
    public MultiCaseLambda(Object obj, int i, int i2) {
        super(2);
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Holds the result of the branches that break out of the switch (6, 11 and 18) instead of
        // returning directly.
        Object terminate;
        float evaluateTarget;
        int i = this.kind;
        Object obj3 = null;
        // Starts true. Case 0 returns it as the match result, and case 25 clears it when the point
        // lies outside.
        boolean z = true;
        switch (i) {
            case 0:
                HomeState homeState = (HomeState) obj;
                HomeState homeState2 = (HomeState) obj2;
                // True only when both states are PostExit and the target's transition has not yet
                // applied its state. For example, PostExit with PostExit and isStateApplied false
                // gives true, and any other pair gives false.
                return homeState == HomeState.PostExit && homeState2 == HomeState.PostExit && !((TransitionTarget) this.target).transition.isStateApplied ? z : false;
            case 1:
                ((AnimatedContentBlock) this.target).render(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 2:
                evaluateTarget = ((Number) obj).floatValue();
                long offset = ((OffsetUtils) obj2).packed;
                ZoomAnimator zoomAnimator = (ZoomAnimator) this.target;
                // Launches the zoom job in the animator's scope with the scale from the first
                // argument and the packed offset from the second, and returns without waiting for
                // the animation.
                Coroutines.launch(zoomAnimator.getCoroutineScope(), null, null, new ZoomAnimationJob(zoomAnimator, evaluateTarget, offset, null), 3);
                return Unit.INSTANCE;
            case 3:
                CompositionKey compositionKey = (CompositionKey) this.target;
                Composer composer = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // shouldExecute receives whether the low two flag bits differ from 2, plus the
                // lowest bit. When it declines, the whole group is skipped and no providers are
                // started.
                if (composer.shouldExecute((intValue3 & 3) != 2, 1 & intValue3)) {
                    composer.startProviders(compositionKey, composer.getCompositionLocalMap(), null, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ScopeHolder2 scopeHolder2 = (ScopeHolder2) this.target;
                // Changes are recorded under the holder's lock only when the recomposer state is
                // at least Idle. Below that the set is dropped and no continuation is resumed.
                synchronized (scopeHolder2.lock) {
                    if (((RecomposerState) scopeHolder2.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                        ObjectSet objectSet = scopeHolder2.pending;
                        // An IdentitySet is walked through its backing arrays instead of an
                        // iterator. Each metadata word covers eight element slots, at index word *
                        // 8 + slot.
                        if (obj instanceof IdentitySet) {
                            IdentitySet identitySet = (IdentitySet) obj;
                            Object[] objArr = identitySet.values.elements;
                            long[] jArr = identitySet.values.metadata;
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i2 = 0;
                                // walk the metadata words; each byte below 0x80 marks a full slot
                                while (true) {
                                    long j = jArr[i2];
                                    if (((~(j << 7)) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // This gives i3 = 8 for every word before the last. For
                                        // the last word, i2 == length, so ~0 >>> 31 is 1 and i3 =
                                        // 7; the loop stops after that word.
                                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                                        for (int i4 = 0; i4 < i3; i4++) {
                                            if ((255 & j) < 128) {
                                                Object obj4 = objArr[(i2 << 3) + i4];
                                                // An object that is a SnapshotFilter is kept only if
                                                // it accepts 1; any other object is always added.
                                                if (!(obj4 instanceof SnapshotFilter) || ((SnapshotFilter) obj4).accepts(1)) {
                                                    objectSet.add(obj4);
                                                }
                                            }
                                            j >>= 8;
                                        }
                                        if (i3 != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 == length) {
                                        break;
                                    }
                                    i2++;
                                }
                            }
                        } else {
                            // A plain iterable gets the same filter check, one element at a time.
                            for (Object obj5 : (Iterable) obj) {
                                if (!(obj5 instanceof SnapshotFilter) || ((SnapshotFilter) obj5).accepts(1)) {
                                    objectSet.add(obj5);
                                }
                            }
                        }
                        // The continuation is taken inside the lock but resumed after it, so the
                        // resumed code never runs while this lock is held.
                        obj3 = scopeHolder2.takeContinuation();
                    }
                }
                // Null when the state was below Idle or takeContinuation returned none.
                if (obj3 != null) {
                    Result.Companion companion = Result.Companion;
                    ((Continuation) obj3).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 5:
                Set set = (Set) obj;
                // Emits the whole set once as soon as one element is either not a SnapshotFilter
                // or a filter accepting 4. An empty set, or one holding only rejecting filters,
                // emits nothing.
                if (set instanceof IdentitySet) {
                    IdentitySet identitySet2 = (IdentitySet) set;
                    Object[] objArr2 = identitySet2.values.elements;
                    long[] jArr2 = identitySet2.values.metadata;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i5 = 0;
                        while (true) {
                            long j2 = jArr2[i5];
                            if (((~(j2 << 7)) & j2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i6 = 8 - ((~(i5 - length2)) >>> 31);
                                for (int i7 = 0; i7 < i6; i7++) {
                                    if ((255 & j2) < 128) {
                                        Object obj6 = objArr2[(i5 << 3) + i7];
                                        if (!(obj6 instanceof SnapshotFilter) || ((SnapshotFilter) obj6).accepts(4)) {
                                            ((RouteEvents) this.target).emit(set);
                                            // Returning after the first match keeps the set from
                                            // being emitted more than once.
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    j2 >>= 8;
                                }
                                if (i6 != 8) {
                                    break;
                                }
                            }
                            if (i5 == length2) {
                                break;
                            }
                            i5++;
                        }
                    }
                } else {
                    Iterable iterable = (Iterable) set;
                    // An empty collection skips the iterator entirely.
                    if ((!(iterable instanceof Collection) || !((Collection) iterable).isEmpty())) {
                        Iterator it2 = iterable.iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                Object next = it2.next();
                                if (!(next instanceof SnapshotFilter) || ((SnapshotFilter) next).accepts(4)) {
                                    ((RouteEvents) this.target).emit(set);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 6:
                DispatchController dispatchController = (DispatchController) this.target;
                // Launches the dispatch job with both float arguments and reports true at once,
                // before the job has run.
                Coroutines.launch(dispatchController.getCoroutineScope(), null, null, new DispatchJob(dispatchController, ((Number) obj).floatValue(), ((Number) obj2).floatValue(), null), 3);
                terminate = Boolean.TRUE;
                break;
            case 7:
                long size7 = ((PackedPair) obj).value;
                // The high 32 bits are zero, and the low bits hold the vertical alignment of the
                // pair's low 32-bit value. For example, an aligned result of 40 gives the long 40.
                return new PackedPairHolder((long) 0 << 32 | ((VerticalAlignment) this.target).align(0, (int) (size7 & 4294967295L)) & 4294967295L);
            case 8:
                long j3 = ((PackedPair) obj).value;
                // Passes 0 as the first packed argument and the pair's value as the second, along
                // with the second argument as the ListItemState.
                return new PackedPairHolder(((BiasAlignment) this.target).align(0L, j3, (ListItemState) obj2));
            case 9:
                // Works like case 7 on the other axis. The horizontal alignment of the pair's high
                // 32 bits goes into the high bits and the low bits stay 0, so an aligned result of
                // 40 gives 40L << 32.
                return new PackedPairHolder(0 & 4294967295L | (long) ((HorizontalAlignment) this.target).align(0, (int) (((PackedPair) obj).value >> 32), (ListItemState) obj2) << 32);
            case 10:
                Density density = (Density) obj;
                long j4 = ((LongBits) obj2).value;
                // An unbounded max width leaves no finite width to divide, so it is reported
                // before the division below.
                if (LongBits.getMaxWidth(j4) == Integer.MAX_VALUE) {
                    Checks.fail("LazyVerticalGrid's width should be bound by parent.");
                }
                int maxWidth = LongBits.getMaxWidth(j4);
                GridArrangement gridArrangement = (GridArrangement) this.target;
                // Width left for the columns after two spacings, one between each neighbouring
                // pair of the three columns.
                int roundToPx = maxWidth - (density.roundToPx(gridArrangement.getSpacing()) * 2);
                int i8 = roundToPx / 3;
                int i9 = roundToPx % 3;
                ArrayList arrayList = new ArrayList(3);
                int i10 = 0;
                // spread the remainder over the first columns
                while (i10 < 3) {
                    // For example, roundToPx of 100 gives i8 = 33 and i9 = 1, so the columns are
                    // 34, 33 and 33, which sum back to 100.
                    arrayList.add(Integer.valueOf(((i10 < i9) ? 1 : 0) + i8));
                    i10++;
                }
                int[] intArray = CollectionUtils.toIntArray(arrayList);
                int[] iArr = new int[intArray.length];
                // arrange writes into iArr, which has the same length as the size array. Both
                // arrays are returned together in a CacheStore of kind 19.
                gridArrangement.arrange(density, maxWidth, intArray, ListItemState.Ltr, iArr);
                return new CacheStore(19, intArray, iArr);
            case 11:
                SaverScope saverScope = (SaverScope) obj;
                MutableState state = (MutableState2) obj2;
                // Only snapshot-backed states can be saved here, because the policy is read from
                // them; any other MutableState throws.
                if (state instanceof SnapshotMutableState) {
                    Object save = ((Saver) this.target).save(saverScope, state.getValue());
                    // A null save result makes the whole callback return null instead of wrapping
                    // it.
                    if (save != null) {
                        SnapshotPolicy policy = ((SnapshotMutableState) state).getPolicy();
                        // Wraps the saved value together with the original state's policy.
                        terminate = new MutableStateFlow(save, policy);
                        break;
                    }
                    return null;
                }
                throw new IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
            case 12:
                Set set2 = (Set) obj;
                ListenerSet listenerSet = (ListenerSet) this.target;
                AtomicReference atomicReference = (AtomicReference) listenerSet.subscribers;
                // retry until the pending changes are swapped in atomically
                while (true) {
                    Object obj7 = atomicReference.get();
                    Collection plus;
                    // Builds the pending value from the current one. If nothing is pending, the
                    // set itself is stored. A single pending set becomes a two-element list. An
                    // existing list gets this set appended as a new list.
                    if (obj7 == null) {
                        plus = set2;
                    } else if (obj7 instanceof Set) {
                        plus = Arrays.asList(new Set[]{(Set) obj7, set2});
                    } else {
                        if (!(obj7 instanceof List)) {
                            ComposeLogger.log("Unexpected notification");
                            throw new KotlinNothingValueException();
                        }
                        plus = CollectionUtils.plus((Collection) obj7, (Iterable) Collections.singletonList(set2));
                    }
                    // When the swap fails but the reference still holds the same value, the same
                    // plus is retried. Once another thread has changed it, the outer loop rebuilds
                    // plus from the new value.
                    do {
                        if (atomicReference.compareAndSet(obj7, plus)) {
                            // The callback is invoked only after this thread's set has been
                            // published.
                            if (ListenerSet.needsNotify(listenerSet)) {
                                ((Function1) ((ArityLambda) listenerSet.callback)).invoke(new androidx.lifecycle.d1_2(24, listenerSet));
                            }
                            return Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == obj7);
                }
            case 13:
                FlowHolder flowHolder = (FlowHolder) this.target;
                // Turns the index in the second argument into a page and scrolls there; the first
                // argument is unused.
                flowHolder.scroller.scrollTo(flowHolder.getPage(((Number) obj2).intValue()));
                return Unit.INSTANCE;
            case 14:
                Modifier modifier = (Modifier) obj;
                Modifier modifier2 = (OuterElement) obj2;
                Composer composer2 = (Composer) this.target;
                // A composed modifier is built by its three-argument factory with this composer
                // and materialized before chaining. Other elements are chained as they are.
                if (modifier2 instanceof ComposedModifier) {
                    ComposableContent factory = ((ComposedModifier) modifier2).factory;
                    MutableMaps.checkFunctionArity(3, factory);
                    modifier2 = ComposedModifierFactory.materialize(composer2, (Modifier) factory.invoke(androidx.compose.ui.Modifier.Companion, composer2, 0));
                }
                return modifier.then(modifier2);
            case 15:
                ContentSlot contentSlot = (ContentSlot) this.target;
                Composer composer3 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue15 & 3) != 2, 1 & intValue15)) {
                    contentSlot.invoke(0, composer3);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer4 = (Composer) obj;
                // Skips only when the low two flag bits equal 2 and the composer is actually
                // skipping. Otherwise the content runs with a fresh Scope.
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ((ComposableContent) this.target).invoke(new Scope(), composer4, 0);
                }
                return Unit.INSTANCE;
            case 17:
                SemanticsHolder semanticsHolder = (SemanticsHolder) this.target;
                // Registers the semantics state under the integer id taken from the first
                // argument.
                semanticsHolder.register(((Number) obj).intValue(), (SemanticsNodeState) obj2);
                return Unit.INSTANCE;
            case 18:
                long longValue = ((Number) obj2).longValue();
                // Passes the long through unchanged when the layout spec accepts it, and returns
                // null otherwise.
                if (!LayoutUtils.isValid((LayoutSpec) this.target, longValue)) {
                    return null;
                }
                terminate = Long.valueOf(longValue);
                break;
            case 19:
                Composer composer6 = (Composer) obj;
                // The replace group around the lookup is closed with end(false) before returning,
                // so groups stay balanced.
                composer6.startReplaceGroup(-1744780674);
                String string = StringResources.stringResource(((StringResourceHolder) this.target).resId, composer6);
                composer6.end(false);
                return string;
            case 20:
                FloatUtils.apply((SettingsSnapshot) this.target, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 21:
                long offset3 = ((OffsetUtils) obj2).packed;
                ((PageSwipeHandler) this.target).onSwipe(offset3);
                return Unit.INSTANCE;
            case 22:
                ((ExpandableListContent) this.target).render(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 23:
                AccountTypeTexts.Content((ContentModel) this.target, (Composer) obj, 1);
                return Unit.INSTANCE;
            case 24:
                float intBitsToFloat;
                float intBitsToFloat2;
                LayoutInfo layoutInfo = (LayoutInfo) obj;
                LayoutInfo layoutInfo2 = (LayoutInfo) obj2;
                Size2 size2 = (Size2) this.target;
                Size2 selectedSize = layoutInfo.getSelectedSize();
                Size2 selectedSize2 = layoutInfo2.getSelectedSize();
                long j5 = 0;
                // A missing selected size counts as offset 0, so a null side is compared against
                // zero.
                long offsetFrom = selectedSize != null ? size2.offsetFrom(selectedSize, 0L) : 0L;
                if (selectedSize2 != null) {
                    j5 = size2.offsetFrom(selectedSize2, 0L);
                }
                // compare on y when both share the same x
                if (Float.intBitsToFloat((int) (offsetFrom & 4294967295L)) == Float.intBitsToFloat((int) (4294967295L & j5))) {
                    intBitsToFloat2 = Float.intBitsToFloat((int) (offsetFrom >> 32));
                    intBitsToFloat = Float.intBitsToFloat((int) (j5 >> 32));
                } else {
                    intBitsToFloat2 = Float.intBitsToFloat((int) (offsetFrom & 4294967295L));
                    intBitsToFloat = Float.intBitsToFloat((int) (4294967295L & j5));
                }
                // For example, offsets with equal low halves of 5.0 and high halves of 2.0 and 8.0
                // give the pair (2.0, 8.0).
                return Tuples.pair(Float.valueOf(intBitsToFloat2), Float.valueOf(intBitsToFloat));
            case 25:
                RectF rectF = (RectF) obj;
                RectF rectF2 = (RectF) obj2;
                Rect2 rect = ColorUtils.toRect(rectF);
                Rect2 rect2 = ColorUtils.toRect(rectF2);
                // Mode 15 tests whether the rectangles overlap. Every other mode tests whether the
                // first rectangle's top-left point lies inside the second, with left and top
                // inclusive and right and bottom exclusive.
                switch (((RectMatcher) this.target).mode) {
                    case 15:
                        return Boolean.valueOf(rect.overlaps(rect2));
                    default:
                        long packedTopLeft = rect.packedTopLeft();
                        float intBitsToFloat3 = Float.intBitsToFloat((int) (packedTopLeft >> 32));
                        float intBitsToFloat4 = Float.intBitsToFloat((int) (packedTopLeft & 4294967295L));
                        if (!(intBitsToFloat3 >= rect2.left && intBitsToFloat3 < rect2.right && intBitsToFloat4 >= rect2.top) || !(intBitsToFloat4 < rect2.bottom)) {
                            z = false;
                        }
                        return Boolean.valueOf(z);
                }
            case 26:
                long offset2 = ((OffsetUtils) obj2).packed;
                AnimatedValueNode animatedValueNode = (AnimatedValueNode) this.target;
                // Starts the screen update coroutine, then at once recomputes the layout from the
                // node's measure policy without waiting for that coroutine.
                Coroutines.launch(animatedValueNode.getCoroutineScope(), null, null, new ScreenUpdateBlock(animatedValueNode, offset2, null, 0), 3);
                ScreenLayoutUtils.updateLayout(animatedValueNode.parent, animatedValueNode.dispatcher, animatedValueNode.listener, LayoutNodeUtils.findLayoutNode(animatedValueNode).measurePolicy.getValue(ScreenLayoutUtils.DEFAULT_ALIGNMENT), animatedValueNode.options);
                return Unit.INSTANCE;
            case 27:
                ScreenSpec screenSpec = (ScreenSpec) this.target;
                Composer composer5 = (Composer) obj;
                int intValue27 = ((Number) obj2).intValue();
                if ((intValue27 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Modifier l = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, ScreenLayouts.Padding);
                    int count = screenSpec.getCount();
                    boolean changed = composer5.changed(screenSpec);
                    Object rememberedValue = composer5.rememberedValue();
                    // Reuses the remembered ScreenCallback unless the spec changed or nothing has
                    // been remembered yet, so the grid keeps the same callback across
                    // recompositions.
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenCallback(screenSpec, 0);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    ScreenLayouts.PlaceGrid(l, count, (Function1) rememberedValue, composer5, 6);
                }
                return Unit.INSTANCE;
            // Any kind not matched above renders the screen content.
            default:
                ((ScreenContent) this.target).content(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
        }
        return terminate;
    }
}
