/*
 * Drives the pending-orders widget configure screen as a state machine over
 * PendingOrdersConfigureViewState. buildMachine sets an initial state and binds seven sources to
 * it: the stored "pending_orders" flow, a combined flow of instruments, selection and order
 * snapshots, and five intent flows from the presenter's own ConfigureIntents, each with either a
 * reducer or a side-effect use case. buildState is the static step that turns instruments,
 * selected symbols, a snapshot and an optional draft selection into selectable rows, at most three
 * preview rows, tabs and an update time, returning a copy of the prior state.
 */
package app.widgetconfig;

import account.model.Icon2;

import app.cabinet.copying.TradeStateReducer;
import app.chat.ApplyFlagLambda;
import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.coroutine.ViewModel;
import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;
import app.flow.Flow;
import app.flow.Flow2;
import app.flow.FlowUtils;
import app.form4.ScreenEffectCoroutine;
import app.icons.InstrumentIconCreator;
import app.maps.MapDefaults;
import app.market3.TextMatcher;
import app.mvi.MviIntentHolder;
import app.pendingfilter.PendingOrderFilters;
import app.pendingfilter.PendingOrdersSource;
import app.reflect.Reflection;
import app.streams.CombinedFlow;
import app.trade.LauncherSupport;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.widgets.WidgetFlowCache;
import app.ui2.TransitionKt;
import app.util3.ConfigureTabs;
import app.util3.PriceFormat;
import app.widget.state2.ConfigureTab;
import app.widgetrows.InstrumentRow;
import app.widgetrows.PendingRow;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem;
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

