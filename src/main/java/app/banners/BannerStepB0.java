/*
 * Resume state for ProfileRepositoryImpl.loadCredentialsEmail: the repository, the resumed value,
 * and a label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepB0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepB0(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption by setting the sign bit of label, then calls loadCredentialsEmail
        // again and returns whatever it returns.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCredentialsEmail(null, this);
    }
}
