/*
 * Resume state for ProfileRepositoryImpl.loadAuthStatuses, holding the repository, the last
 * resumed value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepE extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepE(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set as a resumption flag, loadAuthStatuses runs again on this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAuthStatuses(this);
    }
}
