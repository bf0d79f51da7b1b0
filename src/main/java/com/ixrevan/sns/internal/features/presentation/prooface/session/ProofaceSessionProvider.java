/*
 * Supplies the parts a face session is built from, all bound to one scope, state flow, session id,
 * option and executor fixed at construction. The view model, state holder, stateful session and
 * idle session are new objects on each call. createFrameProcessor assembles the deepest chain,
 * pulling the face detector, repository and locator values out of the owning factory.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.core.common.ProcessingContext;
import com.ixrevan.sns.internal.features.data.model.prooface.FrameParams;
import com.ixrevan.sns.internal.features.data.network.prooface.ProofaceRequest;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.DelayedExecutor;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.OptionWrapper;

import app.coroutine.state.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class ProofaceSessionProvider implements ComponentHolder {

    @NotNull
    public final CoroutineScope scope;

    @NotNull
    public final Flow state;

    @NotNull
    public final ProofaceSessionFactory factory;

    @NotNull
    public final String sessionId;

    @NotNull
    public final CentOption centOption;

    @NotNull
    public final DelayedExecutor executor;

    public ProofaceSessionProvider(@NotNull CoroutineScope coroutineScope, @NotNull Flow flow, @NotNull ProofaceSessionFactory proofaceSessionFactory, @NotNull String sessionId, @NotNull CentOption centOption, @NotNull DelayedExecutor delayedExecutor) {
        this.scope = coroutineScope;
        this.state = flow;
        this.factory = proofaceSessionFactory;
        this.sessionId = sessionId;
        this.centOption = centOption;
        this.executor = delayedExecutor;
    }

    @Override
    public CardStatus createViewModel(@NotNull ProofaceSessionParams proofaceSessionParams) {
        // Each view model gets a fresh FrameColorExtractor, so its bitmap converter is not shared
        // with other view models.
        return new CardStatus(this.scope, proofaceSessionParams, this.state, new FrameColorExtractor(), new AboutModelCompanion());
    }

    @Override
    public CacheEntry createStateHolder() {
        return new CacheEntry();
    }

    @Override
    @NotNull
    public StatefulProofaceSession createStatefulSession() {
        return new StatefulProofaceSession();
    }

    @Override
    @NotNull
    public AmountLabelLambda createFrameProcessor(@NotNull ProofaceSessionParams proofaceSessionParams, @NotNull FrameParams frameParams) {
        // A new request is built for every processor and seeded with params.c(); the same value is
        // also passed to the encoder below.
        ProofaceRequest proofaceRequest = new ProofaceRequest();
        proofaceRequest.a(proofaceSessionParams.c());
        // The processor receives the scope, the executor shared by all processors of this
        // provider, and the factory's face detector. It also receives a ZalmeVikSettings built
        // from a new ProcessingContext, the factory's repository, and an encoder made of locator
        // C(), the request, session id, params.c(), option and a MetaTraderOption of locator A(),
        // p() and o(). Finally it receives frameParams, params.b(), an OptionWrapper around the
        // option, the option itself and the state flow.
        return new AmountLabelLambda(this.scope, this.executor, ProofaceSessionFactory.access$getFaceDetector$p(this.factory), new ZalmeVikSettings(this.scope, new ProcessingContext(), ProofaceSessionFactory.access$getRepository$p(this.factory), new ProofaceSessionEncoder(ProofaceSessionFactory.access$getConfig$p(this.factory).C(), proofaceRequest, this.sessionId, proofaceSessionParams.c(), this.centOption, new MetaTraderOption(ProofaceSessionFactory.access$getConfig$p(this.factory).A(), ProofaceSessionFactory.access$getConfig$p(this.factory).p(), ProofaceSessionFactory.access$getConfig$p(this.factory).o())), frameParams, proofaceSessionParams.b(), null, 64, null), new OptionWrapper(this.centOption), this.centOption, this.state);
    }

    @Override
    @NotNull
    public IdleProofaceSession createIdleSession() {
        // A new idle session is created on each call, and none of them keeps any state.
        return new IdleProofaceSession();
    }
}
