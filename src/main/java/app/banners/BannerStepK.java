/*
 * Resume state for ProfileRepositoryImpl.loadVerification, keeping the repository, the resumed
 * value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepK extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepK(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set as a resumption flag, loadVerification runs again on this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadVerification(this);
    }
}
