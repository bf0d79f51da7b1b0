/*
 * Resume state for ProfileRepositoryImpl.fetchFormFour, keeping the repository, the last resumed
 * value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepO extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepO(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in the sign bit of label, then calls fetchFormFour again and returns
        // its result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormFour(this);
    }
}
