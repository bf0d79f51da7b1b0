/*
 * Composable content for the trades screen, holding a PortfolioViewState snapshot and the
 * TradesIntents whose factories serve as UI callbacks. Kind 0 draws the pending orders list
 * followed by a 24 spacer. Any other kind draws the opened trades, or an EmptyTrades placeholder
 * when there are none, followed by a spacer sized by whether the local account state is active.
 * Both paths skip their body when the composer reports that the group need not run again.
 */
package app.trades;

import app.accounts.AccountLocals;
import app.accounts.AccountUiState;
import app.actions.ActionLambda;
import app.ui.compose2.ComposeComponentsKt;
import app.compose.EmptyMarkers;
import app.compose.LocalKey;
import app.compose.UiComposer;
import app.functions.ComposableContent;
import app.keys.KeySelector;
import app.lambdas.ComposableLambdas;
import app.modifiers.UiModifier;
import app.modifiers.UiModifierRoot;
import app.mvi.IntentFactory0;
import app.mvi.IntentFactory1;
import app.portfolio.GoodsPrice;
import app.chart.model.Portfolio;
import app.instrument.detail.DetailScreensKt;
import app.resources.StringResources;

import com.litefinance.cabinet.R;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TradesContent implements ComposableContent {
   /**
    * Chooses what invoke draws: 0 for pending orders, any other value for opened trades.
    */
   public final int kind;
   /**
    * Both branches dereference state.portfolio, so it must be non-null whenever this content is
    * invoked.
    */
   public final PortfolioViewState state;
   public final TradesIntents intents;

   public TradesContent(PortfolioViewState state, TradesIntents intents, int kind) {
      this.kind = kind;
      this.state = state;
      this.intents = intents;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
      switch(this.kind) {
      case 0: {
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         // Bit 0 of flags, together with whether the 0x11 bits equal 16, tells shouldExecute
         // whether to run. For example, flags 16 gives 16 & 0x11 = 16, so the second argument is
         // false. When it declines, skipToGroupEnd keeps the earlier output.
         if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            PortfolioViewState state = this.state;
            ArrayList pendingTrades = state.portfolio.pendingTrades;
            TradesIntents intents = this.intents;
            // Pending orders use cancelAllDeferredTrades as their bulk action, where the opened
            // list uses closeAllActiveTrades.
            IntentFactory0 cancelAll = intents.cancelAllDeferredTrades;
            IntentFactory1 selectTrade = intents.selectTrade;
            IntentFactory1 closeTrade = intents.closeTrade;
            UiModifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                  0.0F, 2, UiModifierRoot.INSTANCE), 1.0F);
            Map tradingAvailability = state.tradingAvailability;
            IntentFactory1 editTrade = intents.editTrade;
            // The two remember blocks must stay in this order. Each rememberedValue call returns
            // the value stored by the matching update on earlier passes, so each KeySelector is
            // created only when its slot still holds EMPTY, that is on the first composition.
            Object remembered = composer.rememberedValue();
            Object empty = EmptyMarkers.EMPTY;
            if(remembered == empty) {
               remembered = new KeySelector(17);
               composer.updateRememberedValue(remembered);
            }
            Function1 firstSelector = (Function1)remembered;
            Object rememberedNext = composer.rememberedValue();
            if(rememberedNext == empty) {
               rememberedNext = new KeySelector(18);
               composer.updateRememberedValue(rememberedNext);
            }
            // Both remembered selectors go in after the four intent factories, followed by the
            // availability map and the modifier.
            DetailScreensKt.PendingOrders(pendingTrades, false, cancelAll, editTrade, selectTrade, closeTrade, firstSelector,
                  (Function1)rememberedNext, tradingAvailability, modifier, composer, 819462192);
            // A fixed 24 gap follows the pending list in every case.
            ComposeComponentsKt.FixedSpacer(24, null, composer, 6);
         } else {
            composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      default: {
         UiComposer composer = (UiComposer)composerArg;
         int flags = (Integer)flagsArg;
         if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            PortfolioViewState state = this.state;
            // An empty openedTrades list switches to the placeholder branch. A null portfolio or
            // list would throw here instead.
            boolean empty = state.portfolio.openedTrades.isEmpty();
            TradesIntents intents = this.intents;
            UiModifierRoot root = UiModifierRoot.INSTANCE;
            if(!empty) {
               // Each branch opens a replace group with its own key and closes it with endGroup,
               // so the composer can tell the two layouts apart across recompositions.
               composer.startReplaceGroup(-1143966787);
               Portfolio portfolio = state.portfolio;
               ArrayList openedTrades = portfolio.openedTrades;
               GoodsPrice totalPriceByGoods = portfolio.totalPriceByGoods;
               IntentFactory0 closeAll = intents.closeAllActiveTrades;
               IntentFactory1 selectTrade = intents.selectTrade;
               IntentFactory1 closeTrade = intents.closeTrade;
               UiModifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                     0.0F, 2, root), 1.0F);
               Map tradingAvailability = state.tradingAvailability;
               IntentFactory1 editTrade = intents.editTrade;
               // There are three remembered selectors here (KeySelector 14, 15 and 16), read in a
               // fixed order, and each one is created only when its slot holds EMPTY.
               Object remembered = composer.rememberedValue();
               Object emptyMarker = EmptyMarkers.EMPTY;
               if(remembered == emptyMarker) {
                  remembered = new KeySelector(14);
                  composer.updateRememberedValue(remembered);
               }
               Function1 firstSelector = (Function1)remembered;
               Object rememberedNext = composer.rememberedValue();
               if(rememberedNext == emptyMarker) {
                  rememberedNext = new KeySelector(15);
                  composer.updateRememberedValue(rememberedNext);
               }
               Function1 secondSelector = (Function1)rememberedNext;
               Object rememberedLast = composer.rememberedValue();
               if(rememberedLast == emptyMarker) {
                  rememberedLast = new KeySelector(16);
                  composer.updateRememberedValue(rememberedLast);
               }
               // Opened trades also receive totalPriceByGoods and the closeAllActiveTrades
               // factory, which the pending list does not take.
               DetailScreensKt.OpenedTrades(openedTrades, totalPriceByGoods, false, closeAll, editTrade, selectTrade, closeTrade,
                     firstSelector, secondSelector, (Function1)rememberedLast, tradingAvailability, modifier, composer,
                     918552960, 48);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-1143273782);
               UiModifier modifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.o(16,
                     0.0F, 2, root), 1.0F);
               // The placeholder's title and text come from string resources. Its action slot is a
               // remembered composable lambda wrapping an ActionLambda that holds the intents.
               DetailScreensKt.EmptyTrades(StringResources.get(R.string.trades, composer),
                     StringResources.get(R.string.portfolio_empty_orders_title, composer), modifier,
                     ComposableLambdas.create(275753888, true, new ActionLambda(12, intents), composer), composer, 3456);
               composer.endGroup(false);
            }
            // The local account state is read twice, and each read opens a group. When the state
            // is active, the first group gets a 16 spacer and the second stays empty. When it is
            // inactive, the first stays empty and the second gets a 24 spacer. So an active
            // account ends with 16 of space and an inactive one with 24.
            LocalKey localState = AccountLocals.LOCAL_STATE;
            // Key 836773318 marks a spacer group in both checks and 167596549 marks an empty one,
            // so the two checks must keep the same key pairing.
            if(((AccountUiState)composer.consume(localState)).isActive()) {
               composer.startReplaceGroup(836773318);
               ComposeComponentsKt.FixedSpacer(16, null, composer, 6);
            } else {
               composer.startReplaceGroup(167596549);
            }
            // Every startReplaceGroup is matched by an endGroup before the next group starts.
            // Dropping one would leave the composer's groups unbalanced.
            composer.endGroup(false);
            if(!((AccountUiState)composer.consume(localState)).isActive()) {
               composer.startReplaceGroup(836773318);
               ComposeComponentsKt.FixedSpacer(24, null, composer, 6);
            } else {
               composer.startReplaceGroup(167596549);
            }
            composer.endGroup(false);
         } else {
            composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      }
   }
}
