/*
 * Immutable record of one scroll capture candidate: a semantics node, its depth, its viewport
 * bounds and its coordinates holder. CandidateMapper reads depth and viewportBounds from it.
 */
package app.capture;

import density.AppContainer;

import node.NodeCoordinatorHolder;

import semantics.SemanticsNodeState;

public final class ScrollCaptureCandidate {
    public final SemanticsNodeState node;
    public final int depth;
    public final AppContainer viewportBounds;
    public final NodeCoordinatorHolder coordinates;

    public ScrollCaptureCandidate(SemanticsNodeState node, int depth, AppContainer viewportBounds, NodeCoordinatorHolder coordinates) {
        this.node = node;
        this.depth = depth;
        this.viewportBounds = viewportBounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // The text label viewportBoundsInWindow is printed for the viewportBounds field.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ")";
    }
}
