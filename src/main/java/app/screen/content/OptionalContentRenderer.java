/*
 * Renders the content of a Transition's destination node inside an animated-content slot. All four
 * kinds run the same code. They read the second argument as a Transition and the third as the
 * Composer, and take the content lambda of the target node. If that content exists it is invoked
 * through MapHashing.invokeGroup; if the node or its content is null, an empty group is opened
 * instead. The first and fourth arguments are not read, and Unit is returned.
 */
package app.screen.content;

import app.flow.Transition;

import androidx.compose.runtime.Composer;

import app.flow.FlowNode;

import app.ui.lambda.ComposableLambdaImpl;

import functions.QuadFunction;

import hashing.MapHashing;

import kotlin.Unit;

public final class OptionalContentRenderer implements QuadFunction {
    public final int kind;
    /**
     * Shared instances; because the kinds behave alike, any of them gives the same result.
     */
    public static final OptionalContentRenderer OPTIONAL_0 = new OptionalContentRenderer(0);
    public static final OptionalContentRenderer OPTIONAL_1 = new OptionalContentRenderer(1);
    public static final OptionalContentRenderer OPTIONAL_2 = new OptionalContentRenderer(2);
    public static final OptionalContentRenderer OPTIONAL_3 = new OptionalContentRenderer(3);

    public OptionalContentRenderer(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                Transition it = (Transition) obj2;
                Composer composer = (Composer) obj3;
                FlowNode flowNode = it.to;
                // Null checks on both levels: a transition with no target node and a node without
                // content both go to the empty-group branch.
                ComposableLambdaImpl composableLambdaImplE = flowNode != null ? flowNode.content : null;
                if (composableLambdaImplE == null) {
                    // Opens a group so that the shared end call below has one to close when there
                    // is nothing to draw.
                    composer.startReplaceGroup(573136232);
                } else {
                    MapHashing.invokeGroup(composer, -535701063, 0, composableLambdaImplE, composer);
                }
                // Both branches pass through this single end call.
                composer.end(false);
                return Unit.INSTANCE;
            // Same steps as kind 0.
            case 1:
                Transition it2 = (Transition) obj2;
                Composer composer2 = (Composer) obj3;
                FlowNode flowNode2 = it2.to;
                ComposableLambdaImpl composableLambdaImplE2 = flowNode2 != null ? flowNode2.content : null;
                if (composableLambdaImplE2 == null) {
                    composer2.startReplaceGroup(573136232);
                } else {
                    MapHashing.invokeGroup(composer2, -535701063, 0, composableLambdaImplE2, composer2);
                }
                composer2.end(false);
                return Unit.INSTANCE;
            case 2:
                Transition it3 = (Transition) obj2;
                Composer composer3 = (Composer) obj3;
                FlowNode flowNode3 = it3.to;
                ComposableLambdaImpl composableLambdaImplE3 = flowNode3 != null ? flowNode3.content : null;
                if (composableLambdaImplE3 == null) {
                    composer3.startReplaceGroup(573136232);
                } else {
                    MapHashing.invokeGroup(composer3, -535701063, 0, composableLambdaImplE3, composer3);
                }
                composer3.end(false);
                return Unit.INSTANCE;
            default:
                Transition it4 = (Transition) obj2;
                Composer composer4 = (Composer) obj3;
                FlowNode flowNode4 = it4.to;
                ComposableLambdaImpl composableLambdaImplE4 = flowNode4 != null ? flowNode4.content : null;
                if (composableLambdaImplE4 == null) {
                    composer4.startReplaceGroup(573136232);
                } else {
                    MapHashing.invokeGroup(composer4, -535701063, 0, composableLambdaImplE4, composer4);
                }
                composer4.end(false);
                return Unit.INSTANCE;
        }
    }
}
