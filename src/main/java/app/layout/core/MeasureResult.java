/*
 * Measure result with a fixed width, height and set of alignment lines. Its placement runs a
 * captured block against the placement scope of the subcompose root's inner coordinator. getRulers
 * returns null.
 */
package app.layout.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import node.LayoutNode;
import node.LookaheadDelegate;
import node.NodeCoordinator;

public final class MeasureResult implements MeasureResult2 {

    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final LayoutScopeState scope;
    public final SubcomposeState node;
    public final Function1 placementBlock;

    public MeasureResult(int width, int height, Map alignmentLines, LayoutScopeState scope, SubcomposeState node,
            Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.scope = scope;
        this.node = node;
        this.placementBlock = placementBlock;
    }

    @Override
    public final void placeChildren() {
        // During lookahead the block places through the inner coordinator's lookahead delegate; if
        // the scope is not looking ahead, or that delegate is null, the block falls back to the
        // coordinator's ordinary placement scope, so the block runs exactly once either way.
        LayoutNode root = this.node.root;

        if (this.scope.isLookingAhead()) {
            LookaheadDelegate lookahead = ((NodeCoordinator) root.nodes.innerCoordinator)
                    .lookaheadDelegate;
            if (lookahead != null) {
                this.placementBlock.invoke(lookahead.placementScope);
                return;
            }
        }

        this.placementBlock.invoke(((NodeCoordinator) root.nodes.innerCoordinator)
                .placementScope);
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final Function1 getRulers() {
        return null;
    }
}
