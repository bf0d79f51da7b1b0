/*
 * Resume state for ProfileRepositoryImpl.loadDownloadFormHint, with an AgreementType request field
 * beside the repository, resumed value and label.
 */
package app.banners;

import account.AgreementType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepI extends ContinuationImpl {
    public Object result;
    public AgreementType request;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepI(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption before loadDownloadFormHint is re-entered
        // and its result returned.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadDownloadFormHint(null, this);
    }
}
