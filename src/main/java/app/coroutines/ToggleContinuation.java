/*
 * Resumes UserRepository.refreshAbout after it suspends: it stores the incoming result, sets the
 * label's sign bit to mark a resumption and calls the method again with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class ToggleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserRepository this$0;

    public ToggleContinuation(UserRepository userRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = userRepository;
    }

    @org.jetbrains.annotations.Nullable
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // No boolean is saved in this continuation, so every resumption passes false.
        return this.this$0.refreshAbout(false, this);
    }
}
