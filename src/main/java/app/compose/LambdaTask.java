/*
 * A single zero-argument callback type that carries many unrelated actions: invoke switches on
 * index and casts first and second to the types that case needs. The actions cover listener
 * removal, anchored value updates, fragment animation start, serializer descriptors and
 * WorkManager scheduling. They also cover semantics collection over modifier nodes, lookahead
 * placement bookkeeping, embedded view removal and accessibility scroll tracking. Cases 4, 12, 13,
 * 14, 17, 18, 19, 23, 24, 27 and 28 return a computed value; every other branch returns Unit.
 */
package app.compose;

import app.ui2.ResourceLoader;
import app.ui2.UploadEvent;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import java.util.Collection;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import n3.q1_2;
import n3.u1_2;
import n3.v1_2;

import o3.p2_2;
import o3.r2_2;

import app.feature.screen.ExpandableListContent;
import app.feature.screen.ObserverRegistry;

public final class LambdaTask extends f80.ArityLambda implements Function0 {
    /**
     * Selects the switch case; any value outside 0 to 28 reaches the default branch. Index and the
     * two operands must be chosen together, or a cast in invoke throws ClassCastException.
     */
    public final int index;
    public final Object first;
    public final Object second;

    public LambdaTask(int i, Object obj, Object obj2) {
        super(0);
        this.index = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                AccessibilityStateHolder accessibilityStateHolder = (AccessibilityStateHolder) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // getClass() makes a null holder throw here, before any listener is removed.
                accessibilityStateHolder.getClass();
                accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateHolder);
                CurrentPrizeCompanion currentPrizeCompanion = accessibilityStateHolder.touchExplorationListener;
                if (currentPrizeCompanion != null) {
                    // The touch exploration and services listeners are optional, so only those
                    // that were set are removed; the services listener is removed only on API 33
                    // and later.
                    accessibilityManager.removeTouchExplorationStateChangeListener(currentPrizeCompanion);
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    AccessibilityCallback accessibilityCallback = accessibilityStateHolder.servicesStateListener;
                    if (accessibilityCallback != null) {
                        AccessibilityCompat.removeServicesStateListener(accessibilityManager, accessibilityCallback);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                AnimatedValueNode animatedValueNode = (AnimatedValueNode) this.first;
                AccountKind accountKind = animatedValueNode.controller;
                Object target = this.second;
                float position = animatedValueNode.anchors().positionOf(target);
                // When positionOf returns NaN, the offset, velocity and drag target stay as they
                // are; the current value becomes target in both outcomes.
                if (!Float.isNaN(position)) {
                    AnimatedValueNode animatedValueNode2 = accountKind.node;
                    animatedValueNode2.offset.setFloatValue(position);
                    animatedValueNode2.velocity.setFloatValue(0.0f);
                    animatedValueNode.setDragTarget(null);
                }
                animatedValueNode.setCurrentValue(target);
                return Unit.INSTANCE;
            case 2:
                // Level 2 is Log.VERBOSE, matching the Log.v call below.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Animating to start");
                }
                androidx.fragment.app.p_2 fragmentTransition = (androidx.fragment.app.p_2) this.first;
                fragmentTransition.f.d(fragmentTransition.q, new androidx.fragment.app.m_2(fragmentTransition, (ViewGroup) this.second));
                return Unit.INSTANCE;
            case 3:
                ((ib0.ValueSink) this.first).put(this.second);
                return Unit.INSTANCE;
            case 4:
                return ResourceLoader.load((Context) this.first, ((b6.ResourceHolder) this.second).resource);
            case 5:
                app.layout.LayoutNodeCoordinator layoutNodeCoordinator = (app.layout.LayoutNodeCoordinator) this.first;
                app.graphics.paint.OutlineShape shape = layoutNodeCoordinator.shape;
                n3.i0_2 drawScope = (n3.i0_2) this.second;
                // The stored outline is replaced by one the shape builds for the draw scope and
                // its layout direction.
                layoutNodeCoordinator.outline = shape.createOutline(drawScope.a.b.c(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            case 6:
                ((f80.JobRef) this.first).element = n3.LayoutNodeUtils.currentValueOf((app.layout.LocalConsumerNode) this.second, app.layout.core.LocalKeys.key);
                return Unit.INSTANCE;
            case 7:
                app.task.Composer composer = (app.task.Composer) this.first;
                app.task.MovableContentReference reference = (app.task.MovableContentReference) this.second;
                composer.F(reference.content, reference.locals, reference.parameter, true);
                return Unit.INSTANCE;
            case 8:
                y0.ElementSet elementSet = (y0.ElementSet) this.first;
                app.task.ScopeHolder scopeHolder = (app.task.ScopeHolder) this.second;
                Object[] elements = elementSet.elements;
                long[] metadata = elementSet.metadata;
                // lastIndex is two below the metadata length, so metadata shorter than 2 visits
                // nothing.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skips groups of eight slots that are all empty or deleted
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // For a group before lastIndex, ~(group - lastIndex) is non-negative
                            // and the shift gives 0, so all 8 slots are read. At group ==
                            // lastIndex it is -1, the shift gives 1 and only 7 slots are read,
                            // after which the check below ends the loop.
                            int slots = 8 - (~(group - lastIndex) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // a slot byte below 0x80 holds an element
                                if ((0xffL & word) < 128L) {
                                    // A slot's element sits at group * 8 + slot, so group 2, slot
                                    // 5 is elements[21]. Shifting word right by 8 brings the next
                                    // slot's byte to the low end.
                                    scopeHolder.record(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                return Unit.INSTANCE;
            case 9:
                b8.Logger2.get().debug(g8.i_2.a, "NetworkRequestConstraintController unregister callback");
                ((work.constraints.NetworkConstraintController) this.first).connectivityManager.unregisterNetworkCallback((work.constraints.NetworkRequestCallback) this.second);
                return Unit.INSTANCE;
            case 10:
                ((h3.ItemChangeListener) this.first).onNodeChanged((o2.ModifierNode) this.second);
                return Unit.INSTANCE;
            case 11:
                i8.ConstraintTracker constraintTracker = ((h8.ConstraintHolder) this.first).tracker;
                h8.ConstraintListener constraintListener = (h8.ConstraintListener) this.second;
                synchronized (constraintTracker.lock) {
                    // Tracking stops only when this call actually removed the listener and left
                    // the set empty. Removing an absent listener, or one of several, keeps
                    // tracking running; both steps happen under the tracker's lock.
                    if (constraintTracker.listeners.remove(constraintListener) && constraintTracker.listeners.isEmpty()) {
                        constraintTracker.stopTracking();
                    }
                }
                return Unit.INSTANCE;
            case 12:
                EnumSerializer enumSerializer = (EnumSerializer) this.first;
                SerialDescriptor serialDescriptor = enumSerializer.overriddenDescriptor;
                // An overriding descriptor wins; otherwise one is built from the serial name
                // passed in second.
                return serialDescriptor == null ? enumSerializer.createUnmarkedDescriptor((String) this.second) : serialDescriptor;
            case 13:
                // An object descriptor has no element descriptors, hence the empty array; the
                // builder lambda is given the ObjectSerializer.
                return app.util3.DescriptorFactory.build((String) this.first, tb0.ObjectKind.OBJECT, new SerialDescriptor[0], new app.animation.LambdaFunction(21, (ObjectSerializer) this.second));
            case 14:
                app.lazy.layout.StateValue stateValue = (app.lazy.layout.StateValue) ((app.task.ProviderValue) this.first).getValue();
                l1.w_2 store = (l1.w_2) this.second;
                // The range is read from the store when the lambda runs, not when it was created.
                UploadEvent uploadEvent = new UploadEvent((IntRange) store.d.f.getValue(), stateValue);
                return new app.lazy.layout.SavedStateOwner(store, stateValue, uploadEvent);
            case 15:
                app.work.WidgetUpdater widgetUpdater = (app.work.WidgetUpdater) this.first;
                WorkDatabase workDatabase = widgetUpdater.workDatabase;
                UUID uuid = (UUID) this.second;
                // Scheduling with the updater's configuration, database and schedulers happens
                // only after the transaction has finished.
                workDatabase.runInTransaction(new app.telemetry.DatabaseTask(4, widgetUpdater, uuid));
                app.work.WorkSchedulerHelper.schedule(widgetUpdater.configuration, widgetUpdater.workDatabase, widgetUpdater.schedulers);
                return Unit.INSTANCE;
            case 16:
                String name = (String) this.first;
                app.work.WidgetUpdater widgetUpdater2 = (app.work.WidgetUpdater) this.second;
                WorkDatabase workDatabase2 = widgetUpdater2.workDatabase;
                // Same order as case 15, with the transaction given the database, the name and the
                // updater.
                workDatabase2.runInTransaction(new androidx.camera.core.processing.c_2(23, workDatabase2, name, widgetUpdater2));
                app.work.WorkSchedulerHelper.schedule(widgetUpdater2.configuration, workDatabase2, widgetUpdater2.schedulers);
                return Unit.INSTANCE;
            case 17:
                return ((WorkDatabaseAction) this.first).invoke((WorkDatabase) this.second);
            case 18:
                return new m1.ResultHolder((l2.LocalRepository) this.first, s70.DefaultDispatchers.getDefault(), (l2.LocalCache) this.second);
            case 19:
                app.pager.ItemState itemState = (app.pager.ItemState) ((app.task.ProviderValue) this.first).getValue();
                app.pager.FlowHolder flowHolder = (app.pager.FlowHolder) this.second;
                UploadEvent uploadEvent2 = new UploadEvent((IntRange) ((m1.FlowSource) flowHolder.scrollState.rangeState).getValue(), itemState);
                return new n1.q_2(flowHolder, itemState, uploadEvent2);
            case 20:
                com.google.android.material.datepicker.d_2 nodes = ((n3.LayoutNode) this.first).F;
                f80.JobRef jobRef = (f80.JobRef) this.second;
                // Bit 8 of a kind set marks the nodes this walk looks for; if the aggregate set of
                // nodes.f lacks it, the whole chain is skipped.
                if ((((o2.ModifierNode) nodes.f).aggregateChildKindSet & 8) != 0) {
                    o2.ModifierNode node = (v1_2) nodes.e;
                    while (node != null) {
                        // Each matching node starts a depth-first visit of itself and its
                        // delegates. stack holds pending nodes and is created only when a node has
                        // two or more matching delegates.
                        if ((node.kindSet & 8) != 0) {
                            e2.ItemList stack = null;
                            o2.ModifierNode modifierNode = node;
                            while (modifierNode != null) {
                                if (modifierNode instanceof u1_2) {
                                    u1_2 semanticsNode = (u1_2) modifierNode;
                                    // When y() is true, element is replaced by a fresh
                                    // SemanticsConfig with mergingDescendants set; later nodes
                                    // write into whatever config element then holds.
                                    if (semanticsNode.y()) {
                                        jobRef.element = new v3.SemanticsConfig();
                                        ((v3.SemanticsConfig) jobRef.element).mergingDescendants = true;
                                    }
                                    if (semanticsNode.j0()) {
                                        ((v3.SemanticsConfig) jobRef.element).clearingSemantics = true;
                                    }
                                    semanticsNode.D((v3.SemanticsConfig) jobRef.element);
                                } else if ((modifierNode.kindSet & 8) != 0 && (modifierNode instanceof n3.DelegatingNode)) {
                                    o2.ModifierNode delegate = ((n3.DelegatingNode) modifierNode).p;
                                    int count = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            count++;
                                            if (count == 1) {
                                                modifierNode = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new e2.ItemList(new o2.ModifierNode[16]);
                                                }
                                                if (modifierNode != null) {
                                                    stack.add(modifierNode);
                                                    modifierNode = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                        delegate = delegate.next;
                                    }
                                    // a single matching delegate is visited directly
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                modifierNode = n3.LayoutNodeUtils.pop(stack);
                            }
                        }
                        // The walk moves down the chain through child until it runs out.
                        node = node.child;
                    }
                }
                return Unit.INSTANCE;
            case 21:
                // With no callback nothing happens; otherwise it receives a new LayoutScope over
                // the node state in second.
                Function1 callback = ((q1_2) this.first).a.d();
                if (callback != null) {
                    n3.n0 layoutState = (n3.n0) this.second;
                    callback.invoke(new n3.LayoutScope(layoutState));
                }
                return Unit.INSTANCE;
            case 22:
                n3.LookaheadPass lookaheadPass = (n3.LookaheadPass) this.first;
                n3.LookaheadState lookaheadState = lookaheadPass.state;
                // Before placing, each child's placeOrder moves to previousOrder and becomes
                // Integer.MAX_VALUE, marking it as not yet placed in this pass. InLayoutBlock
                // usage is reset to NotUsed.
                lookaheadState.nextOrder = 0;
                e2.ItemList children = lookaheadState.node.z();
                Object[] childArray = children.items;
                int childCount = children.count;
                for (int i = 0; i < childCount; i++) {
                    n3.LookaheadPass childPass = ((n3.LayoutNode) childArray[i]).G.q;
                    childPass.previousOrder = childPass.placeOrder;
                    childPass.placeOrder = Integer.MAX_VALUE;
                    if (childPass.usage == n3.UsageKind.InLayoutBlock) {
                        childPass.usage = n3.UsageKind.NotUsed;
                    }
                }
                n3.LayoutNode parentNode = lookaheadState.node;
                n3.LayoutNode ownerNode = lookaheadState.node;
                e2.ItemList children2 = parentNode.z();
                Object[] childArray2 = children2.items;
                int childCount2 = children2.count;
                for (int i = 0; i < childCount2; i++) {
                    ((n3.LayoutNode) childArray2[i]).G.q.placement.placedNow = false;
                }
                n3.n0 lookahead = lookaheadPass.getCoordinator().lookahead;
                if (lookahead != null) {
                    // Copies the coordinator lookahead's h value onto each child's lookahead for
                    // the duration of place(); the loop after place() sets them back to false.
                    boolean placing = lookahead.h;
                    Collection collection = ownerNode.o();
                    int size = collection.size();
                    for (int i = 0; i < size; i++) {
                        n3.n0 childLookahead = ((n3.NodeCoordinatorHolder) ((n3.LayoutNode) ((e2.NodeList) collection).get(i)).F.d).getLookahead();
                        if (childLookahead != null) {
                            childLookahead.h = placing;
                        }
                    }
                }
                ((n3.RootLayout) this.second).getPlacement().place();
                // The coordinator's lookahead is read again here because place() ran in between.
                if (lookaheadPass.getCoordinator().lookahead != null) {
                    Collection collection = ownerNode.o();
                    int size = collection.size();
                    for (int i = 0; i < size; i++) {
                        n3.n0 childLookahead = ((n3.NodeCoordinatorHolder) ((n3.LayoutNode) ((e2.NodeList) collection).get(i)).F.d).getLookahead();
                        if (childLookahead != null) {
                            childLookahead.h = false;
                        }
                    }
                }
                e2.ItemList children3 = ownerNode.z();
                Object[] childArray3 = children3.items;
                int childCount3 = children3.count;
                for (int i = 0; i < childCount3; i++) {
                    n3.LookaheadPass childPass = ((n3.LayoutNode) childArray3[i]).G.q;
                    int previousOrder = childPass.previousOrder;
                    int placeOrder = childPass.placeOrder;
                    // children that were placed before but not in this pass
                    if (previousOrder != placeOrder && placeOrder == Integer.MAX_VALUE) {
                        childPass.markNotPlaced(true);
                    }
                }
                e2.ItemList children4 = ownerNode.z();
                Object[] childArray4 = children4.items;
                int childCount4 = children4.count;
                for (int i = 0; i < childCount4; i++) {
                    n3.PlacementState placementState = ((n3.LayoutNode) childArray4[i]).G.q.placement;
                    // Runs last, so the next pass compares against this pass's placedNow.
                    placementState.placedBefore = placementState.placedNow;
                }
                return Unit.INSTANCE;
            case 23:
                return o3.AndroidComposeView.d((o3.AndroidComposeView) this.first, (KeyEvent) this.second);
            case 24:
                o3.AndroidComposeView eventView = (o3.AndroidComposeView) this.first;
                return o3.AndroidComposeView.c((MotionEvent) this.second, eventView);
            case 25:
                o3.AndroidComposeView composeView = (o3.AndroidComposeView) this.first;
                ViewGroup viewsHandler = composeView.getAndroidViewsHandler$ui_release();
                View viewHolder = (n4.AndroidViewHolder) this.second;
                viewsHandler.removeViewInLayout(viewHolder);
                // holderToLayoutNode.remove returns the layout node mapped to the holder, and that
                // node is the key removed from layoutNodeToHolder, clearing both directions of the
                // mapping.
                composeView.getAndroidViewsHandler$ui_release().getLayoutNodeToHolder()
                        .remove(composeView.getAndroidViewsHandler$ui_release().getHolderToLayoutNode().remove(viewHolder));
                // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO, the default for the detached view.
                viewHolder.setImportantForAccessibility(0);
                return Unit.INSTANCE;
            case 26:
                o3.PointerInputHandler pointerInputHandler = (o3.PointerInputHandler) this.second;
                p2_2 scrollObservation = (p2_2) this.first;
                v3.ValueProvider horizontal = scrollObservation.e;
                v3.ValueProvider vertical = scrollObservation.f;
                Float previousHorizontal = scrollObservation.c;
                Float previousVertical = scrollObservation.d;
                // A delta is 0 unless both the axis provider and its earlier reading exist, so the
                // first observation only records readings. For example, a previous horizontal
                // reading of 10 and a current one of 25 give deltaX 15.
                float deltaX = horizontal != null && previousHorizontal != null
                        ? ((Number) ((Function0) horizontal.value).invoke()).floatValue() - previousHorizontal.floatValue() : 0.0f;
                float deltaY = vertical != null && previousVertical != null
                        ? ((Number) ((Function0) vertical.value).invoke()).floatValue() - previousVertical.floatValue() : 0.0f;
                // Only a real scroll refreshes the screen bounds of the two tracked nodes,
                // invalidates the view and records the axes for the scrolled node's virtual id.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    int virtualId = pointerInputHandler.semanticsIdToVirtualId(scrollObservation.a);
                    r2_2 firstNode = (r2_2) pointerInputHandler.getCurrentNodes().get(pointerInputHandler.firstNodeId);
                    if (firstNode != null) {
                        try {
                            p5.h_2 firstInfo = pointerInputHandler.firstNodeInfo;
                            if (firstInfo != null) {
                                Rect bounds = pointerInputHandler.boundsOf(firstNode);
                                firstInfo.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                            // the bounds stay as they were
                        }
                    }
                    r2_2 secondNode = (r2_2) pointerInputHandler.getCurrentNodes().get(pointerInputHandler.secondNodeId);
                    if (secondNode != null) {
                        try {
                            p5.h_2 secondInfo = pointerInputHandler.secondNodeInfo;
                            if (secondInfo != null) {
                                Rect bounds = pointerInputHandler.boundsOf(secondNode);
                                secondInfo.a.setBoundsInScreen(bounds);
                            }
                        } catch (IllegalStateException ignored) {
                            // the bounds stay as they were
                        }
                    }
                    pointerInputHandler.view.invalidate();
                    // The axes are stored and onSemanticsChanged is called only when the scrolled
                    // node has a semantics state with a layout node.
                    r2_2 scrolledNode = (r2_2) pointerInputHandler.getCurrentNodes().get(virtualId);
                    if (scrolledNode != null) {
                        v3.SemanticsNodeState semanticsNodeState = scrolledNode.a;
                        if (semanticsNodeState != null) {
                            n3.LayoutNode scrolledLayoutNode = semanticsNodeState.layoutNode;
                            if (scrolledLayoutNode != null) {
                                if (horizontal != null) {
                                    pointerInputHandler.horizontalScrollAxes.set(virtualId, horizontal);
                                }
                                if (vertical != null) {
                                    pointerInputHandler.verticalScrollAxes.set(virtualId, vertical);
                                }
                                pointerInputHandler.onSemanticsChanged(scrolledLayoutNode);
                            }
                        }
                    }
                }
                // Readings are saved whether or not anything scrolled, so the next call measures
                // its delta from these values.
                if (horizontal != null) {
                    scrollObservation.c = (Float) ((Function0) horizontal.value).invoke();
                }
                if (vertical != null) {
                    scrollObservation.d = (Float) ((Function0) vertical.value).invoke();
                }
                return Unit.INSTANCE;
            case 27:
                ExpandableListContent expandableListContent = (ExpandableListContent) this.first;
                app.text3.ModifierOwner modifierOwner;
                // A null content, or one whose owner ends up null, falls back to the owner in
                // second.
                if (expandableListContent != null) {
                    m2.q_2 transforms = expandableListContent.transforms;
                    if (transforms.isEmpty()) {
                        modifierOwner = expandableListContent.owner;
                    } else {
                        // Each transform receives a registry wrapping the current owner. Whatever
                        // owner the registry holds afterwards is written back to
                        // expandableListContent.owner.
                        ObserverRegistry observerRegistry = new ObserverRegistry(expandableListContent.owner);
                        int size = transforms.size();
                        for (int i = 0; i < size; i++) {
                            ((Function1) transforms.get(i)).invoke(observerRegistry);
                        }
                        modifierOwner = observerRegistry.owner;
                    }
                    expandableListContent.owner = modifierOwner;
                    if (modifierOwner != null) {
                        return modifierOwner;
                    }
                }
                modifierOwner = (app.text3.ModifierOwner) this.second;
                return modifierOwner;
            case 28:
                return app.util3.DescriptorFactory.build((String) this.first, tb0.SealedKind.SEALED, new SerialDescriptor[0], new rb0.DescriptorLambda((SealedClassSerializer) this.second, 1));
            default:
                ((s2.EventDispatcher) this.first).handler.invoke((s2.DispatchEvent) this.second);
                return Unit.INSTANCE;
        }
    }
}
