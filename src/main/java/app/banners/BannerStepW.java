/*
 * Resume state for a suspending ProfileRepositoryImpl.fetchFormEight call: the repository, the
 * value delivered on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepW extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepW(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag a resumption, then calls fetchFormEight again and
        // returns its result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormEight(this);
    }
}
