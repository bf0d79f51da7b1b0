/*
 * Keeps the state that UserRepository.fetchUserJob needs to resume after suspending: on resumption
 * it stores the result, sets the label's sign bit and calls that method again with itself.
 */
package app.coroutines;

import jb0.z1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class JobContinuation extends ContinuationImpl {
    /**
     * z1_2 value saved across the suspension point.
     */
    public z1_2 L$0;
    public int label;
    public Object result;
    public final UserRepository this$0;

    public JobContinuation(UserRepository userRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = userRepository;
    }

    @org.jetbrains.annotations.Nullable
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchUserJob(this);
    }
}
