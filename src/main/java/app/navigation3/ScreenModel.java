/*
 * The constructor picks the starting destination stack from the incoming state. onEvent translates
 * events from many child screens into dispatch calls, each carrying a small Function object whose
 * int argument selects which case it runs. Some branches read the current stack back through
 * getStateFlow before choosing what to dispatch, while getReducer and getInitialEffects expose the
 * ViewModelCreator and the starting stack. Back navigation and chart dismissal bypass dispatch and
 * go straight to the onEffect callback.
 */
package app.navigation3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.compose.ComposeAction;
import app.account.flow.ActionDispatcher;
import app.account.flow.MultiCaseFunction;
import app.cabinet.ui.PaymentActionDispatcher;
import app.screen.ScreenAction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenModel extends app.component.ComponentInfo {
   /**
    * Obtained from store.coroutineScope() once in the constructor and returned unchanged by
    * getScope.
    */
   public final gb0.b0_2 scope;
   /**
    * Set by the first onCleared call; later calls see true and return before super.onCleared, so
    * the base cleanup runs at most once.
    */
   public boolean finished;
   public final app.di6.DashboardComponent store;
   /**
    * Receives NavigationBack from onBack and NavigationDismiss from ChartDismiss events; no other
    * path in this class calls it.
    */
   public final Function1 onEffect;
   /**
    * Starting stack built in the constructor; it holds Destination objects, always with
    * ViewModelHolder.INSTANCE first.
    */
   public final List initialEffects;
   /**
    * Created with this instance after initialEffects is set, and returned by getReducer.
    */
   public final ViewModelCreator reducer;

   public ScreenModel(app.navigation.SignalsState initialState, app.navigation9.LifecycleOwnerWrapper lifecycle, app.di6.DashboardComponent store, Function1 onEffect) {
      super(lifecycle);
      this.store = store;
      this.onEffect = onEffect;
      this.scope = store.coroutineScope();
      List initialDestinations;
      // SignalsEmpty yields a single entry. The other three states yield ViewModelHolder.INSTANCE
      // followed by a Calendar2 on the Soon tab, a SignalsTab with SignalsDefault, or an
      // InstrumentDetails2 for the state's symbol.
      if (initialState instanceof app.navigation.SignalsEmpty) {
         // singletonList and Arrays.asList both give fixed-size lists, so initialEffects cannot be
         // grown or shrunk in place.
         initialDestinations = Collections.singletonList(ViewModelHolder.INSTANCE);
      } else if (initialState instanceof app.navigation.SignalsUpcoming) {
         initialDestinations = Arrays.asList(new Destination[]{ViewModelHolder.INSTANCE, new Calendar2(app.instruments.TabKind.Soon)});
      } else if (initialState instanceof app.navigation.Signals) {
         initialDestinations = Arrays.asList(new Destination[]{ViewModelHolder.INSTANCE, new SignalsTab(app.signals.SignalsDefault.INSTANCE)});
      } else {
         if (!(initialState instanceof app.navigation.Instrument2)) {
            // Any other state type, or a null initialState, ends here with
            // NoWhenBranchMatchedException and the model is never built.
            throw new NoWhenBranchMatchedException();
         }

         initialDestinations = Arrays.asList(new Destination[]{ViewModelHolder.INSTANCE, new InstrumentDetails2(((app.navigation.Instrument2) initialState).symbol)});
      }

      this.initialEffects = initialDestinations;
      this.reducer = new ViewModelCreator(this);
   }

   @Override
   public final gb0.b0_2 getScope() {
      return this.scope;
   }

   @Override
   public final void onCleared() {
      if (this.finished) {
         return;
      }

      this.finished = true;
      super.onCleared();
   }

   @Override
   public final void onBack() {
      // Sends the back request to the callback directly instead of going through dispatch.
      this.onEffect.invoke(app.navigation.NavigationBack.INSTANCE);
   }

   @Override
   public final void onEvent(Object event) {
      // Events are matched by family first, then by subtype. An event that fits no family falls
      // through every branch and is ignored, while an unhandled subtype inside most families
      // throws NoWhenBranchMatchedException.
      if (event instanceof app.calendar2.PromoAction) {
         app.calendar2.PromoAction promoAction = (app.calendar2.PromoAction) event;
         if (promoAction instanceof app.calendar2.Hint) {
            this.dispatch(new NavIntentMapper(promoAction, 0));
            return;
         } else if (promoAction instanceof app.calendar2.CalendarDetails) {
            this.dispatch(new NavIntentMapper(promoAction, 2));
            return;
         } else if (promoAction instanceof app.calendar2.InstrumentDetailsRef) {
            this.dispatch(new NavIntentMapper(promoAction, 3));
            return;
         } else if (promoAction instanceof app.calendar2.CalendarTabIntent) {
            this.dispatch(new NavIntentMapper(promoAction, 4));
            return;
         } else if (promoAction instanceof app.calendar2.Instruments) {
            this.dispatch(new NavIntentMapper(promoAction, 5));
            return;
         } else if (promoAction instanceof app.calendar2.SignalsState) {
            this.dispatch(new NavIntentMapper(promoAction, 6));
            return;
         } else if (promoAction instanceof app.calendar2.SignalsSymbol) {
            this.dispatch(new NavIntentMapper(promoAction, 7));
            return;
         } else if (promoAction instanceof app.calendar2.Traders2) {
            this.dispatch(new NavIntentMapper(promoAction, 8));
            return;
         } else if (!(promoAction instanceof app.calendar2.WebViewLink)) {
            throw new NoWhenBranchMatchedException();
         } else {
            this.dispatch(new NavIntentMapper(promoAction, 1));
         }
      } else if (event instanceof app.events.DetailsEvent) {
         app.events.DetailsEvent detailsEvent = (app.events.DetailsEvent) event;
         if (detailsEvent instanceof app.events.DetailsId) {
            // DetailsId passes the event itself to MultiCaseFunction case 24, whereas DetailsOther
            // dispatches PaymentActionDispatcher case 25, which gets no event data.
            this.dispatch(new MultiCaseFunction(24, detailsEvent));
         } else {
            if (!(detailsEvent instanceof app.events.DetailsOther)) {
               throw new NoWhenBranchMatchedException();
            }

            this.dispatch(new PaymentActionDispatcher(25));
         }
      } else if (event instanceof cache.model.Symbol) {
         // A bare Symbol event goes to ActionDispatcher case 3 with the event as payload;
         // app.trade2.OpenInstrument below uses case 4 the same way.
         this.dispatch(new ActionDispatcher(3, event));
      } else if (event instanceof app.signals.SignalsEvent) {
         app.signals.SignalsEvent signalsEvent = (app.signals.SignalsEvent) event;
         if (signalsEvent instanceof app.signals.SignalsRefresh) {
            this.dispatch(new PaymentActionDispatcher(24));
         } else {
            if (!(signalsEvent instanceof app.signals.OpenInstrument)) {
               throw new NoWhenBranchMatchedException();
            }

            this.dispatch(new MultiCaseFunction(23, signalsEvent));
         }
      } else if (event instanceof app.trade2.OpenInstrument) {
         this.dispatch(new ActionDispatcher(4, event));
      } else if (event instanceof app.compose4.PostIntent) {
         app.compose4.PostIntent postIntent = (app.compose4.PostIntent) event;
         if (postIntent instanceof app.compose4.AnalyticsEvent) {
            // PostIntent subtypes map to CardStatus cases 0 to 12 except 6, which is reserved for
            // OpenInstrument and dispatched only conditionally.
            this.dispatch(new CardStatus(postIntent, 0));
         } else if (postIntent instanceof app.compose4.CreatePost) {
            this.dispatch(new CardStatus(postIntent, 7));
         } else if (postIntent instanceof app.compose4.EditPost) {
            this.dispatch(new CardStatus(postIntent, 8));
         } else if (postIntent instanceof app.compose4.AuthorProfileId) {
            this.dispatch(new CardStatus(postIntent, 9));
         } else if (postIntent instanceof app.compose4.Chart) {
            this.dispatch(new CardStatus(postIntent, 10));
         } else if (postIntent instanceof app.compose4.OpenTrade) {
            this.dispatch(new CardStatus(postIntent, 11));
         } else if (postIntent instanceof app.compose4.ChangeTrade) {
            this.dispatch(new CardStatus(postIntent, 12));
         } else if (postIntent instanceof app.compose4.CloseTrade) {
            this.dispatch(new CardStatus(postIntent, 1));
         } else if (postIntent instanceof app.compose4.TradeDetails) {
            this.dispatch(new CardStatus(postIntent, 2));
         } else if (postIntent instanceof app.compose4.CloseAllTrades) {
            this.dispatch(new CardStatus(postIntent, 3));
         } else if (postIntent instanceof app.compose4.CancelAllPendingOrders) {
            this.dispatch(new CardStatus(postIntent, 4));
         } else if (postIntent instanceof app.compose4.PostDetail) {
            this.dispatch(new CardStatus(postIntent, 5));
         } else {
            if (!(postIntent instanceof app.compose4.OpenInstrument)) {
               throw new NoWhenBranchMatchedException();
            }

            String symbol = ((app.compose4.OpenInstrument) postIntent).symbol;
            // OpenInstrument requires the object at a.a of the current state value, cast to
            // ba.a_2, to be an InstrumentDetails2; anything else leaves current null.
            Object configuration = ((ba.a_2) this.getStateFlow().getValue()).a.a;
            InstrumentDetails2 current;
            if (configuration instanceof InstrumentDetails2) {
               current = (InstrumentDetails2) configuration;
            } else {
               current = null;
            }

            if (current == null) {
               f80.k0_2 reflection = f80.j0_2.a;
               // If that object is null, getClass in this message throws NullPointerException
               // before the IllegalStateException is created.
               String message = "active configuration expected to be "
                  + reflection.b(InstrumentDetails2.class).q()
                  + ", but actually is "
                  + reflection.b(((ba.a_2) this.getStateFlow().getValue()).a.a.getClass()).q();
               throw new IllegalStateException(message.toString());
            }

            // Case 6 is dispatched only when kotlin.text.s_2.l returns false for the requested and
            // current symbols; when it returns true nothing is dispatched.
            if (!kotlin.text.s_2.l(symbol, current.symbol)) {
               this.dispatch(new CardStatus(postIntent, 6));
            }
         }
      } else if (event instanceof app.authorprofile.LongScreenResult) {
         app.authorprofile.LongScreenResult screenResult = (app.authorprofile.LongScreenResult) event;
         if (screenResult instanceof app.authorprofile.ScreenResultCancel) {
            // ScreenResultCancel uses PaymentActionDispatcher case 26 without the result object;
            // the other handled results pass themselves to TabSelectDispatcher cases 0 to 4.
            this.dispatch(new PaymentActionDispatcher(26));
         } else if (screenResult instanceof app.authorprofile.EditPostIntent) {
            this.dispatch(new TabSelectDispatcher(screenResult, 0));
         } else if (screenResult instanceof app.authorprofile.EditAboutIntent) {
            this.dispatch(new TabSelectDispatcher(screenResult, 1));
         } else if (screenResult instanceof app.authorprofile.QuateVelIntent) {
            this.dispatch(new TabSelectDispatcher(screenResult, 2));
         } else if (screenResult instanceof app.authorprofile.PostDetailIntent) {
            this.dispatch(new TabSelectDispatcher(screenResult, 3));
         } else if (screenResult instanceof app.authorprofile.ScreenResultClose) {
            this.dispatch(new TabSelectDispatcher(screenResult, 4));
         } else {
            // MessageIntent passes this check and leaves onEvent without any dispatch.
            if (!(screenResult instanceof app.authorprofile.MessageIntent)) {
               throw new NoWhenBranchMatchedException();
            }
         }
      } else if (event instanceof app.postdetail.DispatchScreenResult) {
         app.postdetail.DispatchScreenResult detailResult = (app.postdetail.DispatchScreenResult) event;
         if (detailResult instanceof app.postdetail.AuthorProfile) {
            this.dispatch(new DetailEffectDispatcher(detailResult, 0));
         } else if (detailResult instanceof app.postdetail.EditPost) {
            this.dispatch(new DetailEffectDispatcher(detailResult, 1));
         } else {
            if (!(detailResult instanceof app.postdetail.InstrumentDetails2)) {
               throw new NoWhenBranchMatchedException();
            }

            String symbol = ((app.postdetail.InstrumentDetails2) detailResult).symbol;
            n9.g_2 stack = ((ba.a_2) this.getStateFlow().getValue()).c;
            int size = stack.c();
            s70.d_2 iterator = new s70.d_2(stack, size);

            // Search the stack from the top for a screen showing the same instrument.
            int foundIndex;
            while (true) {
               if (!iterator.hasPrevious()) {
                  foundIndex = -1;
                  break;
               }

               Object configuration = ((n9.a_2) iterator.previous()).a;
               InstrumentDetails2 details;
               if (configuration instanceof InstrumentDetails2) {
                  details = (InstrumentDetails2) configuration;
               } else {
                  details = null;
               }

               // Entries whose configuration is not InstrumentDetails2 are skipped. The first
               // entry met whose symbol matches under kotlin.text.s_2.l stops the loop, so when
               // there are duplicates only the one reached first counts.
               if (details != null && kotlin.text.s_2.l(details.symbol, symbol)) {
                  foundIndex = iterator.b;
                  break;
               }
            }

            // On a match, ProfitLossConfigMapper case 0 receives the iterator.b value saved at
            // that point; with no match foundIndex stays -1 and ScreenActionHandler case 0
            // receives the symbol instead.
            if (foundIndex >= 0) {
               this.dispatch(new ProfitLossConfigMapper(foundIndex, 0));
            } else {
               this.dispatch(new ScreenActionHandler(symbol, 0));
            }
         }
      } else if (event instanceof app.trade.view.TradeAction) {
         app.trade.view.TradeAction tradeAction = (app.trade.view.TradeAction) event;
         if (tradeAction instanceof app.trade.view.ChangeTrade) {
            // TradeAction subtypes pass themselves to TabEffectDispatcher: ChangeTrade 0,
            // CloseTrade 1, TradeDetails 2.
            this.dispatch(new TabEffectDispatcher(tradeAction, 0));
         } else if (tradeAction instanceof app.trade.view.CloseTrade) {
            this.dispatch(new TabEffectDispatcher(tradeAction, 1));
         } else {
            if (!(tradeAction instanceof app.trade.view.TradeDetails)) {
               throw new NoWhenBranchMatchedException();
            }

            this.dispatch(new TabEffectDispatcher(tradeAction, 2));
         }
      } else if (event instanceof app.chart.flow.CloseTrade) {
         // chart.flow.CloseTrade reuses ActionDispatcher with case 5 and the event as payload.
         this.dispatch(new ActionDispatcher(5, event));
      } else if (event instanceof app.chart.flow.ChartDismiss) {
         this.onEffect.invoke(app.navigation.NavigationDismiss.INSTANCE);
      } else if (event instanceof app.trade.close.CloseTradeFinished) {
         // These three event types carry no data into their dispatch; only the case number (27,
         // 28, 29) tells them apart.
         this.dispatch(new PaymentActionDispatcher(27));
      } else if (event instanceof ComposeAction) {
         this.dispatch(new PaymentActionDispatcher(28));
      } else if (event instanceof ScreenAction) {
         this.dispatch(new PaymentActionDispatcher(29));
      }

   }

   @Override
   public final Function2 getReducer() {
      return this.reducer;
   }

   @Override
   public final List getInitialEffects() {
      // Returns the same fixed-size list built in the constructor on every call.
      return this.initialEffects;
   }
}
