package app.flow;

import app.account.flow.ActionDispatcher;
import app.coroutine.ResultWrapper;
import app.coroutine.state.ContinuationBlock;
import app.feature.SwitchedFlowCollector;
import app.flowutil.FlowUtilsKt;
import com.garmetor.core.ui.flow.InvalidateScriptException;
import java.util.Collection;
import java.util.List;
import jb0.z1_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import s70.d0_2;

/**
 * Applies flow state changes to a {@link BackstackNavigator}.
 */
public final class FlowControllerImpl implements FlowController {

    /**
     * Holds no state of its own; every change goes through machine.state.
     */
    public final BackstackNavigator machine;

    public FlowControllerImpl(BackstackNavigator machine) {
        this.machine = machine;
    }

    /**
     * Updates the navigator state with the given result and invalidates the running script.
     */
    @Override
    public final Object invalidate(Object newResult, ContinuationImpl continuation) {
        ActionDispatcher update = new ActionDispatcher(13, newResult);
        z1_2 stateFlow = this.machine.state;
        // Retries with a freshly read value until n accepts the update, so a concurrent change is
        // recomputed, not overwritten.
        while (true) {
            Object value = stateFlow.getValue();
            if (stateFlow.n(value, update.invoke(value))) {
                break;
            }
        }
        // Always throws after the update and never returns normally; callers must expect
        // InvalidateScriptException.
        throw InvalidateScriptException.INSTANCE;
    }

    /**
     * Keeps the first {@code step} results and nodes and appends the given items to the results.
     *
     * @param step  the number of entries to keep.
     * @param items the items to append.
     */
    @Override
    public final Object replaceItems(int step, List items, ContinuationImpl continuation) {
        z1_2 stateFlow = this.machine.state;
        while (true) {
            Object value = stateFlow.getValue();
            Backstack state = (Backstack) value;
            // newState is rebuilt from the value read in this attempt, so a retry sees the latest
            // results and nodes.
            Backstack newState = Backstack.copy$default(state, 0, d0_2.X((Collection) d0_2.B(step, state.results), (Iterable) items), d0_2.B(step, state.nodes), 1);
            if (stateFlow.n(value, newState)) {
                break;
            }
        }
        // Throws unconditionally after the update, like invalidate.
        throw InvalidateScriptException.INSTANCE;
    }

    /**
     * Advances the step and appends a node with the given content. Returns the current result if
     * one is set, otherwise collects the state flow.
     *
     * @param content the next node content.
     * @param step    the number of nodes kept before the new node.
     */
    @Override
    public final Object appendNode(k2.b_2 content, int step, Continuation continuation) {
        // Create the node for the next step
        BackstackNavigator navigator = this.machine;
        z1_2 stateFlow = navigator.state;
        // Taken from the step before the increment below, e.g. a step of 2 gives nodeStep 3.
        int nodeStep = ((Backstack) stateFlow.getValue()).step + 1;
        FlowNode node = new FlowNode(nodeStep, content);

        // Save the previous node.
        FlowNode previousNode = (FlowNode) d0_2.P(((Backstack) stateFlow.getValue()).nodes);

        // Increment the step
        while (true) {
            // Each attempt adds one to the step read in that attempt, so a concurrent increment is
            // not lost.
            Object value = stateFlow.getValue();
            Backstack state = (Backstack) value;
            if (stateFlow.n(value, Backstack.copy$default(state, state.step + 1, null, null, 6))) {
                break;
            }
        }

        // Check if the current result is null.
        ResultWrapper currentResult = ((Backstack) stateFlow.getValue()).currentResult;
        // With no current result the node may be pushed, and the return value comes from the flow
        // built below.
        if (currentResult == null) {

            // Check if the last node is not already present
            if (previousNode == null || previousNode.flowStep != nodeStep) {

                // Trigger transition
                Transition transition = new Transition(previousNode, node, Direction.Forward);
                // Skipped when the previous node already has nodeStep, so re-running a step adds
                // no duplicate. The transition is queued before the node list changes.
                navigator.transitions.offer(transition);

                // Push this node.
                while (true) {
                    Object value = stateFlow.getValue();
                    Backstack state = (Backstack) value;
                    Backstack newState = Backstack.copy$default(state, 0, null, d0_2.Y((Collection) d0_2.B(step, state.nodes), node), 3);
                    if (stateFlow.n(value, newState)) {
                        break;
                    }
                }
            }

            // Otherwise collect the state flow
            jb0.i_2 flow = FlowUtilsKt.flatTransform(stateFlow, new ContinuationBlock(node, null, 3));
            // Reached whether or not the node was pushed; the flow is built around the new node.
            return jb0.u_2.w(new SwitchedFlowCollector(flow, 1), continuation);
        }

        // Check the current node count
        if (((Backstack) stateFlow.getValue()).nodes.size() == nodeStep) {

            // Push this node.
            while (true) {
                // Runs only when the node count equals nodeStep; otherwise the nodes stay
                // unchanged and the result is returned.
                Object value = stateFlow.getValue();
                Backstack state = (Backstack) value;
                Backstack newState = Backstack.copy$default(state, 0, null, d0_2.Y((Collection) state.nodes, node), 3);
                if (stateFlow.n(value, newState)) {
                    break;
                }
            }
            // Return current result
            return currentResult;
        }

        // Return current result
        return currentResult;
    }

    /**
     * Resets the navigator state.
     */
    @Override
    public final Object reset(ContinuationImpl continuation) {
        z1_2 stateFlow = this.machine.state;
        while (true) {
            Object value = stateFlow.getValue();
            Backstack state = (Backstack) value;
            // Ignores the value read: any current state is replaced by the same fresh Backstack.
            if (stateFlow.n(value, new Backstack(7, null))) {
                break;
            }
        }
        throw InvalidateScriptException.INSTANCE;
    }

    /**
     * Moves the navigator back to the given step.
     *
     * @param item the step to go back to.
     */
    @Override
    public final Object dispatchStep(int item, ContinuationImpl continuation) {
        // goBack runs first; the exception always follows, so this method never returns normally.
        this.machine.goBack(item);
        throw InvalidateScriptException.INSTANCE;
    }
}
