/*
 * Renders one of two composable bodies inside a box scope, chosen by variant. Variant 0 shows a
 * pair of menu actions: with editable true they are built from onSave and onCancel, otherwise from
 * detail and state, and each action wraps its callback together with the MutableState2 held in
 * onEdit. Variant 1 reads every displayed value from a TradeRecord and hands them to TraderCard,
 * together with the editable flag, the save and cancel callbacks and a remembered ActionInvoker.
 * Each action object is stored in the composer and rebuilt only when its inputs change identity.
 */
package app.ui.content;

import app.compose.BoxScope;
import app.compose.ComposableContent;
import androidx.compose.ui.Modifier;
import app.ralvovo.model.Partner;
import app.ralvovo.model.TradeRecord;

import app.cards.RalvoVoScreensKt;

import androidx.compose.runtime.Composer;
import app.task.MutableState2;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.DropDownMenus;

import app.ui2.PaddingModifiers;

import app.ui6.ActionInvoker;

import app.util3.SymbolFormatter;
import app.util3.UiFormatUtils;

import currency2.Money;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetailContent implements ComposableContent {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   /**
    * Chooses which pair of actions variant 0 shows; variant 1 passes it to TraderCard as is.
    */
   public final boolean editable;
   /**
    * Holds a Function0 in variant 0 and a TradeRecord in variant 1, so every read casts to the
    * type its variant stored.
    */
   public final Object detail;
   public final Function0 onSave;
   public final Function0 onCancel;
   /**
    * Function0 in variant 0, Partner in variant 1; in variant 1 it is also a remember key for the
    * ActionInvoker.
    */
   public final Object state;
   /**
    * In variant 0 a MutableState2 shared by all four action wrappers; in variant 1 a Function1
    * handed to ActionInvoker.
    */
   public final Object onEdit;

   /**
    * Sets variant 0; the Function0 and MutableState2 arguments go into Object fields that invoke
    * casts back.
    */
   public DetailContent(boolean editable, Function0 onSave, Function0 onCancel, Function0 detail, Function0 state, MutableState2 onEdit) {
      this.variant = 0;
      this.editable = editable;
      this.onSave = onSave;
      this.onCancel = onCancel;
      this.detail = detail;
      this.state = state;
      this.onEdit = onEdit;
   }

   /**
    * Sets variant 1, whose body casts detail to TradeRecord and state to Partner.
    */
   public DetailContent(TradeRecord detail, boolean editable, Partner state, Function1 onEdit, Function0 onSave, Function0 onCancel) {
      this.variant = 1;
      this.detail = detail;
      this.editable = editable;
      this.state = state;
      this.onEdit = onEdit;
      this.onSave = onSave;
      this.onCancel = onCancel;
   }

   /**
    * Takes the box scope, the composer and the changed-flags integer, in that order, and returns
    * Unit from either body.
    */
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.variant) {
      case 0: {
         BoxScope scope = (BoxScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         // shouldExecute gets false and 0 only when flags & 17 equals 16: flags 16 gives false, 0,
         // while 17 gives true, 1 and 0 gives true, 0.
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Sentinel compared with each remembered value; a slot holding it was never filled, so
            // an action must be created.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (this.editable) {
               // Distinct group keys for the two branches keep each branch's remembered actions
               // apart, so flipping editable does not hand an action from one branch to the other.
               composer.startReplaceableGroup(-223648766);
               Function0 saveRequest = this.onSave;
               boolean saveChanged = composer.changed(saveRequest);
               Object saveAction = composer.rememberedValue();
               // Rebuilt when onSave is a different instance from last composition or nothing was
               // stored yet; otherwise the stored action is reused.
               if (saveChanged || saveAction == empty) {
                  // The last argument gives each of the four wrappers its own code, 4 here and 5,
                  // 6 and 3 below, while all share the one MutableState2 from onEdit.
                  saveAction = new StateResetAction(saveRequest, (MutableState2)this.onEdit, 4);
                  composer.updateRememberedValue(saveAction);
               }

               DropDownMenus.DropDownMenuWithDefaults((Function0)saveAction, null, false, null, CommentComposables.commentItemLambda7, composer, 24576, 14);
               // Placed between the two menu entries in both branches, with default arguments.
               ButtonKt.WeightedItem(null, 0L, 0.0F, null, composer, 0, 15);
               Function0 cancelRequest = this.onCancel;
               boolean cancelChanged = composer.changed(cancelRequest);
               Object cancelAction = composer.rememberedValue();
               if (cancelChanged || cancelAction == empty) {
                  cancelAction = new StateResetAction(cancelRequest, (MutableState2)this.onEdit, 5);
                  composer.updateRememberedValue(cancelAction);
               }

               DropDownMenus.DropDownMenuWithDefaults((Function0)cancelAction, null, false, null, CommentComposables.commentItemLambda8, composer, 24576, 14);
               // Closes the group opened above; the start and end calls stay paired on every path.
               composer.endReplaceGroup();
            } else {
               composer.startReplaceableGroup(-222249705);
               Function0 detailRequest = (Function0)this.detail;
               boolean detailChanged = composer.changed(detailRequest);
               Object detailAction = composer.rememberedValue();
               if (detailChanged || detailAction == empty) {
                  detailAction = new StateResetAction(detailRequest, (MutableState2)this.onEdit, 6);
                  composer.updateRememberedValue(detailAction);
               }

               DropDownMenus.DropDownMenuWithDefaults((Function0)detailAction, null, false, null, CommentComposables.commentItemLambda9, composer, 24576, 14);
               ButtonKt.WeightedItem(null, 0L, 0.0F, null, composer, 0, 15);
               Function0 stateRequest = (Function0)this.state;
               boolean stateChanged = composer.changed(stateRequest);
               Object stateAction = composer.rememberedValue();
               if (stateChanged || stateAction == empty) {
                  stateAction = new StateResetAction(stateRequest, (MutableState2)this.onEdit, 3);
                  composer.updateRememberedValue(stateAction);
               }

               DropDownMenus.DropDownMenuWithDefaults((Function0)stateAction, null, false, null, CommentComposables.commentItemLambda10, composer, 24576, 14);
               composer.endReplaceGroup();
            }
         } else {
            // Skipping keeps the previous output and the remembered actions in place.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         BoxScope scope = (BoxScope)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            Modifier paddedModifier = PaddingModifiers.applyPadding(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F), PaddingModifiers.currentPadding(composer));
            Modifier modifier = androidx.compose.foundation.layout.a_2.q(paddedModifier, (float)16, 0.0F, (float)16, (float)16, 2);
            // Every TradeRecord read happens on each executed pass; only the click action below is
            // remembered.
            String formattedSymbol = SymbolFormatter.formatSymbol(((TradeRecord)this.detail).getSymbol());
            String formattedDate = ((TradeRecord)this.detail).getDate().format(UiFormatUtils.dateTimeShortFormatter());
            int quantity = ((TradeRecord)this.detail).getQuantity();
            Money openPrice = ((TradeRecord)this.detail).getOpenPrice();
            Money closePrice = ((TradeRecord)this.detail).getClosePrice();
            Money profit = ((TradeRecord)this.detail).getProfit();
            String description = ((TradeRecord)this.detail).getDescription();
            String name = ((TradeRecord)this.detail).getName();
            double volume = ((TradeRecord)this.detail).getVolume();
            boolean isOpen = ((TradeRecord)this.detail).isOpen();
            String comment = ((TradeRecord)this.detail).getComment();
            Money commission = ((TradeRecord)this.detail).getCommission();
            Object state = this.state;
            Object onEdit = this.onEdit;
            // The bitwise | makes both changed calls run every time, so the composer's slot
            // sequence stays the same whether or not the first one reports a change.
            boolean changed = composer.changed(state) | composer.changed(onEdit);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               // Rebuilt when either the Partner or the edit callback changes identity.
               remembered = new ActionInvoker((Partner)this.state, (Function1)this.onEdit);
               composer.updateRememberedValue(remembered);
            }

            Function0 onOpen = (Function0)remembered;
            // The Partner reaches the card twice, inside the action and as its own argument.
            RalvoVoScreensKt.TraderCard(formattedSymbol, formattedDate, description, name, quantity, volume, openPrice, closePrice, profit, isOpen, comment, this.editable, onOpen, this.onSave, this.onCancel, modifier, commission, (Partner)this.state, composer, 0);
            return Unit.INSTANCE;
         } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
      }
   }
}
