/*
 * Resume state for a suspending ProfileRepositoryImpl.observeFormState call: the repository, the
 * value handed back on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepR extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepR(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label's sign bit flags a resumption; observeFormState is re-entered and its
        // result passed straight up.
        this.label |= Integer.MIN_VALUE;
        return this.repository.observeFormState(this);
    }
}
