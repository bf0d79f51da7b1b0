/*
 * Composable body that draws one TradeInfoItem for each InstrumentStat in the PostUi's instruments
 * list, in list order. Each row gets a click action, an ItemAction holding onAction and that item,
 * which is remembered in the composer and reused until either of them changes. The two variants
 * differ only in the variant code they pass to ItemAction, and ItemAction runs the same body for
 * either code.
 */
package app.ui.content;

import app.chartui.InstrumentStat;
import app.chartui.PostUi;

import app.compose.AccessibilityCallback;
import app.compose.ComposableContent;
import androidx.compose.ui.Modifier;

import app.instrument.detail.DetailScreensKt;

import androidx.compose.runtime.Composer;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemListRenderer implements ComposableContent {
   // Selects which of the merged lambda bodies runs.
   public final int variant;
   /**
    * Only its instruments list is read; the cast assumes it holds InstrumentStat values.
    */
   public final PostUi model;
   public final Function1 onAction;

   /**
    * Argument order differs from field order: variant, then the callback, then the model.
    */
   public ItemListRenderer(int variant, Function1 onAction, PostUi model) {
      this.variant = variant;
      this.model = model;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.variant) {
      case 0: {
         AccessibilityCallback scope = (AccessibilityCallback)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         // When this test does not pass, no row is redrawn and the composer skips to the end of
         // the group.
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // An empty list draws nothing and remembers nothing.
            Iterator iterator = ((List<InstrumentStat>)this.model.instruments).iterator();

            while(iterator.hasNext()) {
               InstrumentStat item = (InstrumentStat)iterator.next();
               Function1 onAction = this.onAction;
               // Remembered slots are taken in loop order, so each row compares its onAction and
               // item with the ones stored at the same position last pass; | keeps both changed
               // calls running so every row uses the same number of slots.
               boolean changed = composer.changed(onAction) | composer.changed(item);
               Object remembered = composer.rememberedValue();
               Function0 onClick;
               if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  // Variant 0 here and variant 1 below build ItemActions that do the same thing
                  // when clicked.
                  Object action = new ItemAction(onAction, item, 0);
                  composer.updateRememberedValue(action);
                  onClick = (Function0)action;
               } else {
                  onClick = (Function0)remembered;
               }

               // No modifier is supplied, and the flags value is 0.
               DetailScreensKt.TradeInfoItem(item, (Modifier)null, onClick, composer, 0);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         AccessibilityCallback scope = (AccessibilityCallback)first;
         Composer composer = (Composer)second;
         int flags = (Integer)third;
         if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            Iterator iterator = ((List<InstrumentStat>)this.model.instruments).iterator();

            while(iterator.hasNext()) {
               InstrumentStat item = (InstrumentStat)iterator.next();
               Function1 onAction = this.onAction;
               boolean changed = composer.changed(onAction) | composer.changed(item);
               Object remembered = composer.rememberedValue();
               Function0 onClick;
               if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  Object action = new ItemAction(onAction, item, 1);
                  composer.updateRememberedValue(action);
                  onClick = (Function0)action;
               } else {
                  onClick = (Function0)remembered;
               }

               DetailScreensKt.TradeInfoItem(item, (Modifier)null, onClick, composer, 0);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
