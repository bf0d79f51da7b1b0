/*
 * View model that drives three card stages, front, back and virtual, under one stageKey. The
 * constructor asks the factory for a DocumentUploadViewModel for each card and creates the
 * navigation intents that f exposes. b builds a state machine over the single UploadViewState
 * class. It sets the initial state and action, then registers transitions fed by the back intent,
 * repository.submitState, the confirm intent, the front stage's job, the merged back and virtual
 * jobs, repository.formState and repository.wallets. Finally it turns the builder into a
 * MachineFlow.
 */
package app.ui5;

import app.actions.ActionHandlerContinuation;
import app.actions.ActionSuspendLambda;
import app.actions3.AddWalletViewModel;
import app.attachment.DocumentUploadViewModel;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine.state.LambdaSwitch;
import app.coroutine2.MapUtils;
import app.document.CardBack;
import app.document.CardFront;
import app.document.CardVirtual;
import app.filters.ui.StateUpdateCoroutine;
import app.flow5.ContentLambda;
import app.form.ProviderFactory;
import app.lambda.ActionHandler;
import app.menu.Currency2;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.ProfitLossAdapter;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import jb0.u_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import s70.f0_2;
import s70.o0_2;

import java.util.LinkedHashMap;
import java.util.List;

import de.MviIntentHolder;

public final class StageScreenModel extends ViewModel {

    /**
     * Key shared by all three card stages and by the CardBack that ApplicationSentCoroutine sends.
     */
    public final String stageKey;

    /**
     * Source of the submitState, formState and wallets flows read by b and by
     * ApplicationSentCoroutine.
     */
    public final AddWalletViewModel repository;
    public final DocumentUploadViewModel primaryStage;
    public final DocumentUploadViewModel secondaryStage;
    public final DocumentUploadViewModel tertiaryStage;

    public final StageNavigationIntents navigation;

    public StageScreenModel(String stageKey, ContentLambda factory, AddWalletViewModel addWalletViewModel) {
        this.stageKey = stageKey;
        repository = addWalletViewModel;

        // All three children are built from the same stageKey, with the inherited a as the second
        // argument. Their collectorJob flows feed the transitions in b.
        primaryStage = (DocumentUploadViewModel) factory.invoke(new CardFront(stageKey), a);
        secondaryStage = (DocumentUploadViewModel) factory.invoke(new CardBack(stageKey), a);
        tertiaryStage = (DocumentUploadViewModel) factory.invoke(new CardVirtual(stageKey), a);

        // This single holder is the one that f returns and that b's property references read.
        navigation = new StageNavigationIntents();
    }

    @Override
    public final MachineFlow b() {
        // Every transition below is filed under this one KClass, so the machine has a single state
        // type.
        KClass kc = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UploadViewState.class);
        ScreenSpec builder = new ScreenSpec(kc);
        // The initial state is an UploadViewState of default parts, paired with an
        // ActionSuspendLambda bound to this model.
        builder.c = new Pair<>(new UploadViewState(Currency2.a, f0_2.a, SignupStepDone.a, o0_2.b()), new ActionSuspendLambda(this, null, 22));

        StateHolder request = new StateHolder(i(NavigateBackPropertyReference.INSTANCE));
        request.b = new StateUpdateLambda(3, null, 0);
        request.c = new ActionHandlerContinuation(this, null, 28);
        // Transitions are grouped per state class; the list is created on first use
        LinkedHashMap transitions = (LinkedHashMap) builder.d;
        Object requestTransitions = transitions.get(kc);
        ((List) (requestTransitions == null ? MapUtils.s(transitions, kc) : requestTransitions)).add(request);

        // Only a state update is set for submitState, with no action (c).
        StateHolder stateHolder = new StateHolder(ProfitLossAdapter.create(repository.submitState.a, false));
        stateHolder.b = new StateUpdateCoroutine(3, null, 11);
        Object stateTransitions = transitions.get(kc);
        ((List) (stateTransitions == null ? MapUtils.s(transitions, kc) : stateTransitions)).add(stateHolder);

        StateHolder selectStage = new StateHolder(i(SelectStagePropertyReference.INSTANCE));
        selectStage.b = new StateUpdateCoroutine(3, null, 12);
        selectStage.c = new ActionHandlerContinuation(this, null, 29);
        Object selectStageTransitions = transitions.get(kc);
        ((List) (selectStageTransitions == null ? MapUtils.s(transitions, kc) : selectStageTransitions)).add(selectStage);

        // The front stage's collectorJob feeds a transition whose action is
        // ApplicationSentCoroutine with label 0, which sends a CardBack for stageKey to
        // submitState.
        StateHolder depositProfit = new StateHolder(ProfitLossAdapter.create(primaryStage.collectorJob.a, false));
        depositProfit.b = new StateUpdateLambda(3, null, 1);
        depositProfit.c = new ApplicationSentCoroutine(this, null, 0);
        Object depositTransitions = transitions.get(kc);
        ((List) (depositTransitions == null ? MapUtils.s(transitions, kc) : depositTransitions)).add(depositProfit);

        // Either of the other two stages finishing reports the application as sent.
        jb0.e_2 flow2 = u_2.E(ProfitLossAdapter.create(secondaryStage.collectorJob.a, false), ProfitLossAdapter.create(tertiaryStage.collectorJob.a, false));

        // No state update is set, only the label 1 action, which builds the applicationSent
        // snackbar and requests formState with SkipCache.
        StateHolder errorProfit = new StateHolder(flow2);
        errorProfit.c = new ApplicationSentCoroutine(this, null, 1);
        Object errorTransitions = transitions.get(kc);
        ((List) (errorTransitions == null ? MapUtils.s(transitions, kc) : errorTransitions)).add(errorProfit);

        // formState is wired through HandlerRegistry.addSecondaryHandler rather than a
        // StateHolder, with this model captured in the ProviderFactory.
        HandlerRegistry.addSecondaryHandler(builder, repository.formState, new ActionHandler(13), new LambdaSwitch(2), new e4_2(new ProviderFactory(28, this)), 48);

        StateHolder statusProfit = new StateHolder(repository.wallets);
        statusProfit.b = new StateUpdateCoroutine(3, null, 10);
        Object statusTransitions = transitions.get(kc);
        ((List) (statusTransitions == null ? MapUtils.s(transitions, kc) : statusTransitions)).add(statusProfit);

        // b builds a new builder and graph on every call and caches nothing.
        MachineConfig graph = TransitionKt.buildTransitionGraph(builder);
        return new MachineFlow(graph);
    }

    @Override
    public final MviIntentHolder f() {
        return navigation;
    }

}
