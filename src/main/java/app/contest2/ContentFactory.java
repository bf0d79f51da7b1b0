/*
 * Builds the content node for a screen from a stored item list, choosing the form by kind. Kinds 0
 * and 1 yield a WalletPageContent over the items. Any other kind yields a BottomSheetContent that
 * wraps a composable built from the items and the transfer intents.
 */
package app.contest2;

import account2.ParticipationIntents;

import app.card.ui.TransferIntents;
import app.feedback2.BottomSheetContent;
import app.flow.transform.ContentNode;
import app.flow.transform.ContentTransform;
import app.ui.filter.ComposeLambda;
import app.ui.lambda.ComposableLambdaImpl;
import app.wallet.intents.WalletPageContent;

import java.util.ArrayList;

import mvi.MviIntentHolder;

public final class ContentFactory implements ContentTransform {

   public final int kind;
   public final ArrayList items;

   public ContentFactory(ArrayList items, int kind) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final ContentNode create(MviIntentHolder intents) {
      // Each branch casts the intent holder to the type its kind expects, so a holder of another
      // type fails with ClassCastException before any content is built.
      switch (this.kind) {
         case 0:
            ContestActions actions = (ContestActions) intents;

            return new WalletPageContent(
                    2,
                    this.items
            );
         case 1:
            ParticipationIntents partIntents = (ParticipationIntents) intents;

            return new WalletPageContent(
                    2,
                    this.items
            );
         default:
            TransferIntents txnIntents = (TransferIntents) intents;
            ComposeLambda builder = new ComposeLambda(18, this.items, txnIntents);

            ComposableLambdaImpl content = new ComposableLambdaImpl(builder, true, -227508089);

            return new BottomSheetContent(true, content);
      }
   }
}
