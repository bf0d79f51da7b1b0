/*
 * Resume state for a suspending ProfileRepositoryImpl.fetchFormOne call: the repository, the value
 * delivered on resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepL extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepL(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption through the sign bit of label, then re-enters fetchFormOne and
        // returns what it returns.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchFormOne(this);
    }
}
