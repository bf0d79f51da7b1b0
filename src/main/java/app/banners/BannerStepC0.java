/*
 * Resume state for ProfileRepositoryImpl.loadCredentialsPhone: the repository, the value handed
 * back on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepC0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepC0(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in the sign bit of label, then re-enters loadCredentialsPhone and
        // passes its result straight up.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCredentialsPhone(null, this);
    }
}
