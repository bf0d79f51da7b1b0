/*
 * Runs one of several receiver-bound actions, chosen by jjChoiceCondidate, which the constructor
 * stores after passing its other arguments to FunctionReferenceImpl. invoke casts the inherited
 * receiver to the type its case expects, so pairing an index with a receiver of another type fails
 * with ClassCastException. Most indices call emit on an AccountModePresenter, and every unlisted
 * index falls to default, which does the same. Index 1 flushes a FocusOwnerState: it sends focus
 * events to pending listeners, then clears its pending sets and its dirty flag.
 */
package app.contest3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.coroutine.state.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.LayoutNode;
import layout.LayoutNodeUtils;
import layout.NodeCoordinator;

import app.details.BaseViewModel;

import app.focus.FocusEventListener;
import app.focus.FocusOwnerState;
import app.focus.FocusRestorer;
import app.focus.FocusState;
import app.focus.FocusTargetNode;

import app.layout3.TransformableState;

import app.chart2.ChartViewModel;

import app.finance.history.FinanceSuspendLambda;

import collection.ObjectSet;

import app.flow.transform.AccountModePresenter;
import app.flow.transform.CoroutineScopeHolder;

import app.instrument.detail.TradingDialogs;

import debug.ComposeDebug;

import modifier.ModifierNode;

public final class DispatchingAction extends FunctionReferenceImpl implements Function0 {
    /**
     * Chooses the branch taken in invoke. It is set once at construction and never changed.
     */
    public final int jjChoiceCondidate;

