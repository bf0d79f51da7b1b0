/*
 * Holds the resume state for FlowKt.runTerminalStep. Resuming saves the value, sets the top bit of
 * stateBits, keeps the lower bits, and re-enters runTerminalStep with null and itself.
 */
package app.flow3;

import app.state2.DelegatingStore;

public final class StepContinuationO extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DelegatingStore receiver;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.stateBits |= Integer.MIN_VALUE;
        return FlowKt.runTerminalStep(null, this);
    }

    public StepContinuationO(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
