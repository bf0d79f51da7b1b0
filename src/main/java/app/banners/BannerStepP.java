/*
 * Resume state for ProfileRepositoryImpl.loadFormStep, holding the repository, the resumed value
 * and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepP extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepP(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before loadFormStep is re-entered with 0 and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadFormStep(0, this);
    }
}
