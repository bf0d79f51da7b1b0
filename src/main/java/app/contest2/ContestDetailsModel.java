/*
 * View model that wires the contest details screen into a state machine. buildMachine describes an
 * initial ContestViewState, then adds one binding per intent or repository flow, each carrying an
 * effect, a reducer or both, and finally turns that description into a MachineFlow. The repository
 * supplies the contest, participants, results, data and actions flows, and the ContestActions
 * created in the constructor is what getIntentHolder returns. Every FlowBinding is filed under the
 * single ContestViewState class, so all of them share one list in registration order.
 */
package app.contest2;

import app.cabinet.application.ActionDispatcher;
import app.chat5.WidgetReducerLambda;
import app.common.ScreenSpec;
import app.copier.CopierEffects;
import app.coroutine.ViewModel;
import app.menu.Currency2;
import app.tasks2.ContestDataSource;
import app.transitions.FlowBinding;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.ui.compose2.EmptyAction;
import app.ui2.TransitionKt;

import binder.IntentBinder;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lists.EmptyList;

import mapper.DefaultMapper;

import lorlato.HandlerRegistry;

import mvi.MviIntentHolder;

import kotlin.jvm.internal.Reflection;

import app.coroutine2.MapUtils;

public final class ContestDetailsModel extends ViewModel {

   public final ContestDataSource repository;
   public final ContestActions actions;

   public ContestDetailsModel(ContestDataSource repository) {
      this.repository = repository;
      // Created once per model, so every getIntentHolder call returns the same holder.
      this.actions = new ContestActions();
   }

   @Override
   public final MachineFlow buildMachine() {
      KClass stateClass;
      // stateClass is assigned inside the constructor argument and then reused as the key for
      // every binding list below.
      ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(ContestViewState.class));
      // The machine starts on ContestPage.ContestDetails with empty lists, one false flag and
      // nulls elsewhere. This state is paired with a ContestIntentHandler for this model.
      spec.initial = new Pair<>(
              new ContestViewState(
                      Currency2.INSTANCE,
                      Currency2.INSTANCE,
                      EmptyAction.INSTANCE,
                      null,
                      ContestPage.ContestDetails,
                      null,
                      EmptyList.INSTANCE,
                      null,
                      null,
                      false,
                      null,
                      null,
                      EmptyList.INSTANCE,
                      null
              ),
              new ContestIntentHandler(this, null, 0)
      );

      FlowBinding refresh = new FlowBinding(this.intentFlow(RefreshProperty.instance));
      refresh.effect = new EffectCoroutine(this, null, 2);
      // bindings are grouped by the state class they belong to
      LinkedHashMap bindings = (LinkedHashMap) spec.bindings;
      // This is a get-or-create step. The first lookup finds nothing, so MapUtils.putNewList
      // supplies the list that this binding and every later one is appended to. Later lookups
      // return that same list, which keeps the bindings in the order written here.
      Object refreshList = bindings.get(stateClass);
      ((Collection) (List) (refreshList == null ? MapUtils.putNewList(bindings, stateClass) : refreshList)).add(refresh);