import kotlin.Pair;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class PendingOrdersPresenter extends ViewModel {
   public final PendingOrdersSource dataSource;
   public final CabinetApplicationDelegate app;
   /**
    * Creates instrument icons when neither the instrument nor a matching item supplies one.
    */
   public final InstrumentIconCreator symbolFormatter;
   /**
    * Observed under the "pending_orders" key as one of the machine's inputs.
    */
   public final WidgetFlowCache storage;
   public final ConfigureIntents intents;

   public PendingOrdersPresenter(PendingOrdersSource dataSource, WidgetFlowCache storage, InstrumentIconCreator symbolFormatter, CabinetApplicationDelegate app) {
      this.dataSource = dataSource;
      this.storage = storage;
      this.symbolFormatter = symbolFormatter;
      this.app = app;
      // Each presenter owns its ConfigureIntents; getIntentHolder returns this same instance.
      this.intents = new ConfigureIntents();
   }

   /**
    * Static and given the presenter explicitly; it only reads the icon creator from it. Example:
    * with draftSelection and state.draftSelection both null, selectedSymbols drive both the
    * selection flags and the preview filter.
    */
   public static final PendingOrdersConfigureViewState buildState(PendingOrdersPresenter presenter, PendingOrdersConfigureViewState state, List instruments, List selectedSymbols,
         PendingOrdersSnapshot snapshot, List draftSelection) {
      InstrumentIconCreator iconCreator = presenter.symbolFormatter;
      List selection;
      // A non-null draftSelection argument overrides the draft already in state; null keeps the
      // state's draft, which may itself be null.
      if (draftSelection == null) {
         selection = state.draftSelection;
         if (selection == null) {
            selection = null;
         }
      } else {
         selection = draftSelection;
      }
      List pendingItems = PendingOrderFilters.pendingItems(snapshot);
      // The merged list is the basis for selectable rows and tabs; previews still look instruments
      // up in the original list first.
      ArrayList mergedInstruments = PriceFormat.mergeInstruments(instruments, pendingItems);
      List filterSymbols;
      // A present draft replaces the saved selection wholesale, so an empty draft filters in
      // nothing rather than falling back to selectedSymbols.
      if (selection == null) {
         filterSymbols = selectedSymbols;
      } else {
         filterSymbols = selection;
      }
      Set symbolSet = CollectionUtils.toSet((Iterable) (selection == null ? selectedSymbols : selection));
      ArrayList selectableRows = new ArrayList<>(CollectionHelpers.sizeOrDefault(mergedInstruments, 10));
      // Each merged instrument gets one row, paired with the first pending item that matchesItem
      // accepts, found by a linear scan per instrument.
      for (TextMatcher instrument : (ArrayList<TextMatcher>) mergedInstruments) {
         Iterator iterator = ((Iterable) pendingItems).iterator();
         Object candidate;
         do {
            if (!iterator.hasNext()) {
               candidate = null;
               break;
            }
            candidate = iterator.next();
         } while (!PendingOrderFilters.matchesItem(instrument, (PendingOrderItem) candidate));
         PendingOrderItem item = (PendingOrderItem) candidate;
         String symbol = instrument.symbol;
         String name = instrument.name;
         Icon2 icon;
         // Icons are filled only for instruments with a pending item; the instrument's own icon
         // wins, else one is created from the item's symbol, using symbolOriginal as name unless
         // it is blank.
         if (item != null) {
            String itemSymbol = item.symbol;
            icon = instrument.icon;
            if (icon == null) {
               String iconName = item.symbolOriginal;
               if (StringsKt.isBlank(iconName)) {
                  iconName = itemSymbol;
               }
               icon = iconCreator.create(itemSymbol, iconName, item.category);
            }
         } else {
            icon = null;
         }
         // Selected when any chosen symbol matches the pending order, or the instrument if there is no order
         boolean selected;
         resolved: {
            noMatch: {
               if (item != null) {
                  Iterable symbols = (Iterable) symbolSet;
                  // An empty symbol set skips the scan and falls through to selected = false.
                  if (!(symbols instanceof Collection) || !((Collection) symbols).isEmpty()) {
                     Iterator symbolIterator = symbols.iterator();
                     do {
                        if (!symbolIterator.hasNext()) {
                           break noMatch;
                        }
                     } while (!PendingOrderFilters.matchesSearch(item, Collections.singletonList((String) symbolIterator.next()), instruments));
                     selected = true;
                     break resolved;
                  }
               } else {
                  Iterable symbols = (Iterable) symbolSet;
                  if (!(symbols instanceof Collection) || !((Collection) symbols).isEmpty()) {
                     Iterator symbolIterator = symbols.iterator();
                     do {
                        if (!symbolIterator.hasNext()) {
                           break noMatch;
                        }
                     } while (!instrument.contains((String) symbolIterator.next()));
                     selected = true;
                     break resolved;
                  }
               }
            }
            selected = false;
         }
         // Tri-state: null when there is no pending item, otherwise whether the item's command is
         // in allowedCodes.
         Boolean allowed = item != null ? Boolean.valueOf(PendingOrderFilters.allowedCodes.contains(Integer.valueOf(item.command))) : null;
         BigDecimal currentPrice;
         String priceText;
         // Falls back to the instrument's price and digits when there is no item, the item has no
         // current price, or formatting returns null; stays null if the instrument has no price
         // either.
         if (item == null || (currentPrice = item.currentPrice) == null || (priceText = PriceFormat.formatPrice(currentPrice, item.digits)) == null) {
            BigDecimal instrumentPrice = instrument.price;
            if (instrumentPrice != null) {
               priceText = PriceFormat.formatPrice(instrumentPrice, instrument.digits);
            } else {
               priceText = null;
            }
         }
         BigDecimal openPrice;
         String openPriceText;
         // An open price exists only for instruments with a pending item.
         if (item != null && (openPrice = item.openPrice) != null) {
            openPriceText = PriceFormat.formatPrice(openPrice, item.digits);
         } else {
            openPriceText = null;
         }
         selectableRows.add(new PendingRow(symbol, name, icon, selected, allowed, priceText, openPriceText));
      }
      List visibleItems;
      // No previews without pending items or without symbols to filter by; otherwise filtered
      // items are cut to the first three, so five matches give three rows and a count of 3.
      if (pendingItems.isEmpty()) {
         visibleItems = EmptyList.INSTANCE;
      } else if (filterSymbols.isEmpty()) {
         visibleItems = EmptyList.INSTANCE;
      } else {
         visibleItems = CollectionUtils.take((Iterable) PendingOrderFilters.filterItems(pendingItems, filterSymbols, instruments), 3);
      }
      Iterable visibleIterable = (Iterable) visibleItems;
      ArrayList previewRows = new ArrayList<>(CollectionHelpers.sizeOrDefault(visibleIterable, 10));
      for (PendingOrderItem item : (Iterable<PendingOrderItem>) visibleIterable) {
         // Prefers the caller's instruments and falls back to the merged list.
         TextMatcher instrument = PendingOrderFilters.findMatchingMatcher(instruments, item);
         if (instrument == null) {
            instrument = PendingOrderFilters.findMatchingMatcher(mergedInstruments, item);
         }
         String symbolOriginal = item.symbolOriginal;
         String symbol = item.symbol;
         int digits = item.digits;
         String title = StringsKt.isBlank(symbolOriginal) ? symbol : symbolOriginal;
         Icon2 icon;
         // With no matching instrument, or no icon on it, an icon is created the same way as for
         // selectable rows.
         if (instrument == null || (icon = instrument.icon) == null) {
            String iconName = item.symbolOriginal;
            if (StringsKt.isBlank(iconName)) {
               iconName = symbol;
            }
            icon = iconCreator.create(symbol, iconName, item.category);
         }
         // Unlike selectable rows, allowed is a plain boolean here, since every preview row has an
         // item.
         boolean allowed = PendingOrderFilters.allowedCodes.contains(item.command);
         String currentPriceText = PriceFormat.formatPrice(item.currentPrice, digits);
         String openPriceText = PriceFormat.formatPrice(item.openPrice, digits);
         previewRows.add(new InstrumentRow(title, icon, allowed, currentPriceText, openPriceText));
      }
      ArrayList tabs = ConfigureTabs.buildTabs(mergedInstruments);
      int count = visibleItems.size();
      boolean empty = visibleItems.isEmpty();
      String updatedTime = "";
      // Time stays empty when there are no previews or the snapshot timestamp is not positive, and
      // snapshot is only read on this branch; otherwise it is formatted as HH:mm in the default
      // locale and time zone.
      if (!empty) {
         long updatedAt = snapshot.updatedAtEpochMs;
         if (updatedAt > 0L) {
            updatedTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(updatedAt));
         }
      }
      // Returns a copy of the incoming state rather than changing it; the draft follows the same
      // override rule as the selection above, and selectedSymbols is stored as given.
      return PendingOrdersConfigureViewState.copy(state, tabs, null, null, selectableRows, instruments, mergedInstruments, previewRows, count, updatedTime, null, selectedSymbols,
            draftSelection == null ? state.draftSelection : draftSelection, snapshot, 1542);
   }

   @Override
   public final MachineFlow buildMachine() {
      KClass stateClass;
      // Every holder below is registered under this same state class key in spec.bindings.
      ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.kotlinClass(PendingOrdersConfigureViewState.class));
      boolean available = LauncherSupport.isAvailable(this.app);
      ConfigureTab allTab = ConfigureTab.All;
      List tabs = Collections.singletonList(allTab);
      EmptyList empty = EmptyList.INSTANCE;
      // Starts on a single All tab with empty strings, empty lists and a zero count; the one
      // computed value is LauncherSupport.isAvailable for this app.
      PendingOrdersConfigureViewState initialState = new PendingOrdersConfigureViewState(tabs, allTab, "", empty, empty, empty, empty, 0, "", null, available, empty, null, null);
      spec.initial = new Pair<>(initialState, null);
      Flow storedFlow = this.storage.observeFlow("pending_orders");
      StateHolder storedHolder = new StateHolder(storedFlow);
      storedHolder.reduce = new ApplyFlagLambda(3, null, 14);
      LinkedHashMap bindings = (LinkedHashMap) spec.bindings;
      // Each registration fetches the state class's list, creating an empty one through
      // MapDefaults on first use, then appends, so holders stay in the order they are added.
      Object storedBindings = bindings.get(stateClass);
      ((Collection) (List) (storedBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : storedBindings)).add(storedHolder);
      Flow2 backFlow = intentFlow(NavigateBackReference.INSTANCE);
      StateHolder backHolder = new StateHolder(backFlow);
      // The back and add-widget intents run use cases instead of reducers.
      backHolder.useCase = new ScreenEffectCoroutine(this, null, 19);
      Object backBindings = bindings.get(stateClass);
      ((Collection) (List) (backBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : backBindings)).add(backHolder);
      PendingOrdersSource source = this.dataSource;
      // Instruments, selection and snapshots are combined into one flow, which a TradeStateReducer
      // built with this presenter reduces into the state.
      CombinedFlow pendingFlow = FlowUtils.combine(source.instruments, source.selection, source.snapshots, new SuspendActionHandler(4, null, 23));
      StateHolder pendingHolder = new StateHolder(pendingFlow);
      pendingHolder.reduce = new TradeStateReducer(this, null, 25);
      Object pendingBindings = bindings.get(stateClass);
      ((Collection) (List) (pendingBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : pendingBindings)).add(pendingHolder);
      Flow2 selectTabFlow = intentFlow(SelectTabReference.INSTANCE);
      StateHolder selectTabHolder = new StateHolder(selectTabFlow);
      // Tab and search intents use the StateUpdateLambda reducer type with different last
      // arguments.
      selectTabHolder.reduce = new StateUpdateLambda(3, null, 16);
      Object selectTabBindings = bindings.get(stateClass);
      ((Collection) (List) (selectTabBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : selectTabBindings)).add(selectTabHolder);
      Flow2 searchFlow = intentFlow(ChangeSearchQueryReference.INSTANCE);
      StateHolder searchHolder = new StateHolder(searchFlow);
      searchHolder.reduce = new StateUpdateLambda(3, null, 17);
      Object searchBindings = bindings.get(stateClass);
      ((Collection) (List) (searchBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : searchBindings)).add(searchHolder);
      Flow2 toggleFlow = intentFlow(ToggleInstrumentReference.INSTANCE);
      StateHolder toggleHolder = new StateHolder(toggleFlow);
      // Toggling an instrument is reduced by a TradeStateReducer that holds this presenter, like
      // the combined data flow.
      toggleHolder.reduce = new TradeStateReducer(this, null, 26);
      Object toggleBindings = bindings.get(stateClass);
      ((Collection) (List) (toggleBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : toggleBindings)).add(toggleHolder);
      Flow2 addWidgetFlow = intentFlow(AddWidgetReference.INSTANCE);
      StateHolder addWidgetHolder = new StateHolder(addWidgetFlow);
      addWidgetHolder.useCase = new SuspendEffectLambda(this, null, 11);
      Object addWidgetBindings = bindings.get(stateClass);
      ((Collection) (List) (addWidgetBindings == null ? MapDefaults.putEmptyList(bindings, stateClass) : addWidgetBindings)).add(addWidgetHolder);
      // Built once all seven holders are in spec; the machine is created from the resulting
      // config.
      MachineConfig config = TransitionKt.buildTransitionGraph(spec);
      return new MachineFlow(config);
   }

   @Override
   public final MviIntentHolder getIntentHolder() {
      // Returns the ConfigureIntents created in the constructor, never a new one.
      return this.intents;
   }
}