    public DispatchingAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.jjChoiceCondidate = i3;
    }

    @Override
    public final Object invoke() {
        switch (this.jjChoiceCondidate) {
            case 0:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 1:
                {
                    FocusOwnerState focusOwnerState = (FocusOwnerState) this.receiver;
                    // pendingAdds is only checked against the current target. pendingRemoves holds
                    // the listeners still owed an event, and entries are removed from it as they
                    // are served.
                    ObjectSet objectSet = focusOwnerState.pendingAdds;
                    ObjectSet objectSet2 = focusOwnerState.pendingRemoves;
                    // A null state means there is no focus target, so every listener left in
                    // pendingRemoves is sent Inactive.
                    FocusTargetNode focusTargetNode = (FocusTargetNode) focusOwnerState.state.get();
                    if (focusTargetNode == null) {
                        // walk the occupied slots of the set: every pending listener becomes inactive
                        Object[] elements = objectSet2.elements;
                        long[] metadata = objectSet2.metadata;
                        // metadata holds one byte per slot, eight per long. lastIndex is the last
                        // group to read; when metadata has fewer than two longs it is negative and
                        // nothing is visited.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // When the masked value equals the constant, the group's slots are
                                // skipped without visiting any element.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // count is 8 for every group before lastIndex and 7 at
                                    // lastIndex. With lastIndex 2, group 0 gives ~(-2)>>>31 = 0,
                                    // so count is 8; group 2 gives ~0>>>31 = 1, so count is 7.
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // A low byte under 128 marks an occupied slot whose
                                        // listener sits at elements[group*8+slot]. Shifting right
                                        // by 8 moves to the next slot's byte.
                                        if ((slots & 0xffL) < 128L) {
                                            ((FocusEventListener) elements[(group << 3) + slot]).handleEvent(FocusState.Inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    // A group shorter than 8 slots can only be the last one, so
                                    // the walk ends there.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (focusTargetNode.isAttached) {
                        // A target that exists but is detached skips both branches and goes
                        // straight to the sink call and the clearing below. An attached target is
                        // invalidated only when it is pending in pendingAdds.
                        if (objectSet.contains(focusTargetNode)) {
                            focusTargetNode.invalidateFocus();
                        }
                        // The state is read once before the walk, so every listener served with it
                        // gets the same value.
                        FocusState focusState = focusTargetNode.getFocusState();
                        // The ancestor walk below requires an attached modifier node and fails
                        // fast otherwise.
                        if (!focusTargetNode.node.isAttached) {
                            ComposeDebug.throwIllegalState("visitAncestors called on an unattached node");
                        }
                        ModifierNode node = focusTargetNode.node;
                        LayoutNode layoutNode = LayoutNodeUtils.requireLayoutNode(focusTargetNode);
                        // Counts the nodes carrying kind bit 0x400 passed so far, including the
                        // current one.
                        int focusTargetCount = 0;
                        // the nearest focus target gets the state, targets above it become active parents
                        while (layoutNode != null) {
                            // A layout node whose head's aggregate kind set has neither of the
                            // 0x1400 bits is skipped without walking its modifier chain.
                            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                                for (; node != null; node = node.parent) {
                                    int kindSet = node.kindSet;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            focusTargetCount++;
                                        }
                                        if (node instanceof FocusEventListener && objectSet2.contains(node)) {
                                            // While the count is 0 or 1, a listener gets the
                                            // target's own state. Once a second node with bit
                                            // 0x400 has been passed, listeners further up get
                                            // ActiveParent. For example, a listener reached before
                                            // the second such node gets focusState, and one
                                            // reached after it gets ActiveParent.
                                            if (focusTargetCount <= 1) {
                                                ((FocusEventListener) node).handleEvent(focusState);
                                            } else {
                                                ((FocusEventListener) node).handleEvent(FocusState.ActiveParent);
                                            }
                                            // Removing a served listener keeps the Inactive sweep
                                            // below from sending it a second event.
                                            objectSet2.remove(node);
                                        }
                                    }
                                }
                            }
                            // After the current chain is done, the walk moves to the parent layout
                            // node and restarts from that node's tail; with no parent, the loop
                            // stops.
                            layoutNode = layoutNode.getParent();
                            if (layoutNode != null && layoutNode.nodes != null) {
                                node = (NodeCoordinator) layoutNode.nodes.tail;
                                continue;
                            }
                            node = null;
                        }
                        // listeners not reached above become inactive
                        Object[] elements = objectSet2.elements;
                        long[] metadata = objectSet2.metadata;
                        // This is the same slot sweep as above, now over only the listeners the
                        // ancestor walk did not reach.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((FocusEventListener) elements[(group << 3) + slot]).handleEvent(FocusState.Inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // The sink runs after all events are sent and before the sets are cleared.
                    // Clearing both sets and resetting dirty marks the pending work as done, so
                    // the next flush starts empty.
                    focusOwnerState.sink.invoke();
                    objectSet.clear();
                    objectSet2.clear();
                    focusOwnerState.dirty = false;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    FocusRestorer focusRestorer = (FocusRestorer) this.receiver;
                    // Restoring runs when no child was saved or the focus target is Inactive;
                    // otherwise onRestore is not called.
                    if (focusRestorer.savedChild == null || focusRestorer.focusTarget.getFocusState() == FocusState.Inactive) {
                        focusRestorer.onRestore.invoke();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                ((BaseViewModel) this.receiver).emitState();
                return Unit.INSTANCE;
            case 4:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 5:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 6:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 7:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 8:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 9:
                {
                    ChartViewModel chartViewModel = (ChartViewModel) this.receiver;
                    // Starts FinanceSuspendLambda for this view model on periodState. The two
                    // nulls and the trailing 3 go to Coroutines.launch as given.
                    Coroutines.launch(chartViewModel.periodState, null, null, new FinanceSuspendLambda(chartViewModel, null, 5), 3);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    TransformableState transformableState = (TransformableState) this.receiver;
                    // reset runs before apply, so apply works on the reset state.
                    transformableState.reset();
                    transformableState.apply();
                    return Unit.INSTANCE;
                }
            case 11:
                ((TransformableState) this.receiver).refresh();
                return Unit.INSTANCE;
            case 12:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 13:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 14:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 15:
                ((CoroutineScopeHolder) this.receiver).emit(TradingDialogs.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            case 17:
                ((BaseViewModel) this.receiver).emitState();
                return Unit.INSTANCE;
            case 18:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
            // Any index not listed above, including negative ones, lands here and emits on an
            // AccountModePresenter.
            default:
                ((AccountModePresenter) this.receiver).emit();
                return Unit.INSTANCE;
        }
    }
}
