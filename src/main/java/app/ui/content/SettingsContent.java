/*
 * Recomposition entry point for two composables that share two booleans, three Function0 callbacks
 * and a modifier. Variant 0 redraws ActionSheet, whose header, icon and label arguments are also
 * Function0 callbacks. Variant 1 redraws PaymentOptionItem, where those three slots hold a
 * PromoCodeField, a Commission and a String. invoke casts the Object fields back according to
 * variant.
 */
package app.ui.content;

import app.camera2.PaymentScreens;

import androidx.compose.ui.Modifier;

import app.payment2.PromoCodeField;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resource.Commission;

public final class SettingsContent implements Function2 {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   public final boolean selected;
   /**
    * Function0 in variant 0, PromoCodeField in variant 1; icon and label follow the same split
    * with Commission and String.
    */
   public final Object header;
   public final Object icon;
   public final Object label;
   public final boolean expanded;
   public final Function0 onOpen;
   public final Function0 onClose;
   public final Function0 onToggle;
   public final Modifier modifier;

   /**
    * Sets variant 0; the trailing changed argument is not stored.
    */
   public SettingsContent(boolean selected, boolean expanded, Function0 onOpen, Function0 onClose, Function0 onToggle, Function0 header, Function0 icon, Function0 label, Modifier modifier, int changed) {
      this.variant = 0;
      this.selected = selected;
      this.expanded = expanded;
      this.onOpen = onOpen;
      this.onClose = onClose;
      this.onToggle = onToggle;
      this.header = header;
      this.icon = icon;
      this.label = label;
      this.modifier = modifier;
   }

   /**
    * Sets variant 1, which invoke reaches through its default branch.
    */
   public SettingsContent(boolean selected, PromoCodeField header, Commission icon, String label, boolean expanded, Function0 onOpen, Function0 onClose, Function0 onToggle, Modifier modifier, int changed) {
      this.variant = 1;
      this.selected = selected;
      this.header = header;
      this.icon = icon;
      this.label = label;
      this.expanded = expanded;
      this.onOpen = onOpen;
      this.onClose = onClose;
      this.onToggle = onToggle;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)first;
         // Variant 0 sends 1 through updateChangedFlags, and the default branch sends a different
         // constant.
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
         // The argument order differs from the constructor: both booleans first, then onOpen,
         // onClose and onToggle, then header, icon and label.
         CommentComposables.ActionSheet(this.selected, this.expanded, this.onOpen, this.onClose, this.onToggle, (Function0)this.header, (Function0)this.icon, (Function0)this.label, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)first;
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(100663297);
         PaymentScreens.PaymentOptionItem(this.selected, (PromoCodeField)this.header, (Commission)this.icon, (String)this.label, this.expanded, this.onOpen, this.onClose, this.onToggle, this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
