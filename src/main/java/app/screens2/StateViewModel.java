/*
 * Child-stack component for an account flow. The constructor picks the initial stack from the
 * route that opened it, and childFactory hands out a ViewModelFactory bound to this instance.
 * onChildOutput turns child events into stack navigation or into calls on the navigator supplied
 * by the parent, which also receives AccountMode on close. The coroutine scope is taken once from
 * source.getSettings() during construction.
 */
package app.screens2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import accountfilter.AccountClosed;
import accountfilter.AccountDetails;
import accountfilter.AccountEvent;
import accountfilter.OpenWebView;
import app.account5.Account2;
import app.coroutine.ActionDispatcher;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.state.SettingsScreen;
import app.di6.AccountsComponent;
import app.flow5.DetailsState;
import app.flow5.DispatchLambda;
import app.flow5.TradingActivation;
import app.flow5.TradingRoute;
import app.flow5.UserSession;
import app.nav.stack.ChildStack;
import app.navigation9.LifecycleOwnerWrapper;
import app.trader2.TraderScreen;
import app.trading.intent.ActivateTradingIntent;
import app.trading.intent.SettingsState;
import app.trading.intent.TradingIntent;
import app.trading.intent.TradingIntentClosed;
import back.BackPressed;
import components.ComponentInfo;
import navigation.RouteAction;
import kotlin.jvm.internal.Reflection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class StateViewModel extends ComponentInfo {
   public final CoroutineScope scope;
   /**
    * Supplied by the parent. It receives AccountMode on close, and ComponentHolder or
    * AnimatedValueNode for settings ordinals 1 and 2.
    */
   public final EventHandler navigator;
   public final List items;
   public final AccountsComponent source;
   public final ViewModelFactory handler;

   public StateViewModel(TradingRoute route, LifecycleOwnerWrapper wrapper, AccountsComponent source, EventHandler navigator) {
      super(wrapper);
      this.source = source;
      this.navigator = navigator;
      this.scope = this.source.getSettings();
      // initial back stack depends on how the screen was opened
      List items;
      // UserSession starts with the section header only, and DetailsState adds a DetailsScreen for
      // its account. TradingActivation adds both the DetailsScreen and a TradingActivation2 on
      // TraderList, so details sit below trading. Any other route throws.
      if (route instanceof UserSession) {
         items = Collections.singletonList(InternalTransferOption.SectionHeader);
      } else if (route instanceof DetailsState) {
         items = Arrays.asList(new AccountKind[]{InternalTransferOption.SectionHeader, new DetailsScreen(((DetailsState)route).account)});
      } else {
         if (!(route instanceof TradingActivation)) {
            throw new NoWhenBranchMatchedException();
         }
         Account2 acc = ((TradingActivation)route).account;
         items = Arrays.asList(new AccountKind[]{InternalTransferOption.SectionHeader, new DetailsScreen(acc), new TradingActivation2(acc, TraderScreen.TraderList)});
      }

      this.items = (List)items;
      // The factory is created last because it receives this, once the fields it may read are set.
      this.handler = new ViewModelFactory(this);
   }

   @Override
   public final CoroutineScope getScope() {
      return this.scope;
   }

   @Override
   public final void onClose() {
      this.navigator.invoke(AccountMode.INSTANCE);
   }

   @Override
   public final Function2 childFactory() {
      return (Function2)this.handler;
   }

   @Override
   public final List initialStack() {
      return this.items;
   }

   @Override
   public final void onChildOutput(Object event) {
      // The labelled block lets each handled case leave with one break after a single navigation.
      // An event of none of the four checked families falls through and is ignored.
      handled: {
         if (event instanceof AccountEvent) {
            AccountEvent accountEvent = (AccountEvent)event;
            if (accountEvent instanceof AccountClosed) {
               this.navigate(new RouteAction(12));
               break handled;
            }

            // Both account actions navigate through ResultHandler, whose kind must match the event
            // class, as 0 for details and 1 for the web view.
            if (accountEvent instanceof AccountDetails) {
               this.navigate(new ResultHandler(accountEvent, 0));
               break handled;
            }

            if (!(accountEvent instanceof OpenWebView)) {
               throw new NoWhenBranchMatchedException();
            }

            this.navigate(new ResultHandler(accountEvent, 1));
            break handled;
         }

         if (event instanceof BackPressed) {
            if ((BackPressed)event instanceof BackPressed) {
               this.navigate(new RouteAction(11));
               break handled;
            }

            throw new NoWhenBranchMatchedException();
         }

         if (event instanceof TradingIntent) {
            TradingIntent intent = (TradingIntent)event;
            if (intent instanceof SettingsState) {
               this.navigate(new ActionDispatcher(29, intent));
            } else if (intent instanceof ActivateTradingIntent) {
               // Activation needs the account of the active child, so the top of the stack must be
               // a DetailsScreen. If it is not, an IllegalStateException names the expected and
               // actual configuration classes.
               Object configuration = ((ChildStack)this.childStack().getValue()).active.configuration;
               DetailsScreen detailsScreen = (DetailsScreen)(configuration instanceof DetailsScreen ? configuration : null);
               if (detailsScreen == null) {
                  throw new IllegalStateException(("active configuration expected to be " + Reflection.factory.getOrCreateKotlinClass(DetailsScreen.class).getSimpleName() + ", but actually is " + Reflection.factory.getOrCreateKotlinClass(((ChildStack)this.childStack().getValue()).active.configuration.getClass()).getSimpleName()).toString());
               }

               Account2 account = detailsScreen.account;
               // The account and the intent are both passed to the navigation lambda.
               this.navigate(new DispatchLambda(3, account, intent));
            } else {
               if (!(intent instanceof TradingIntentClosed)) {
                  throw new NoWhenBranchMatchedException();
               }

               this.navigate(new RouteAction(10));
            }
            break handled;
         }

         if (event instanceof SettingsScreen) {
            // Dispatches on the enum ordinal. Ordinals 0, 3, 4 and 5 navigate with RouteAction 13,
            // 14, 15 and 16, while 1 and 2 go to the parent navigator, and any other ordinal
            // throws. Example: ordinal 4 leads to RouteAction(15).
            int ordinal = ((SettingsScreen)event).ordinal();
            if (ordinal == 0) {
               this.navigate(new RouteAction(13));
            } else {
               EventHandler navigator;
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     if (ordinal != 3) {
                        if (ordinal != 4) {
                           if (ordinal != 5) {
                              throw new NoWhenBranchMatchedException();
                           }

                           this.navigate(new RouteAction(16));
                        } else {
                           this.navigate(new RouteAction(15));
                        }
                     } else {
                        this.navigate(new RouteAction(14));
                     }
                  } else {
                     navigator = this.navigator;
                     navigator.invoke(AnimatedValueNode.INSTANCE);
                  }
               } else {
                  navigator = this.navigator;
                  navigator.invoke(ComponentHolder.INSTANCE);
               }
            }
         }
      }

   }
}
