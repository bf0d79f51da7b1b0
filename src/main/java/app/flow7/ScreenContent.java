/*
 * Composable content for a flow transition that renders the target node's content when there is
 * one, and closes a replace group on either branch.
 */
package app.flow7;

import app.animation.r_2;

import app.flow.FlowNode;
import app.flow.Transition;

import b8.u_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class ScreenContent implements m_2 {
   public static final ScreenContent INSTANCE = new ScreenContent();

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      r_2 holder = (r_2) obj;
      Transition transition = (Transition) obj2;
      Composer composer = (Composer) obj3;
      ((Number) obj4).intValue();

      // Stays null when the transition has no target node or the target node has no content.
      k2.b_2 content = null;

      FlowNode node = transition.to;
      if (node != null) {
         content = node.content;
      }

      if (content == null) {
         composer.startReplaceGroup(573136232);
      } else {
         u_2.t(composer, -535701063, 0, content, composer);
      }
      composer.endReplaceGroup();

      return Unit.INSTANCE;
   }
}
