/*
 * Three four-argument suspend effects, picked by $r8$classId, that act on different view models
 * with one long id taken from the third argument. Id 0 sends NavigateToTrader from a
 * TradeViewModel. Id 1 selects the user as the trader in a CopyingViewModel's repository. Id 2
 * selects a chat room target on a RoomViewModel and then sends CreatedRoomId. invoke casts
 * receiver to the type its id needs, so an id paired with the wrong view model throws
 * ClassCastException.
 */
package app.globalsearch;

import app.chat3.ChatTargetType;

import app.ralvovo.CopyingViewModel;

import app.coroutine.ViewModel;

import cache.model.RoomId;

import cache.model.UserId;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import results.ResultUtils;

import room.creation.CreatedRoomId;

import room.creation.RoomViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectItemContinuation extends SuspendLambda implements QuadFunction {
    /**
     * Raw long taken from a UserId for ids 0 and 1, or from a RoomId for id 2; id 1 wraps it back
     * into a UserId.
     */
    public long itemId;
    public final int $r8$classId;
    /**
     * Typed as the common ViewModel base because the three ids serve different subclasses.
     */
    public final ViewModel receiver;

    public SelectItemContinuation(ViewModel viewModel, Continuation continuation, int classId) {
        super(4, continuation);
        this.$r8$classId = classId;
        this.receiver = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.$r8$classId) {
            case 0: {
                long userId = ((UserId) p3).value;
                SelectItemContinuation continuation = new SelectItemContinuation((TradeViewModel) this.receiver, (Continuation) p4, 0);
                continuation.itemId = userId;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                long userId = ((UserId) p3).value;
                SelectItemContinuation continuation = new SelectItemContinuation((CopyingViewModel) this.receiver, (Continuation) p4, 1);
                continuation.itemId = userId;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long roomId = ((RoomId) p3).value;
                SelectItemContinuation continuation = new SelectItemContinuation((RoomViewModel) this.receiver, (Continuation) p4, 2);
                continuation.itemId = roomId;
                return continuation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                TradeViewModel tradeViewModel = (TradeViewModel) this.receiver;
                // Used for the selectTrader intent in TradeViewModel.graph; no state changes here.
                tradeViewModel.sendEvent(new NavigateToTrader(this.itemId));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                CopyingViewModel copyingViewModel = (CopyingViewModel) this.receiver;
                // The user id travels as a long in itemId and is rewrapped here to select the
                // trader.
                copyingViewModel.repository.selectedTrader.select(new UserId(this.itemId));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure($result);
                RoomViewModel roomViewModel = (RoomViewModel) this.receiver;
                // The room is selected as a ChatTargetType.Room target first, and the event sent
                // next carries the same id.
                roomViewModel.deps.selectTarget(this.itemId, ChatTargetType.Room);
                roomViewModel.sendEvent(new CreatedRoomId(this.itemId));
                return Unit.INSTANCE;
        }
    }
}
