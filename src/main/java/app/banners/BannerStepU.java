/*
 * Resume state for ProfileRepositoryImpl.loadSubUser, keeping the repository, the last resumed
 * value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepU extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepU(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption; loadSubUser is then called again with null
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSubUser(null, this);
    }
}
