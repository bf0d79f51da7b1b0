/*
 * Resume state for ProfileRepositoryImpl.removeSavedAccount, with one extra AccountSyncTrigger
 * field beside the usual repository, result and label.
 */
package app.banners;

import account.AccountSyncTrigger;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepC extends ContinuationImpl {
    public AccountSyncTrigger value;
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepC(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this object as resumed before removeSavedAccount is
        // re-entered with it.
        this.label |= Integer.MIN_VALUE;
        return this.repository.removeSavedAccount(null, this);
    }
}
