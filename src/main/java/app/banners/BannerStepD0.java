/*
 * Resume state for ProfileRepositoryImpl.submitEuQuestionnaire: the repository, the resumed value,
 * and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepD0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepD0(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit to mark a resumption, then calls submitEuQuestionnaire with 0,
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitEuQuestionnaire(0, null, this);
    }
}
