/*
 * Runs one of three rooms actions as a suspend lambda, chosen by actionId: 0 emits the
 * AboutModelCompanion effect, 1 calls finish on the view model, and any other id emits the
 * BarCompanion effect. RoomsViewModel registers id 1 for navigateBack, 2 for createRoom and 0 for
 * openRoomSearch.
 */
package app.rooms2;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RoomsActionLambda extends SuspendLambda implements m_2 {
    public final int actionId;
    public final RoomsViewModel scope;

    public RoomsActionLambda(RoomsViewModel roomsViewModel, Continuation continuation, int i) {
        super(4, continuation);
        this.actionId = i;
        this.scope = roomsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.actionId;
        ChatsState oldState = (ChatsState) obj;
        ChatsState newState = (ChatsState) obj2;
        Unit unit = (Unit) obj3;
        Continuation continuation = (Continuation) obj4;
        switch (i) {
            case 0:
                return new RoomsActionLambda(this.scope, continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new RoomsActionLambda(this.scope, continuation, 1).invokeSuspend(Unit.INSTANCE);
            default:
                return new RoomsActionLambda(this.scope, continuation, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.actionId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        RoomsViewModel roomsViewModel = this.scope;
        switch (i) {
            case 0:
                // Rethrows if the resume value is a failed Result. No branch suspends, so each one
                // finishes with Unit in a single step.
                ResultKt.throwOnFailure(obj);
                roomsViewModel.emitEffect(AboutModelCompanion.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                roomsViewModel.finish();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                roomsViewModel.emitEffect(BarCompanion.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
