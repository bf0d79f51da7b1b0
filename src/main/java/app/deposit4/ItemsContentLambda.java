/*
 * A single callback class in which kind picks the behaviour and three untyped slots are cast to
 * the types that branch expects. Kinds 0 to 2 add a counted run of lazy-list items, each with a
 * key built over the list and an item composable wrapped for tracking. Kind 3 lays out wallet
 * method lists with headers and a divider, and any other kind handles a period pick. If a slot
 * holds the wrong type for its kind, invoke fails with a ClassCastException.
 */
package app.deposit4;

import account.model.AssetBucket;

import app.account.ui.ScreenContentLambda;

import app.cabinet2.CardComponents;

import app.cards.CountryCodeFormatter;

import app.common.model.ChartData;

import app.compose.util.ComposeUtils;

import app.copy.config.CopyingConfiguration;

import app.copy.ui.CopyingConfigurationCallbacks;

import app.lazylist.LazyItemsScope;

import app.profile.DispatchingFunction1;

import app.task.MutableState2;

import app.ui.lambda.TrackedComposable;

import app.wallet.screen.ViewState;

import app.wallet.screen.WalletIntents;

import app.wallet.screen.WalletScreens;

import currency2.Currency2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemsContentLambda implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public ItemsContentLambda(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object receiver) {
      switch (this.kind) {
         case 0: {
            List items = (List)this.first;
            Function1 onClickItem = (Function1)this.second;
            Currency2 currency = (Currency2)this.third;
            LazyItemsScope $this$LazyColumn = (LazyItemsScope)receiver;
            int size = items.size();
            CountryCodeFormatter key = new CountryCodeFormatter(19, items);
            ScreenContentLambda itemContent = new ScreenContentLambda(items, onClickItem, currency, 16);
            // The key builder and the item content capture the same list, so each index from 0 to
            // size-1 is resolved against it.
            $this$LazyColumn.items(size, null, key, new TrackedComposable(itemContent, true, -632812321));
            return Unit.INSTANCE;
         }
         case 1: {
            List items = (List)this.first;
            // Kind 1 reads the chart data from the third slot and the click handler from the
            // second, the order in which the dedicated constructor below fills them.
            ChartData it = (ChartData)this.third;
            Function1 onClickItem = (Function1)this.second;
            LazyItemsScope $this$LazyColumn = (LazyItemsScope)receiver;
            int size = items.size();
            CountryCodeFormatter key = new CountryCodeFormatter(22, items);
            ScreenContentLambda itemContent = new ScreenContentLambda(items, it, onClickItem, 19);
            $this$LazyColumn.items(size, null, key, new TrackedComposable(itemContent, true, -632812321));
            return Unit.INSTANCE;
         }
         case 2: {
            List items = (List)this.first;
            CopyingConfiguration config = (CopyingConfiguration)this.second;
            CopyingConfigurationCallbacks callbacks = (CopyingConfigurationCallbacks)this.third;
            LazyItemsScope $this$LazyColumn = (LazyItemsScope)receiver;
            int size = items.size();
            CountryCodeFormatter key = new CountryCodeFormatter(20, items);
            ScreenContentLambda itemContent = new ScreenContentLambda(items, config, callbacks, 18);
            $this$LazyColumn.items(size, null, key, new TrackedComposable(itemContent, true, -632812321));
            return Unit.INSTANCE;
         }
         case 3: {
            List methodTypes = (List)this.first;
            ViewState state = (ViewState)this.second;
            WalletIntents intents = (WalletIntents)this.third;
            LazyItemsScope $this$LazyColumn = (LazyItemsScope)receiver;
            // the first list gets its own header and divider before the full list of methods
            if (!methodTypes.isEmpty()) {
               ComposeUtils.addWithDefaultName($this$LazyColumn, null, WalletScreens.listHeader, 3);
               CardComponents.renderLazyItems($this$LazyColumn, methodTypes, state.selectedMethod, intents.selectMethod);
               ComposeUtils.addWithDefaultName($this$LazyColumn, null, WalletScreens.listDivider, 3);
               // The methods header is skipped when that list is empty; the render call below
               // still runs and adds no items.
               if (!state.methods.items.isEmpty()) {
                  ComposeUtils.addWithDefaultName($this$LazyColumn, null, WalletScreens.methodsHeader, 3);
               }
            }

            CardComponents.renderLazyItems($this$LazyColumn, state.methods.items, state.selectedMethod, intents.selectMethod);
            return Unit.INSTANCE;
         }
         default: {
            AssetBucket currentPeriod = (AssetBucket)this.first;
            DispatchingFunction1 onPeriodSelected = (DispatchingFunction1)this.second;
            MutableState2 isListVisible$delegate = (MutableState2)this.third;
            AssetBucket selected = (AssetBucket)receiver;
            // onPeriodSelected is invoked only when the picked bucket differs by reference from
            // the current one, and the list is hidden in either case.
            if (currentPeriod != selected) {
               onPeriodSelected.invoke(selected);
            }

            isListVisible$delegate.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Fills the slots for kind 1 directly, with the chart in the third slot and the handler in the
    * second, as invoke expects.
    */
   public ItemsContentLambda(List items, ChartData chart, Function1 onClickItem) {
      this.kind = 1;
      this.first = items;
      this.third = chart;
      this.second = onClickItem;
   }
}
