/*
 * Keeps the state that UserRepository.checkEquityAmount needs to resume after suspending: on
 * resumption it records the incoming result, flags the label's sign bit and calls that method
 * again with itself.
 */
package app.coroutines;

import java.math.BigDecimal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class AmountContinuation extends ContinuationImpl {
    /**
     * BigDecimal value saved across the suspension point.
     */
    public BigDecimal L$0;
    public int label;
    public Object result;
    public final UserRepository this$0;

    public AmountContinuation(UserRepository userRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = userRepository;
    }

    @org.jetbrains.annotations.Nullable
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkEquityAmount(this);
    }
}
