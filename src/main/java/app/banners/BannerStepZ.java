/*
 * Resume state for a suspending ProfileRepositoryImpl.saveFormA call: the repository, the value
 * handed back on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepZ extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepZ(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label's sign bit flags this object as resumed; saveFormA is re-entered and its
        // result passed up.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFormA(null, this);
    }
}
