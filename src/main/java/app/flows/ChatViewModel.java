/*
 * View model that builds its item list once from a RegistrationStatus and supplies a coroutine
 * scope taken from the AppComponent settings. On start it connects a mapped flow from the session
 * to a ChatLoadLambda through FlowOperator and u_2.B. retry delegates to the injected
 * ActionInvoker. The action handler is a single ComposeLambda created in the constructor.
 */
package app.flows;

import base.ComponentInfo;

import app.di7.AppComponent;

import form.ActionInvoker;

import kotlinx.coroutines.CoroutineScope;

import belvara.MappingFlow;

import app.navigation9.LifecycleOwnerWrapper;

import app.onboarding3.RegistrationStatus;

import app.screen.DispatchFunction;

import app.profile.settings.FlowOperator;

import state.InitialFlowState;

import app.trade.close.ComposeLambda;

import java.util.Collections;
import java.util.List;

import jb0.h1_2;
import jb0.u_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class ChatViewModel extends ComponentInfo {
    public final ComposeLambda actionHandler;
    public final DispatchFunction analytics;
    public final List items;
    public final ActionInvoker onRetry;
    public final AppComponent session;
    public final CoroutineScope scope;

    public ChatViewModel(RegistrationStatus registrationStatus, LifecycleOwnerWrapper lifecycleOwnerWrapper, AppComponent appComponent, ActionInvoker actionInvoker, DispatchFunction dispatchFunction) {
        super(lifecycleOwnerWrapper);
        this.session = appComponent;
        this.onRetry = actionInvoker;
        this.analytics = dispatchFunction;
        // The scope is captured once here and returned by getCoroutineScope, so every onStart
        // passes the same scope to u_2.B.
        this.scope = appComponent.getSettings();
        // Ordinal 0 yields one AuthStateFlow in its initial state and ordinal 1 one NoticeItem.
        // Any other ordinal throws NoWhenBranchMatchedException, so a new status value needs its
        // own branch here.
        int ordinal = registrationStatus.ordinal();
        List singletonList;
        if (ordinal != 0) {
            if (ordinal == 1) {
                singletonList = Collections.singletonList(NoticeItem.INSTANCE);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            singletonList = Collections.singletonList(new AuthStateFlow(InitialFlowState.INSTANCE));
        }
        // Collections.singletonList is immutable, so callers of getItems cannot add or remove
        // entries.
        this.items = singletonList;
        // Created last, after every field of this view model is assigned.
        this.actionHandler = new ComposeLambda(12, this);
    }

    @Override
    public final CoroutineScope getCoroutineScope() {
        return this.scope;
    }

    @Override
    public final void onStart() {
        // The superclass start logic runs before the flow chain is built, and each call builds a
        // new MappingFlow and FlowOperator.
        super.onStart();
        h1_2 flow = this.session.module.getFlowHolder().flow;
        MappingFlow mappingFlow = new MappingFlow(flow, 10);
        ChatLoadLambda chatLoadLambda = new ChatLoadLambda(this, null, 1);
        u_2.B(new FlowOperator(15, mappingFlow, chatLoadLambda), this.scope);
    }

    @Override
    public final void retry() {
        this.onRetry.invoke();
    }

    @Override
    public final Function2 getActionHandler() {
        return this.actionHandler;
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
