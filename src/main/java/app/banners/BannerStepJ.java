/*
 * Resume state for ProfileRepositoryImpl.loadSessions, holding the repository, the last resumed
 * value and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepJ(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption; loadSessions is re-entered and its result
        // passed straight up.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSessions(this);
    }
}
