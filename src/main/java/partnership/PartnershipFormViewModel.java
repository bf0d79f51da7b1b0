/*
 * View model for a partnership agreement form, built on ComponentInfo with the given coroutine
 * scope. The constructor derives four flows: one from the user repository and three from the
 * BringFriendViewModel's state, filter and analytics preferences, wrapping some in
 * SwitchedFlowCollector. It then creates a list loader and a screen loader from dispatch lambdas
 * given this instance. Last, it binds one action pairing the repository's
 * readPartnershipAgreementForm and submitPartnershipAgreementForm methods.
 */
package partnership;

import app.ui2.ViewModelBinder;

import app.calendar.jobs.DispatchLambda;

import app.lifecycle.ComponentInfo;

import app.screen.DispatchFunction;

import app.coroutine.state.CoroutineScope;

import app.flow.Flow;
import app.flow.FlowUtils;
import app.flow.MutableStateFlow;

import app.flow2.BringFriendViewModel;

import app.loader.ListLoader;
import app.loader.ScreenLoader;

import app.politics.PoliticalExposureViewModel;

import app.feature.SwitchedFlowCollector;

import app.coroutines.UserRepository;

import app.flow9.PreferenceStore;

import app.feedback.DispatchReference;

import app.coroutine.BranchingSuspendLambda;

public final class PartnershipFormViewModel extends ComponentInfo {
    public final BringFriendViewModel repository;

    public final Flow formState;

    public final Flow submitState;

    public final Flow loadingState;

    public final Flow errorState;

    public final ListLoader formStateFlow;

    public final ScreenLoader eventFlow;

    public final PoliticalExposureViewModel agreementAction;

    public PartnershipFormViewModel(BringFriendViewModel repository, UserRepository userRepository, CoroutineScope coroutineScope) {

        super(coroutineScope);

        this.repository = repository;

        SwitchedFlowCollector userFlow = userRepository.getUserFlow();

        this.formState = FlowUtils.asFlow(new SwitchedFlowCollector(userFlow, 9));

        MutableStateFlow bringFriendState = repository.bringFriendState;

        this.submitState = FlowUtils.asFlow(new SwitchedFlowCollector(bringFriendState, 9));

        // The filter is exposed as is, without a SwitchedFlowCollector wrapper.
        this.loadingState = FlowUtils.asFlow(repository.filter);

        Flow preferencesFlow = ((PreferenceStore) repository.analytics).preferencesFlow;

        // Preferences pass through two SwitchedFlowCollector layers, built with 10 and then 9,
        // before becoming errorState.
        SwitchedFlowCollector mappedPreferences = new SwitchedFlowCollector(preferencesFlow, 10);

        this.errorState = FlowUtils.asFlow(new SwitchedFlowCollector(mappedPreferences, 9));

        this.formStateFlow = ComponentInfo.createListLoader(this, new DispatchLambda(this, null, 5));

        this.eventFlow = ComponentInfo.createScreenLoader(this, new BranchingSuspendLambda(this, null, 24));

        // The method references carry the repository methods' JVM signatures. Read takes only a
        // continuation, while submit takes a Form plus a continuation.
        this.agreementAction = ViewModelBinder.bind(this, new DispatchReference(1, repository, BringFriendViewModel.class, "readPartnershipAgreementForm", "readPartnershipAgreementForm(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 17), new DispatchFunction(2, repository, BringFriendViewModel.class, "submitPartnershipAgreementForm", "submitPartnershipAgreementForm(Lcom/garmetor/common/feature/form/domain/entity/Form;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 15));
    }
}
