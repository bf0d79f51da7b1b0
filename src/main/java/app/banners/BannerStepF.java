/*
 * Resume state for ProfileRepositoryImpl.loadInfoRequestEdit, carrying a String key besides the
 * repository, resumed value and label.
 */
package app.banners;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepF extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepF(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as resumed before loadInfoRequestEdit is
        // called again.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadInfoRequestEdit(null, this);
    }
}
