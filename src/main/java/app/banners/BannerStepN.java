/*
 * Resume state for ProfileRepositoryImpl.fetchFormThree, holding the repository, the resumed value
 * and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepN extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepN(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption; fetchFormThree is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormThree(this);
    }
}
