/*
 * Resume state for a suspending ProfileRepositoryImpl.fetchFormSeven call: the repository, the
 * resumed value, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepT extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepT(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption through the sign bit of label, then re-enters fetchFormSeven and
        // returns its result unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormSeven(this);
    }
}
