/*
 * Resume state for ProfileRepositoryImpl.loadAltAuthStatus, keeping the repository, the resumed
 * value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepG extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepG(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before loadAltAuthStatus is re-entered with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAltAuthStatus(this);
    }
}
