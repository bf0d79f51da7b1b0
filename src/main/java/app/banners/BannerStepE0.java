/*
 * Resume state for a suspending ProfileRepositoryImpl.saveProfileDetails call: the repository, the
 * resumed value, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepE0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepE0(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here marks a resumption; saveProfileDetails is re-entered and its
        // result returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveProfileDetails(null, this);
    }
}
