package room.creation;

import continuations.CoroutineContinuation;

import coroutines.SuspendingLambda;

import functions.ComposableContent;

import intrinsics.CoroutineMarkers;

import kotlin.Unit;
import kotlin.text.v_2;

import results.ResultUtils;

import app.common.model.ChartData;

/**
 * Lambda function implementation that truncates text content in RoomViewState.
 * This class handles truncating text to specific character limits based on the variant.
 */
public final class TruncateTextLambda extends SuspendingLambda implements ComposableContent {
    // Lambda variant type (0 for room description, any other value for room name)
    public final int variant;

    // Text content to be truncated
    public ChartData text;

    // Room view state containing the text to be truncated
    public RoomViewState state;

    /**
     * Constructor for the lambda function
     * 
     * @param argCount The number of function arguments
     * @param continuation Coroutine continuation
     * @param variant Type of truncation to perform (0 for description, otherwise name)
     */
    public TruncateTextLambda(int argCount, CoroutineContinuation continuation, int variant) {
        // The arity is always 3: state, text and continuation.
        super(argCount, continuation);
        this.variant = variant;
    }

    /**
     * Invokes the lambda function with the given arguments
     */
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // Each call builds a fresh instance on the caller's continuation. The reducer held by a
        // handler is therefore never reused between calls. Any non-zero variant is normalised to
        // 1.
        if (variant != 0) {
            // For room name truncation (variant = 1)
            TruncateTextLambda lambda = new TruncateTextLambda(3, (CoroutineContinuation) arg3, 1);
            lambda.state = (RoomViewState) arg1;
            lambda.text = (ChartData) arg2;
            return lambda.invokeSuspend(Unit.a);
        }
        else {
            // For room description truncation (variant = 0)
            TruncateTextLambda lambda = new TruncateTextLambda(3, (CoroutineContinuation) arg3, 0);
            lambda.state = (RoomViewState) arg1;
            lambda.text = (ChartData) arg2;
            return lambda.invokeSuspend(Unit.a);
        }
    }

    /**
     * Executes the lambda function's suspend logic
     */
    @Override
    public Object invokeSuspend(Object result) {
        Object finalState;

        // Only variant 0 takes the description branch with the 150-char limit. Variant 1, or any
        // other value, takes the 30-char title branch.
        switch (variant) {
            case 0:
                // Truncate room description to 150 characters
                // First store the current state and text
                finalState = state;
                // The length is counted in UTF-16 chars of the annotated text. A 150-char
                // description is returned unchanged, while a 151-char one goes through
                // ChartData.copy. In the copy call, the description sits in the third slot after
                // the state, matching its place after host in the RoomViewState constructor.
                ChartData description = text;

                // Get the coroutine suspended marker
                CoroutineMarkers marker = CoroutineMarkers.COROUTINE_SUSPENDED;

                // Rethrow if the result is a failure
                ResultUtils.throwOnFailure(result);

                // Create a copy of the state with truncated description
                return RoomViewState.copy(
                    (RoomViewState) finalState,
                    null,
                    false,

                    // Take only the first 150 characters if the text is longer
                    description.annotatedText.text.length() > 150
                    ? ChartData.copy(description,
                        v_2.f0(
                            150,                          // Maximum length
                            description.annotatedText.text),
                        0L,
                        6)
                    : description,

                    null,
                    false,
                    false,
                    119
                );

            // The capped title goes in the first slot after the state, where the description
            // branch passes null. Putting it in the third slot would overwrite the description
            // instead.
            default:
                // Truncate room title to 30 characters
                // First store the current state and text
                finalState = state;
                ChartData title = text;

                // Get the coroutine suspended marker
                CoroutineMarkers suspendMarker = CoroutineMarkers.COROUTINE_SUSPENDED;

                // Rethrow if the result is a failure
                ResultUtils.throwOnFailure(result);

                // Create a copy of the state with truncated title
                return RoomViewState.copy(
                    (RoomViewState) finalState,

                    // Take only the first 30 characters if the text is longer
                    title.annotatedText.text.length() > 30
                    ? ChartData.copy(title,
                        v_2.f0(
                            30,                           // Maximum length
                            title.annotatedText.text),
                        0L,
                        6)
                    : title,

                    false,
                    null,
                    null,
                    false,
                    false,
                    121
                );
        }
    }
}
