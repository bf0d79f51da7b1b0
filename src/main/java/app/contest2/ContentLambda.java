/*
 * Composable body, selected by kind, that renders one indexed entry. Kind 0 draws a participant
 * card followed by a FixedSpacer of 16. Any other kind draws a FixedSpacer of 16 followed by a
 * number card wired to the contest's openAllNumbersIntent. Both branches skip their drawing when
 * shouldExecute returns false.
 */
package app.contest2;

import app.competition.Participant;
import app.contest3.ContestCardsKt;
import app.contest5.ContestIntents;
import app.contests.ui.NewYearChallengeScreens;
import app.flow.transform.AccountModePresenter;
import androidx.compose.runtime.Composer;
import app.ui.compose2.ComposeComponentsKt;

import kotlin.Unit;

import lambdas.ComposableContent;

import layout.TabScope;

import androidx.compose.ui.Modifier;
public final class ContentLambda implements ComposableContent {

   public final int kind;
   public final Object target;
   public final int index;

   public ContentLambda(Object target, int index, int kind) {
      this.kind = kind;
      this.target = target;
      this.index = index;
   }

   @Override
   public final Object invoke(Object receiver, Object changed, Object other) {
      int changedFlags;
      switch (this.kind) {
         case 0:
            Participant intents = (Participant) this.target;
            AccountModePresenter scope = (AccountModePresenter) receiver;
            Composer composer = (Composer) changed;
            changedFlags = (Integer) other;

            float paddingStart = 16;

            // The test (changedFlags & 17) != 16 is false only when bit 4 is set and bit 0 is
            // clear: flags 16 give false, while flags 17 or 0 give true. If shouldExecute, given
            // this test and bit 0, returns false, the branch skips to the group end instead of
            // drawing.
            if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
               Modifier padding = androidx.compose.foundation.layout.a_2.o(paddingStart, 0.0F, 2, androidx.compose.ui.Modifier.Companion);

               // Here the card comes before the spacer, the reverse of the other branch.
               ContestCardsKt.ParticipantCard(intents, this.index, padding, composer, 384);

               ComposeComponentsKt.FixedSpacer(paddingStart, null, composer, 6);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         default:
            ContestIntents participationIntents = (ContestIntents) this.target;
            TabScope scopeTypeArg = (TabScope) receiver;
            Composer composerArg = (Composer) changed;
            changedFlags = (Integer) other;

            paddingStart = 16;

            if (composerArg.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
               Composer composerContestBody = composerArg;

               ComposeComponentsKt.FixedSpacer(paddingStart, null, composerContestBody, 6);

               // The a_2.o modifier built from 16 is passed through d_2.c with 1.0F before it
               // reaches the number card.
               Modifier fillMaxWidth = androidx.compose.foundation.layout.d_2.c(
                       androidx.compose.foundation.layout.a_2.o(paddingStart, 0.0F, 2, androidx.compose.ui.Modifier.Companion),
                       1.0F
               );

               NewYearChallengeScreens.numberCard(
                       this.index,
                       participationIntents.openAllNumbersIntent,
                       fillMaxWidth,
                       composerContestBody,
                       384
               );
            } else {
               composerArg.skipToGroupEnd();
            }

            return Unit.INSTANCE;
      }
   }
}
