/*
 * Resume state for a suspending ProfileRepositoryImpl.updatePassword call: the repository, the
 * value delivered on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepG0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepG0(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label as a resumption flag, then calls updatePassword again and
        // passes its result up.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updatePassword(null, this);
    }
}
