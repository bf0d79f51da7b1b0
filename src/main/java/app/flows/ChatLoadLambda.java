/*
 * Suspend lambda bound to a ChatViewModel that runs to completion without ever suspending. invoke
 * builds a fresh copy through create with the caller's continuation and runs invokeSuspend on it.
 * Kind 0 then calls onStart on the view model, and any other kind calls applyPolicy with a new
 * RetryPolicy(29). ChatViewModel.onStart builds a kind-1 instance.
 */
package app.flows;

import kotlinx.coroutines.CoroutineScope;

import app.menu.SupportMenuItem;

import retry.RetryPolicy;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatLoadLambda(ChatViewModel chatViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ChatLoadLambda(this.viewModel, continuation, 0);
            default:
                return new ChatLoadLambda(this.viewModel, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a CoroutineScope as first argument and other kinds a
                // SupportMenuItem. A wrong type throws ClassCastException, even though the value
                // is not used afterwards.
                return ((ChatLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ChatLoadLambda) create((SupportMenuItem) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ChatViewModel chatViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result, before any call on the view
                // model.
                ResultKt.throwOnFailure(obj);
                chatViewModel.onStart();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                chatViewModel.applyPolicy(new RetryPolicy(29));
                return Unit.INSTANCE;
        }
    }
}
