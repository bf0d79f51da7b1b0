/*
 * Holds lists of modifier nodes, keys and layout items for a tree owned by an OwnerView, and walks
 * subtrees to find consumers of a key. scheduleUpdate queues one callback on the owner's pending
 * list and uses the scheduled flag to stop repeat queuing while it is set. visitSubtreeIf walks
 * depth-first below a node and collects nodes that read the key. It stops descending at any node
 * whose matcher provides that key itself.
 */
package app.ui.tree;

import androidx.lifecycle.d1_2;

import java.util.HashSet;

import app.collection.ItemList;

import app.debug.ComposeDebug;

import app.modifier.ChainNode;

import app.node.CompatNode;
import app.node.DelegateNode;
import app.node.LayoutItem;
import app.node.LayoutNodeUtils;

import app.pending.PendingList;

import app.platform.OwnerView;

public final class SubtreeVisitor {
    public final ItemList modifierList;
    public final ItemList keys;
    public final ItemList nodeList;
    public final ItemList removedKeys;
    public final OwnerView owner;
    public boolean scheduled;

    public SubtreeVisitor(OwnerView owner) {
        this.owner = owner;
        // All four lists start with room for 16 entries.
        this.modifierList = new ItemList(new CompatNode[16]);
        this.keys = new ItemList(new ValueKey[16]);
        this.nodeList = new ItemList(new LayoutItem[16]);
        this.removedKeys = new ItemList(new ValueKey[16]);
    }

    public final void scheduleUpdate() {
        if (!this.scheduled) {
            this.scheduled = true;
            d1_2 switchLambda = new d1_2(25, this);
            PendingList pendingList = this.owner.pendingCallbacks;
            // The callback is also not added when the pending list already holds an equal entry.
            if (pendingList.indexOf(switchLambda) < 0) {
                pendingList.add(switchLambda);
            }
        }
    }

    /**
     * The node must be attached. Matches are added to set, whose hashing drops duplicates across
     * calls.
     */
    public static void visitSubtreeIf(ChainNode node, ValueKey key, HashSet set) {
        if (!node.node.attached) {
            ComposeDebug.fail("visitSubtreeIf called on an unattached node");
        }
        // An explicit stack replaces recursion, and removing from the end makes the walk
        // depth-first.
        ItemList mutableVector = new ItemList(new ChainNode[16]);
        ChainNode modifierNode = node.node;
        ChainNode modifierNode2 = modifierNode.child;
        // With no child modifier node the walk starts from the layout children; otherwise it
        // starts from the child modifier node.
        if (modifierNode2 == null) {
            LayoutNodeUtils.addChildren(mutableVector, modifierNode);
        } else {
            mutableVector.add(modifierNode2);
        }
        outer:
        while (mutableVector.size != 0) {
            ChainNode modifierNode3 = (ChainNode) mutableVector.removeAt(mutableVector.size - 1);
            // Only chains whose aggregated childKindSet has bit 32 are scanned node by node;
            // kindSet carries the same bit per node.
            if ((modifierNode3.childKindSet & 32) != 0) {
                for (ChainNode modifierNode4 = modifierNode3; modifierNode4 != null; modifierNode4 = modifierNode4.child) {
                    if ((modifierNode4.kindSet & 32) != 0) {
                        ChainNode modifierNode5 = modifierNode4;
                        ItemList mutableVector2 = null;
                        while (modifierNode5 != null) {
                            if (modifierNode5 instanceof KeyMatchingNode) {
                                KeyMatchingNode keyMatchingNode = (KeyMatchingNode) modifierNode5;
                                if (keyMatchingNode instanceof CompatNode) {
                                    CompatNode compatNode = (CompatNode) keyMatchingNode;
                                    // A CompatNode counts only when its element is a
                                    // ResolverHolder and its readKeys already contain this key.
                                    if ((compatNode.element instanceof ResolverHolder) && compatNode.readKeys.contains(key)) {
                                        set.add(keyMatchingNode);
                                    }
                                }
                                if (keyMatchingNode.getMatcher().hasKey(key)) {
                                    // this node provides the key itself, so its subtree is not visited
                                    continue outer;
                                }
                            } else if ((modifierNode5.kindSet & 32) != 0 && (modifierNode5 instanceof DelegateNode)) {
                                DelegateNode delegateNode = (DelegateNode) modifierNode5;
                                int i = 0;
                                for (ChainNode modifierNode6 = delegateNode.delegate; modifierNode6 != null; modifierNode6 = modifierNode6.child) {
                                    if ((modifierNode6.kindSet & 32) != 0) {
                                        i++;
                                        if (i == 1) {
                                            modifierNode5 = modifierNode6;
                                        } else {
                                            if (mutableVector2 == null) {
                                                mutableVector2 = new ItemList(new ChainNode[16]);
                                            }
                                            if (modifierNode5 != null) {
                                                mutableVector2.add(modifierNode5);
                                                modifierNode5 = null;
                                            }
                                            mutableVector2.add(modifierNode6);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // The next node comes from the secondary stack, and the inner loop
                            // ends when this yields null.
                            modifierNode5 = LayoutNodeUtils.pop(mutableVector2);
                        }
                    }
                }
            }
            // Children are pushed only after the chain scan and only when no node on the chain
            // provided the key.
            LayoutNodeUtils.addChildren(mutableVector, modifierNode3);
        }
    }
}
