package app.flow;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Every method takes a continuation and returns Object, so each can suspend. FlowControllerImpl
 * ends invalidate, replaceItems, reset and dispatchStep by throwing InvalidateScriptException.
 */
public interface FlowController {

    /**
     * Updates the navigator state with the given result and invalidates the running script.
     */
    Object invalidate(Object newResult, ContinuationImpl continuation);

    /**
     * Keeps the first {@code step} results and nodes and appends the given items to the results.
     *
     * @param step  the number of entries to keep.
     * @param items the items to append.
     */
    Object replaceItems(int step, List items, ContinuationImpl continuation);

    /**
     * Advances the step and appends a node with the given content.
     *
     * @param content the next node content.
     * @param step    the number of nodes kept before the new node.
     */
    Object appendNode(k2.b_2 content, int step, Continuation continuation);

    /**
     * Resets the navigator state.
     */
    Object reset(ContinuationImpl continuation);

    /**
     * Moves the navigator back to the given step.
     *
     * @param item the step to go back to.
     */
    Object dispatchStep(int item, ContinuationImpl continuation);
}
