/*
 * View model for the partner screen. createState builds a ScreenSpec whose initial content comes
 * from the partner arguments, registers four StateHolders under the ContentLambdaTwo state type,
 * calls setupScreen, and turns the spec into a MachineFlow. Three of the holders react to
 * PartnerIntents (back, resend and contact support) through PartnerAction cases, and the fourth
 * follows the host's shared state flow.
 */
package app.partner2;

import account.ContentLoadStatus;
import account.DatedItem;

import app.analytics.AnalyticsTracker;

import app.ui2.TransitionKt;

import app.chart.flow.ReducerLambda;

import app.coroutine2.MapUtils;

import app.common.ScreenSpec;

import app.compose4.ActionRouter;
import app.compose4.ValueMapper;

import app.contest2.ContestIntentHandler;

import app.dashboard.StateUpdateLambda;

import app.details.BaseViewModel;
import app.details.NoOpViewModel;

import app.feature.SwitchedFlowCollector;

import app.login.DispatchFunction;

import app.menu.Currency2;
import app.menu.MenuActionListener;

import app.belvara.TaggedFlow;

import app.profile.FormViewModel;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import de.l;

import java.time.LocalDate;
import java.time.Period;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.u_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;

public final class PartnerViewModel extends NoOpViewModel {
   public final FormViewModel flowHost;
   public final MenuActionListener router;
   public final ContentLoadStatus partnerArgs;
   /**
    * Returned by getIntents; its factory fields are the ones the three Property references name.
    */
   public final PartnerIntents intents = new PartnerIntents();

   public PartnerViewModel(FormViewModel flowHost, AnalyticsTracker router, ContentLoadStatus partnerArgs) {
      super(flowHost.changePartnerForm);
      this.flowHost = flowHost;
      this.router = router;
      this.partnerArgs = partnerArgs;
   }

   @Override
   public final l getIntents() {
      return this.intents;
   }

   @Override
   public final MachineFlow createState() {
      KClass stateType = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentLambdaTwo.class);
      ScreenSpec spec = new ScreenSpec(stateType);

      // Holders are appended to lists in this map keyed by state type, and all four holders use
      // stateType.
      LinkedHashMap linkedHashMap2 = (LinkedHashMap) spec.bindings;

      ContentLoadStatus args = this.partnerArgs;

      // dated arguments count as expired once more than 30 days old
      boolean expired = false;
      if (args instanceof DatedItem) {
         LocalDate date = ((DatedItem) args).date();

         if (date != null) {
            LocalDate basicUpdateAt = LocalDate.now();

            Period amount = Period.ofDays(30);

            // expired is true only when args is a DatedItem with a non-null date and today
            // compares strictly greater than that date after L applies the 30-day Period; every
            // other case leaves it false.
            expired = basicUpdateAt.compareTo(date.L(amount)) > 0;
         }
      }

      // The initial content holds the arguments, the expired flag and two fixed values.
      ContentLambdaTwo content = new ContentLambdaTwo(args, f0_2.a, expired, Currency2.INSTANCE);

      ContestIntentHandler handler = new ContestIntentHandler(this, null, 26);

      spec.content = new Pair<>(content, handler);
      // Back intent, whose pendingState is case 1, which finishes the view model.
      StateHolder holder = new StateHolder(
              this.intentFlow(NavigateBackProperty.navigateBackProperty));

      holder.pendingState = new PartnerAction(this, null, 1);

      Object mapper = linkedHashMap2.get(stateType);

      // Falls back to MapUtils.getOrPut when the state type has no list yet, and later lookups
      // find the list created here.
      if (mapper == null) {
         mapper = MapUtils.getOrPut(linkedHashMap2, stateType);
      }

      List list = (List) mapper;
      list.add(holder);

      ValueMapper eventToFlowMapper = new ValueMapper(25);

      ActionRouter keyToUiMapper = new ActionRouter(8, this);

      // setupScreen runs after only the back holder is registered; the other three holders are
      // added to the same spec afterwards, before the graph is built.
      BaseViewModel.setupScreen(this, spec, new DispatchFunction(5), eventToFlowMapper, keyToUiMapper, null, null, null, null, 248);

      // This holder is driven by the host's dependencies.stateFlow tagged "partner", not by an
      // intent.
      StateHolder holder2 = new StateHolder(
              u_2.p(
                      new SwitchedFlowCollector(new TaggedFlow(this.flowHost.dependencies.stateFlow, "partner", 1), 9)));

      holder2.activeState = new StateUpdateLambda(3, null, 24);

      Object mapper3 = linkedHashMap2.get(stateType);

      if (mapper3 == null) {
         mapper3 = MapUtils.getOrPut(linkedHashMap2, stateType);
      }

      List list2 = (List) mapper3;
      list2.add(holder2);
      // Resend uses a ReducerLambda as its active state, then case 2 calls retry.
      StateHolder holder3 = new StateHolder(
              this.intentFlow(ResendProperty.resendProperty));

      holder3.activeState = new ReducerLambda(3, null, 19);

      holder3.pendingState = new PartnerAction(this, null, 2);

      Object mapper4 = linkedHashMap2.get(stateType);

      if (mapper4 == null) {
         mapper4 = MapUtils.getOrPut(linkedHashMap2, stateType);
      }

      List list3 = (List) mapper4;

      list3.add(holder3);
      // Contact support uses case 0, which navigates the router to SupportMenuItem.
      StateHolder holder4 = new StateHolder(
              this.intentFlow(ContactSupportProperty.contactSupportProperty));

      holder4.pendingState = new PartnerAction(this, null, 0);

      Object mapper5 = linkedHashMap2.get(stateType);

      if (mapper5 == null) {
         mapper5 = MapUtils.getOrPut(linkedHashMap2, stateType);
      }

      List list4 = (List) mapper5;
      list4.add(holder4);

      // The graph is built from the spec only after all four holders are in place.
      return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
   }
}
