/*
 * Reacts to values from seven flows of HomeComponent, one per resumeIndex, by showing overlays or
 * changing navigation. invoke calls create to build a fresh handler that holds the emitted value
 * in argument, then runs its invokeSuspend with Unit. invokeSuspend switches on the same
 * resumeIndex to pick the branch. Every branch finishes without suspending and either returns Unit
 * or throws. All effects go through the shared component: its context's overlay host, its deps,
 * navigate, selectTab and output.
 */
package app.screens2;

import app.ui2.ActionSender;
import analytics.AnalyticsTracker;
import app.account.ui.AccountModeContent;
import app.core.AuthReminderEvent;
import app.coroutine.state.ContinuationBlock;
import app.coroutine.state.Coroutines;
import app.coroutine.state.Dispatchers;
import app.di7.AppComponent2;
import app.feedback.ActionContinuation;
import app.feedback2.SnackbarContent;
import app.finances.FinancesRequested;
import app.flow3.FunctionAdapter;
import app.flow5.ForwardLambda;
import app.menu.FeedbackAction;
import app.menu.GenericAction;
import app.menu.MenuItem2;
import app.menu.MoreMenuItem;
import app.menu.NewYearContestMenuItem;
import app.menu.RegistrationMenuItem;
import app.menu.SupportMenuItem;
import app.menu.SyncLocaleMenuItem;
import app.navigation9.LifecycleOwnerWrapper;
import app.notification.Otp;
import app.session.ExitAction;
import app.state.ActionBase;
import app.trader3.InstrumentDetailsRequested;
import app.trader3.OpenMarketTab;
import app.trader3.OpenTradersTab;
import app.trader3.TraderDetailsAction;
import app.trader3.TraderDetailsClosed;
import app.trader3.TraderDetailsRequested;
import app.quatevel.QuateVelClosed;
import app.quatevel.QuateVelEvent;
import app.quatevel.QuateVelRequested;
import app.trading.nav.Event;
import app.trading2.ChatStateMarker;
import app.trading2.StateMarker;
import com.garmetor.core.domain.entity.DomainEntity;
import kotlin.coroutines.Continuation;
import detail.DetailClosed;
import detail.DetailEvent;
import detail.DetailRequested;
import dispatching.MainDispatchers;
import events.ScreenEvent;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import locale.LocaleSynchronizer;
import navigation.RouteAction;
import overlay.OverlayHost;
import resource2.StrRes;
import results.ResultUtils;
import scheduling.CoroutineContext2;
import trader.request.TraderRequest;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EffectHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // selects which of the home component's flows this lambda handles
   public final int resumeIndex;
   // the value emitted by the collected flow
   public Object argument;
   public final HomeComponent component;

   /**
    * Arity 2 matches Function2: the emitted value plus the continuation.
    */
   public EffectHandler(HomeComponent component, Continuation continuation, int resumeIndex) {
      super(2, continuation);
      this.resumeIndex = resumeIndex;
      this.component = component;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      EffectHandler handler;
      switch(this.resumeIndex) {
      case 0:
         handler = new EffectHandler(this.component, continuation, 0);
         handler.argument = value;
         return handler;
      case 1:
         handler = new EffectHandler(this.component, continuation, 1);
         handler.argument = value;
         return handler;
      case 2:
         handler = new EffectHandler(this.component, continuation, 2);
         handler.argument = value;
         return handler;
      case 3:
         handler = new EffectHandler(this.component, continuation, 3);
         handler.argument = value;
         return handler;
      case 4:
         handler = new EffectHandler(this.component, continuation, 4);
         handler.argument = value;
         return handler;
      case 5:
         handler = new EffectHandler(this.component, continuation, 5);
         handler.argument = value;
         return handler;
      default:
         handler = new EffectHandler(this.component, continuation, 6);
         handler.argument = value;
         return handler;
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Indexes 0 and 1 take a DomainEntity, 2 a StateMarker, 3 an Otp, 4 a MenuItem2, 5 an
      // AuthReminderEvent and any other an Event. A value of another type throws
      // ClassCastException at the cast.
      switch(this.resumeIndex) {
      case 0:
         return ((EffectHandler)this.create((DomainEntity)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((EffectHandler)this.create((DomainEntity)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 2:
         return ((EffectHandler)this.create((StateMarker)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 3:
         return ((EffectHandler)this.create((Otp)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 4:
         return ((EffectHandler)this.create((MenuItem2)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      case 5:
         return ((EffectHandler)this.create((AuthReminderEvent)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((EffectHandler)this.create((Event)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      HomeComponent component = this.component;
      switch(this.resumeIndex) {
      case 0: {
         DomainEntity entity = (DomainEntity)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // If the coroutine was resumed with a failure, it is rethrown here, before any UI work.
         ResultUtils.throwOnFailure(result);
         // This branch requires the component context to be a LifecycleOwnerWrapper, because the
         // overlay host is read from it.
         OverlayHost host = ((LifecycleOwnerWrapper)component.context).host;
         AnalyticsTracker tracker = component.deps.core.analyticsTracker();
         // A bound reference to HomeComponent.logout is passed to the account-mode content so that
         // it can trigger logout. Cases 0 and 1 differ only in the last constructor argument.
         FunctionAdapter logout = new FunctionAdapter(0, component, HomeComponent.class, "logout", "logout()Lkotlinx/coroutines/Job;", 8, 6);
         host.show(new AccountModeContent(entity, tracker, logout));
         return Unit.INSTANCE;
      }
      case 1: {
         DomainEntity entity = (DomainEntity)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwOnFailure(result);
         OverlayHost host = ((LifecycleOwnerWrapper)component.context).host;
         AnalyticsTracker tracker = component.deps.core.analyticsTracker();
         FunctionAdapter logout = new FunctionAdapter(0, component, HomeComponent.class, "logout", "logout()Lkotlinx/coroutines/Job;", 8, 7);
         host.show(new AccountModeContent(entity, tracker, logout));
         return Unit.INSTANCE;
      }
      case 2: {
         AppComponent2 deps = component.deps;
         StateMarker marker = (StateMarker)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwOnFailure(result);
         // mapToTag gives a bottom-bar item for the marker and createHandler gives a separate
         // target. If both are non-null, the item wins and the target is ignored.
         OverviewItem item = OverviewKt.mapToTag(marker);
         Marker target = OverviewKt.createHandler(marker);
         if (item != null) {
            // Only chat markers mark the chats model as opened, and this happens before the
            // navigation below.
            if (marker instanceof ChatStateMarker) {
               deps.chatsModel().setOpened(true);
            }

            // Order: navigate, then launch a block carrying the item, then select the bottom-bar
            // tab.
            component.navigate(new HomeRouteAction(2));
            CoroutineContext2 defaultContext = Dispatchers.DEFAULT;
            // The block gets the component and the item and is started on the main dispatcher's
            // immediate variant.
            Coroutines.launchOn(MainDispatchers.main.immediate, new ContinuationBlock(component, item, null, 26));
            // Maps each of the five known items to its ActionBase tab. For example,
            // MarketItem.INSTANCE selects ActionBase.Market. Any other item throws
            // NoWhenBranchMatchedException, so the bar is not selected.
            ActionBase tab;
            if (item.equals(DashboardItem.INSTANCE)) {
               tab = ActionBase.Dashboard;
            } else if (item.equals(PortfolioItem.INSTANCE)) {
               tab = ActionBase.Portfolio;
            } else if (item.equals(MarketItem.INSTANCE)) {
               tab = ActionBase.Market;
            } else if (item.equals(TradersItem.INSTANCE)) {
               tab = ActionBase.Traders;
            } else {
               if (!item.equals(ChatsItem.INSTANCE)) {
                  throw new NoWhenBranchMatchedException();
               }

               tab = ActionBase.Chats;
            }

            deps.bottomBarController().select(tab);
         } else if (target != null) {
            // This runs only when there is no tab item, and it pushes a route that carries the
            // handler marker.
            component.navigate(new HomeRouteArgAction(3, target));
         }

         // Pending navigation is reset to null on every path that does not throw, including when
         // both item and target are null.
         deps.core.data.pendingNavigation().state.setValue(null);
         return Unit.INSTANCE;
      }
      case 3: {
         Otp otp = (Otp)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwOnFailure(result);
         // A null emission throws instead of showing anything.
         if (otp == null) {
            throw new NoWhenBranchMatchedException();
         }

         OverlayHost host = ((LifecycleOwnerWrapper)component.context).host;
         String code = otp.code;
         // The OTP code is wrapped as literal text and shown in a snackbar on the overlay host.
         StrRes text = new StrRes(code);
         host.show(new SnackbarContent(text, null, null, 62));
         return Unit.INSTANCE;
      }
      case 4: {
         MenuItem2 menuItem = (MenuItem2)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwOnFailure(result);
         // Registration exits through component.output with ResumeRegistration, locale sync starts
         // background work, and More, NewYearContest and Feedback navigate. Support and
         // GenericAction items are accepted with no effect, and any other item type throws.
         if (menuItem instanceof RegistrationMenuItem) {
            component.output.invoke(ExitAction.ResumeRegistration);
         } else if (menuItem instanceof SyncLocaleMenuItem) {
            LocaleSynchronizer synchronizer = component.deps.core.data.localeSynchronizer();
            // The sync is launched in the synchronizer's own scope, not in this collector, so it
            // runs on after this handler returns.
            Coroutines.launch(synchronizer.scope, null, null, new ActionContinuation(synchronizer, null, 28), 3);
         } else if (menuItem instanceof MoreMenuItem) {
            component.navigate(new HomeRouteAction(3));
         } else if (menuItem instanceof NewYearContestMenuItem) {
            component.navigate(new HomeRouteAction(4));
         } else if (menuItem instanceof FeedbackAction) {
            // Only Feedback passes the item itself into the route.
            component.navigate(new HomeRouteArgAction(4, menuItem));
         } else if (!(menuItem instanceof SupportMenuItem) && !(menuItem instanceof GenericAction)) {
            throw new NoWhenBranchMatchedException();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         AppComponent2 deps = component.deps;
         AuthReminderEvent reminder = (AuthReminderEvent)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwOnFailure(result);
         if (!(reminder instanceof AuthReminderEvent)) {
            throw new NoWhenBranchMatchedException();
         }

         // Order: navigate first, then mark the reminder as shown, then send an event on the
         // authenticator model's events channel.
         component.navigate(new HomeRouteAction(5));
         deps.googleAuthReminderMediator().markShown();
         ActionSender.send(deps.googleAuthenticatorModel().events, null, 3);
         return Unit.INSTANCE;
      }
      default: {
         Event event = (Event)this.argument;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultUtils.throwOnFailure(result);
         // Dispatches first on the event family and then on its subtype. In the QuateVel,
         // trader-details and detail families an unknown subtype throws. An event from none of the
         // six families is ignored and still returns Unit.
         if (event instanceof QuateVelEvent) {
            QuateVelEvent profileEvent = (QuateVelEvent)event;
            if (profileEvent instanceof QuateVelRequested) {
               component.navigate(new HomeRouteArgAction(1, profileEvent));
            } else {
               if (!(profileEvent instanceof QuateVelClosed)) {
                  throw new NoWhenBranchMatchedException();
               }

               component.navigate(new RouteAction(29));
            }
         } else if (event instanceof TraderDetailsAction) {
            TraderDetailsAction detailsAction = (TraderDetailsAction)event;
            // The two tab events switch tabs without pushing a route. The two request events build
            // a TraderRouteAction with 0 for trader details and 1 for instrument details.
            if (detailsAction instanceof OpenTradersTab) {
               component.selectTab(ActionBase.Traders);
            } else if (detailsAction instanceof OpenMarketTab) {
               component.selectTab(ActionBase.Market);
            } else if (detailsAction instanceof TraderDetailsClosed) {
               component.navigate(new HomeRouteAction(1));
            } else if (detailsAction instanceof TraderDetailsRequested) {
               component.navigate(new TraderRouteAction(detailsAction, 0));
            } else {
               if (!(detailsAction instanceof InstrumentDetailsRequested)) {
                  throw new NoWhenBranchMatchedException();
               }

               component.navigate(new TraderRouteAction(detailsAction, 1));
            }
         } else if (event instanceof ScreenEvent) {
            if (!((ScreenEvent)event instanceof ScreenEvent)) {
               throw new NoWhenBranchMatchedException();
            }

            component.navigate(new RouteAction(24));
         } else if (event instanceof DetailEvent) {
            DetailEvent detailEvent = (DetailEvent)event;
            if (detailEvent instanceof DetailRequested) {
               // A detail request pushes a route that carries the event, and DetailClosed
               // navigates without one.
               component.navigate(new HomeRouteArgAction(2, detailEvent));
            } else {
               if (!(detailEvent instanceof DetailClosed)) {
                  throw new NoWhenBranchMatchedException();
               }

               component.navigate(new HomeRouteAction(0));
            }
         } else if (event instanceof TraderRequest) {
            TraderRequest request = (TraderRequest)event;
            if (request instanceof TraderRequest) {
               // The request itself is passed into the route.
               component.navigate(new HomeRouteArgAction(0, request));
            }
         } else if (event instanceof FinancesRequested) {
            FinancesRequested finances = (FinancesRequested)event;
            if (!(finances instanceof FinancesRequested)) {
               throw new NoWhenBranchMatchedException();
            }

            // The finances event is forwarded as the argument of a ForwardLambda navigation.
            component.navigate(new ForwardLambda(finances, 1));
         }

         return Unit.INSTANCE;
      }
      }
   }
}
