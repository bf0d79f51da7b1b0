/*
 * Recomposition entry point that calls one of three screen composables again with the exact
 * arguments it was built with. Variant 0 redraws PostDetail for a PostUi, variant 1 redraws
 * showTransferSummary for input and selector fields, and variant 2 redraws groupedMarketSections
 * for a menu marker with its map and lists. Fields are typed Object so each constructor can store
 * its own argument types, and invoke casts them back by variant.
 */
package app.ui.content;

import app.chartui.PostUi;

import androidx.compose.ui.Modifier;

import app.form3.InputField;
import app.form3.SelectorField;

import app.market2.AnalyticsScreensKt;

import app.menu.MenuMarker;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.profitloss.PaymentComponents;

public final class ScreenContent implements Function2 {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   /**
    * A PostUi, an InputField or a MenuMarker depending on variant; extras, items and tags follow
    * the same per-variant split.
    */
   public final Object source;
   public final Object extras;
   public final Object items;
   public final Object tags;
   public final Function1 onSelect;
   /**
    * Function0 in variants 0 and 2, but a String in variant 1.
    */
   public final Object onDismiss;
   public final Function1 onChange;
   public final Function1 onRetry;
   public final Modifier modifier;

   /**
    * Sets variant 0; the trailing changed argument is not stored, and invoke supplies a fixed flag
    * value instead.
    */
   public ScreenContent(PostUi source, Function0 onDismiss, Function0 extras, Function0 items, Function1 onSelect, Function1 onChange, Function1 onRetry, Function1 tags, Modifier modifier, int changed) {
      this.variant = 0;
      this.source = source;
      this.onDismiss = onDismiss;
      this.extras = extras;
      this.items = items;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onRetry = onRetry;
      this.tags = tags;
      this.modifier = modifier;
   }

   /**
    * Sets variant 2, which the switch reaches through its default branch.
    */
   public ScreenContent(MenuMarker source, Map extras, List items, List tags, Function1 onSelect, Function0 onDismiss, Function1 onChange, Function1 onRetry, Modifier modifier, int changed) {
      this.variant = 2;
      this.source = source;
      this.extras = extras;
      this.items = items;
      this.tags = tags;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.onChange = onChange;
      this.onRetry = onRetry;
      this.modifier = modifier;
   }

   /**
    * Sets variant 1; onDismiss and extras hold Strings here, items holds the second InputField and
    * tags the SelectorField.
    */
   public ScreenContent(InputField source, String onDismiss, String extras, InputField items, SelectorField tags, Function1 onSelect, Function1 onChange, Function1 onRetry, Modifier modifier, int changed) {
      this.variant = 1;
      this.source = source;
      this.onDismiss = onDismiss;
      this.extras = extras;
      this.items = items;
      this.tags = tags;
      this.onSelect = onSelect;
      this.onChange = onChange;
      this.onRetry = onRetry;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // The composer is the first argument; no branch reads the second.
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)first;
         // The value 1 goes through updateChangedFlags before reaching PostDetail; variant 2 uses
         // the same value and variant 1 a different constant.
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         // onDismiss, extras and items go to PostDetail as its three Function0 callbacks in that
         // order, and tags goes as a fourth Function1.
         CommentComposables.PostDetail((PostUi)this.source, (Function0)this.onDismiss, (Function0)this.extras, (Function0)this.items, this.onSelect, this.onChange, this.onRetry, (Function1)this.tags, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)first;
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(100663297);
         PaymentComponents.showTransferSummary((InputField)this.source, (String)this.onDismiss, (String)this.extras, (InputField)this.items, (SelectorField)this.tags, this.onSelect, this.onChange, this.onRetry, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)first;
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         // Any variant other than 0 and 1 lands here, and each cast assumes the fields were stored
         // by the MenuMarker constructor.
         AnalyticsScreensKt.groupedMarketSections((MenuMarker)this.source, (Map)this.extras, (List)this.items, (List)this.tags, this.onSelect, (Function0)this.onDismiss, this.onChange, this.onRetry, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
