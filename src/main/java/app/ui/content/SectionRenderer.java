/*
 * Recomposition entry point for thirteen small text composables, each taking only a title string
 * and a modifier. The variant code picks which one is redrawn: codes 0 to 11 each have their own
 * case, and every other value falls to the default branch, which draws aboutSection. The composer
 * comes in as the first argument. The changed flags are a fixed constant per case and are not
 * taken from anything stored at construction.
 */
package app.ui.content;

import androidx.compose.ui.Modifier;

import app.cabinet.ui3.CabinetComposables;

import app.cabinet2.CardComponents;

import app.chat.compose.ChatComposablesKt;

import app.deposit.DepositScreens;

import app.profile2.TraderDetailsSections;

import app.screen2.ComposableLambdas;

import androidx.compose.runtime.Composer;
import app.ui.transaction.TransactionComponents;

import app.ui3.EmptyStates;

import app.ui.compose4.TradeComposables;

import app.ui8.Components;

import app.util3.LogoHeader;

import app.cabinet.amount.AmountComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   /**
    * Passed unchanged as the first argument to whichever composable the variant selects.
    */
   public final String title;
   public final Modifier modifier;

   /**
    * The first argument is not stored; only title, modifier and the trailing variant are kept.
    */
   public SectionRenderer(int changed, String title, Modifier modifier, int variant) {
      this.variant = variant;
      this.title = title;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Composer composer;
      int changedFlags;
      // Each case pairs its target with a fixed constant, 1 for cases 0, 2 and 4 to 11 and 49 for
      // cases 1 and 3 and the default, so moving a target to another case means moving its
      // constant with it.
      switch(this.variant) {
      // Variant 0 draws CommentLabel.
      case 0:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         CommentComposables.CommentLabel(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      // Variant 1 draws InfoNote, one of the three targets given 49.
      case 1:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
         DepositScreens.InfoNote(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 2:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         AmountComponentsKt.showTitle(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      // Variant 3 draws EmptyFavorites, also with 49.
      case 3:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
         EmptyStates.EmptyFavorites(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 4:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         TradeComposables.sectionTitle(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 5:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         ComposableLambdas.TitleText(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 6:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         LogoHeader.LogoWithText(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      // Variants 6 to 11 differ only in the composable called; each passes title and modifier in
      // the same order.
      case 7:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         CardComponents.renderCaption(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 8:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         Components.TitleLabel(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 9:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         CabinetComposables.showAboutText(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 10:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         TransactionComponents.SectionLabel(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      case 11:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         ChatComposablesKt.LabeledText(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      // Reached for 12 and for any value outside 0 to 11, including negatives, so an out-of-range
      // code draws aboutSection without throwing.
      default:
         composer = (Composer)first;
         changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
         TraderDetailsSections.aboutSection(this.title, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
   }
}
