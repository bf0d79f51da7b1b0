/*
 * A layout modifier node that answers scroll-into-view requests for its children. onLayoutChanged
 * sets focused, and localRectOf requires focused before it returns any bounds. scrollIntoView runs
 * a RelocationCoroutine inside a coroutine scope. localRectOf converts a child's bounds into this
 * node's coordinates.
 */
package app.tasks3;

import androidx.fragment.app.n_2;

import app.coroutine.state.Coroutines;
import app.dispatch2.TitleWithValueCompanion;
import app.layout.core.Size2;
import app.util.DispatchLambda;
import app.util.RelocationParent;

import continuations.ContinuationImpl;

import geometry.Rect2;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import modifier.ModifierNode;

import node.LayoutNodeUtils;
import node.NodeCoordinatorHolder;
import node.OnLayoutListener;

public final class BringIntoViewResponderNode extends ModifierNode implements RelocationParent, OnLayoutListener {
    public TitleWithValueCompanion companion;
    /**
     * Starts false and is only ever set to true, by onLayoutChanged; it is never cleared.
     */
    public boolean focused;

    @Override
    public final void onLayoutChanged(final Size2 size2) {
        this.focused = true;
    }

    @Override
    public final void onSizeChanged(final long n) {
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object scrollIntoView(final NodeCoordinatorHolder nodeCoordinatorHolder, final DispatchLambda dispatchLambda, final ContinuationImpl continuation) {
        final n_2 requester = new n_2(5, this, nodeCoordinatorHolder, dispatchLambda);
        final Object o = Coroutines.coroutineScope(new RelocationCoroutine(this, nodeCoordinatorHolder, dispatchLambda, requester, null), continuation);
        // The suspension marker passes through unchanged so the caller suspends; any completed
        // result is replaced by Unit.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.INSTANCE;
    }

    // Bounds of the requested child, translated into this node's coordinate space.
    public static final Rect2 localRectOf(final BringIntoViewResponderNode node, NodeCoordinatorHolder coordinates, final DispatchLambda boundsProvider) {
        // Returns null unless this node is attached and laid out, the target's layout node is
        // attached, and the provider returns bounds; the provider is called only after the first
        // checks pass.
        if (node.attached && node.focused) {
            final NodeCoordinatorHolder ownCoordinator = LayoutNodeUtils.findCoordinator(node);
            if (!coordinates.getLayoutNode().attached) {
                coordinates = null;
            }
            if (coordinates != null) {
                final Rect2 bounds = (Rect2) boundsProvider.invoke();
                if (bounds != null) {
                    // Shifts the bounds by the top-left of the target's box in this node's
                    // coordinates; for example, bounds at (10, 5) in a target whose box starts at
                    // (100, 40) become (110, 45).
                    return bounds.translate(ownCoordinator.localBoundingBoxOf(coordinates, false).getTopLeft());
                }
            }
        }
        return null;
    }
}
