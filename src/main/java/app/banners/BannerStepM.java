/*
 * Resume state for a suspending ProfileRepositoryImpl.fetchFormTwo call: the repository, the value
 * handed back on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepM extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepM(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label flags this object as resumed before fetchFormTwo is called
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormTwo(this);
    }
}
