/*
 * Resume state for ProfileRepositoryImpl.removeAvatar, keeping the repository, the last resumed
 * value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepB extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepB(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit flags a resumption; removeAvatar is then re-entered with this
        // object as continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeAvatar(this);
    }
}
