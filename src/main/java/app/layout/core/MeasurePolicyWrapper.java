/*
 * Runs a measure block inside a subcompose state and wraps its result so that placement can prune
 * unused slots. Each call copies layout direction, density and font scale from the incoming scope
 * into the shared scope state, resets one slot counter, runs the block, then passes the counter's
 * final value to DelegatingMeasureResult.
 */
package app.layout.core;

import app.density.LongBits;

import java.util.List;

import kotlin.jvm.functions.Function2;

import node.MeasurePolicy;

public final class MeasurePolicyWrapper extends MeasurePolicy {

    public final SubcomposeState node;
    public final Function2 measureBlock;

    public MeasurePolicyWrapper(SubcomposeState subcomposeLayoutState, Function2 function, String description) {
        super(description);
        this.node = subcomposeLayoutState;
        this.measureBlock = function;
    }

    @Override
    public final MeasureResult2 measure(MeasureScope measureScope, List measurables, long constraints) {
        SubcomposeState node = this.node;
        LayoutScopeState state = node.scope;
        state.layoutDirection = measureScope.getLayoutDirection();
        state.density = measureScope.getDensity();
        state.fontScale = measureScope.getFontScale();
        boolean lookingAhead = measureScope.isLookingAhead();
        Function2 measureBlock = this.measureBlock;
        MeasureResult2 result;
        // Only a main pass under a root that has a lookahead root takes this path, measuring
        // through intermediateScope with the lookahead counter (kind 0); every other case,
        // lookahead passes included, uses the main scope and currentIndex (kind 1).
        if (!lookingAhead && node.root
                .lookaheadRoot != null) {
            node.currentLookaheadIndex = 0;
            MeasureResult2 lookaheadResult =
                    (MeasureResult2) measureBlock.invoke(node.intermediateScope, new LongBits(constraints));
            int index = node.currentLookaheadIndex;
            result = new DelegatingMeasureResult(lookaheadResult,
                    node, index, lookaheadResult, 0);
        } else {
            node.currentIndex = 0;
            MeasureResult2 mainResult = (MeasureResult2) measureBlock.invoke(state, new LongBits(constraints));
            int index = node.currentIndex;
            result = new DelegatingMeasureResult(mainResult, node,
                    index, mainResult, 1);
        }

        return result;
    }
}
