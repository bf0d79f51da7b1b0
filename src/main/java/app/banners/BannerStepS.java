/*
 * Resume state for a suspending ProfileRepositoryImpl.fetchFormSix call: the repository, the value
 * delivered on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepS extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepS(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label marks this object as resumed before fetchFormSix is called
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormSix(this);
    }
}
