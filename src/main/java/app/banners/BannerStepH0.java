/*
 * Resume state for ProfileRepositoryImpl.saveAddressInfo: the repository, the value handed back on
 * resume, and a label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepH0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepH0(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set on label flags a resumption; saveAddressInfo is then called again with
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveAddressInfo(null, this);
    }
}
