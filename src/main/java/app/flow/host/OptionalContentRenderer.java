/*
 * Renders the content of a transition's destination node, and opens only an empty replaceable
 * group when the destination or its content is null. Only the transition and the composer are
 * used; the scope argument and the changed flags are cast but not read.
 */
package app.flow.host;

import app.animation.ComposeScope;
import app.flow.FlowNode;
import app.flow.Transition;
import app.functions.QuadFunction;
import app.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.util.MapHashing;

import kotlin.Unit;

public final class OptionalContentRenderer implements QuadFunction {
    public static final OptionalContentRenderer INSTANCE;
    static {
        INSTANCE = new OptionalContentRenderer();
    }

    @Override public final Object invoke(Object rawScope, Object rawTransition, Object rawComposer, Object rawChanged) {
        ComposeScope composeScope = (ComposeScope) rawScope;
        Transition transition = (Transition) rawTransition;
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        FlowNode to = transition.to;
        ComposableLambdaImpl content;
        if (to != null) {
            content = to.content;
        } else {
            content = null;
        }
        if (content == null) {
            composer.startReplaceableGroup(573136232);
        } else {
            MapHashing.renderContent(composer, -535701063, 0, content, composer);
        }
        // Closes the group; in the null case this is the group opened just above.
        composer.endGroup(false);
        return Unit.INSTANCE;
    }
}
