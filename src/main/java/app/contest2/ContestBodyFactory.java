/*
 * Turns one participant and its position into bottom-sheet content. create first casts the holder
 * to ContestActions. It then wraps a kind-0 ContentLambda, which draws the participant card, in a
 * ComposableLambdaImpl inside a BottomSheetContent.
 */
package app.contest2;

import app.competition.Participant;
import app.feedback2.BottomSheetContent;
import app.flow.transform.ContentNode;
import app.flow.transform.ContentTransform;
import app.ui.lambda.ComposableLambdaImpl;

import mvi.MviIntentHolder;

public final class ContestBodyFactory implements ContentTransform {

   public final Participant model;
   public final int index;

   public ContestBodyFactory(Participant model, int index) {
      this.model = model;
      this.index = index;
   }

   @Override
   public final ContentNode create(MviIntentHolder intents) {
      ContestActions contestIntents = (ContestActions) intents;
      Participant participant = this.model;
      int index = this.index;

      // The argument order is target, index, kind; kind 0 picks the participant-card branch.
      ContentLambda contentLambda = new ContentLambda(participant, index, 0);

      ComposableLambdaImpl bodyLambda = new ComposableLambdaImpl(contentLambda, true, 388007622);

      return new BottomSheetContent(true, bodyLambda);
   }
}
