/*
 * Shared singleton that renders the content of the node a transition leads to. When there is no
 * target node, or the node has no content, it only opens and closes a replace group.
 */
package app.ui.content2;

import app.animation.ComposeScope;

import app.flow.FlowNode;
import app.flow.Transition;

import androidx.compose.runtime.Composer;

import app.ui.lambda.ComposableLambdaImpl;

import hashing.MapHashing;

import functions.QuadFunction;

import kotlin.Unit;

public final class ToolbarContent implements QuadFunction {
   public static final ToolbarContent INSTANCE = new ToolbarContent();

   @Override
   public final Object invoke(Object scopeArg, Object transitionArg, Object composerArg, Object changedArg) {
      ComposeScope scope = (ComposeScope)scopeArg;
      Transition transition = (Transition)transitionArg;
      Composer composer = (Composer)composerArg;
      // transition.to may be null, which is handled the same way as a node without content.
      FlowNode node = transition.to;
      ComposableLambdaImpl content;
      if (node != null) {
         content = node.content;
      } else {
         content = null;
      }

      if (content == null) {
         composer.startReplaceGroup(573136232);
      } else {
         MapHashing.renderContent(composer, -535701063, 0, content, composer);
      }

      composer.endReplaceGroup();
      return Unit.INSTANCE;
   }
}