      FlowBinding navigateBack = new FlowBinding(this.intentFlow(NavigateBackProperty.instance));
      navigateBack.effect = new EffectCoroutine(this, null, 3);
      // Besides its effect, navigating back also updates state through RatingStateCoroutine with
      // variant 2; the two rating intents use the same type with variants 0 and 1.
      navigateBack.reducer = new RatingStateCoroutine(3, null, 2);
      Object navigateBackList = bindings.get(stateClass);
      ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(bindings, stateClass) : navigateBackList)).add(navigateBack);

      // Repository flows get only a reducer and no effect, so what they emit goes straight into
      // state.
      FlowBinding contest = new FlowBinding(this.repository.contestFlow);
      contest.reducer = new WidgetReducerLambda(3, null, 15);
      Object contestList = bindings.get(stateClass);
      ((Collection) (List) (contestList == null ? MapUtils.putNewList(bindings, stateClass) : contestList)).add(contest);

      FlowBinding participants = new FlowBinding(this.repository.participantsFlow);
      // Participants and results (below) share MergeUserDataCoroutine, told apart by its last
      // argument: 1 here and 0 there.
      participants.reducer = new MergeUserDataCoroutine(3, null, 1);
      Object participantsList = bindings.get(stateClass);
      ((Collection) (List) (participantsList == null ? MapUtils.putNewList(bindings, stateClass) : participantsList)).add(participants);

      FlowBinding openConditions = new FlowBinding(this.intentFlow(OpenConditionsProperty.instance));
      openConditions.effect = new EffectCoroutine(this, null, 4);
      Object openConditionsList = bindings.get(stateClass);
      ((Collection) (List) (openConditionsList == null ? MapUtils.putNewList(bindings, stateClass) : openConditionsList)).add(openConditions);

      FlowBinding requestNextPage = new FlowBinding(this.intentFlow(RequestNextPageReference.requestNextPage));
      // Paging and both rating intents run a ToggleLoadingCoroutine effect, each with its own
      // final argument from 0 to 2.
      requestNextPage.effect = new ToggleLoadingCoroutine(this, null, 0);
      Object requestNextPageList = bindings.get(stateClass);
      ((Collection) (List) (requestNextPageList == null ? MapUtils.putNewList(bindings, stateClass) : requestNextPageList)).add(requestNextPage);

      FlowBinding openCurrentRating = new FlowBinding(this.intentFlow(OpenCurrentRatingReference.openCurrentRating));
      openCurrentRating.effect = new ToggleLoadingCoroutine(this, null, 1);
      openCurrentRating.reducer = new RatingStateCoroutine(3, null, 0);
      Object openCurrentRatingList = bindings.get(stateClass);
      ((Collection) (List) (openCurrentRatingList == null ? MapUtils.putNewList(bindings, stateClass) : openCurrentRatingList)).add(openCurrentRating);

      FlowBinding openPreviousRating = new FlowBinding(this.intentFlow(OpenPreviousRatingReference.openPreviousRating));
      openPreviousRating.effect = new ToggleLoadingCoroutine(this, null, 2);
      openPreviousRating.reducer = new RatingStateCoroutine(3, null, 1);
      Object openPreviousRatingList = bindings.get(stateClass);
      ((Collection) (List) (openPreviousRatingList == null ? MapUtils.putNewList(bindings, stateClass) : openPreviousRatingList)).add(openPreviousRating);

      FlowBinding results = new FlowBinding(this.repository.resultsFlow);
      results.reducer = new MergeUserDataCoroutine(3, null, 0);
      Object resultsList = bindings.get(stateClass);
      ((Collection) (List) (resultsList == null ? MapUtils.putNewList(bindings, stateClass) : resultsList)).add(results);

      FlowBinding openApplication = new FlowBinding(this.intentFlow(OpenApplicationReference.openApplication));
      openApplication.effect = new EffectCoroutine(this, null, 0);
      Object openApplicationList = bindings.get(stateClass);
      ((Collection) (List) (openApplicationList == null ? MapUtils.putNewList(bindings, stateClass) : openApplicationList)).add(openApplication);

      FlowBinding openMyRating = new FlowBinding(this.intentFlow(OpenMyRatingReference.openMyRating));
      openMyRating.effect = new EffectCoroutine(this, null, 1);
      Object openMyRatingList = bindings.get(stateClass);
      ((Collection) (List) (openMyRatingList == null ? MapUtils.putNewList(bindings, stateClass) : openMyRatingList)).add(openMyRating);

      FlowBinding openParticipantDetails = new FlowBinding(this.intentFlow(OpenParticipantDetailsProperty.instance));
      // Opening participant details is the only binding whose effect is a CopierEffects.
      openParticipantDetails.effect = new CopierEffects(this, null, 2);
      Object openParticipantDetailsList = bindings.get(stateClass);
      ((Collection) (List) (openParticipantDetailsList == null ? MapUtils.putNewList(bindings, stateClass) : openParticipantDetailsList)).add(openParticipantDetails);

      // The data flow is bound through IntentBinder rather than a FlowBinding, with two
      // StateReducerLambda variants, 0 and 1.
      IntentBinder.bind$default(
              spec,
              this.repository.dataFlow,
              null,
              new StateReducerLambda(0, (byte) 0),
              null,
              new StateReducerLambda(1, (byte) 0),
              null,
              null,
              106
      );

      // actionsFlow is bound twice: here with StateReducerLambda variant 2, and again below as a
      // primary handler.
      IntentBinder.bind$default(
              spec,
              this.repository.actionsFlow,
              null,
              null,
              null,
              new StateReducerLambda(2, (byte) 0),
              null,
              null,
              110
      );

      // The primary handler maps actions with DefaultMapper(11) and reduces with
      // StateReducerLambda variant 3. It also receives an ActionDispatcher holding this model,
      // wrapped in e4_2.
      HandlerRegistry.addPrimaryHandler$default(
              spec,
              this.repository.actionsFlow,
              new DefaultMapper(11),
              new StateReducerLambda(3, (byte) 0),
              new e4_2(new ActionDispatcher(26, this)),
              48
      );

      // This runs last, after every binding and handler has been added, so the transition graph is
      // built from the full spec.
      MachineConfig config = TransitionKt.buildTransitionGraph(spec);
      return new MachineFlow(config);
   }

   @Override
   public final MviIntentHolder getIntentHolder() {
      // Returns the stored field and never a new holder.
      return this.actions;
   }
}
