package room.creation;

import continuations.CoroutineContinuation;

import coroutines.SuspendingLambda;

import functions.QuadFunction;

import intrinsics.CoroutineMarkers;

import kotlin.Unit;

import results.ResultUtils;

/**
 * One class serves two effects selected by variant. Variant 0 navigates back; any other value
 * opens the picker on room.store.
 */
public final class RoomEffectLambda extends SuspendingLambda implements QuadFunction {
    public final int variant;
    public final RoomViewModel room;

    public RoomEffectLambda(RoomViewModel room, CoroutineContinuation continuation, int variant) {
        // The arity is fixed at 4 to match QuadFunction: two states, the error and the
        // continuation.
        super(4, continuation);
        this.variant = variant;
        this.room = room;
    }

    @Override
    public final Object invoke(Object state1, Object state2, Object error, Object continuation) {
        int variant = this.variant;
        RoomViewModel room = this.room;

        // Every call gets a new instance on the caller's continuation, with room carried over. A
        // non-zero variant becomes 1.
        switch (variant) {
            case 0:
                return new RoomEffectLambda(room, (CoroutineContinuation) continuation, 0).invokeSuspend(Unit.a);
            default:
                return new RoomEffectLambda(room, (CoroutineContinuation) continuation, 1).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        RoomViewModel room = this.room;

        // Both branches finish without suspending and return Unit after their single call.
        switch (variant) {
            case 0:
                // Get the coroutine suspended marker
                CoroutineMarkers suspendMarker = CoroutineMarkers.COROUTINE_SUSPENDED;

                // Rethrow if the result is a failure
                ResultUtils.throwOnFailure(result);

                // Leave the screen
                room.navigateBack();

                // Return Unit as signal of task completion
                return Unit.a;

            default:
                // Get the coroutine suspended marker
                CoroutineMarkers coroutineSuspendMarker = CoroutineMarkers.COROUTINE_SUSPENDED;

                // Rethrow if the result is a failure
                ResultUtils.throwOnFailure(result);

                // Open the picker for the room avatar
                room.store.openPicker();

                // Return Unit as signal of task completion
                return Unit.a;
        }
    }
}
