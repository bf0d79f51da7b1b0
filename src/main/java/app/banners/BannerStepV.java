/*
 * Resume state for ProfileRepositoryImpl.loadSumSubStatus that also turns the String the call
 * yields into a SumSubToken before returning it.
 */
package app.banners;

import account.SumSubToken;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepV extends c_2 {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepV(ProfileRepositoryImpl repositoryImpl, c_2 continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption before loadSumSubStatus is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        Object objLoadSumSubStatus = this.repository.loadSumSubStatus(this);
        // When the call returns a_2.COROUTINE_SUSPENDED, that value is returned as is and no token
        // is built.
        if (objLoadSumSubStatus == a_2.COROUTINE_SUSPENDED) {
            return objLoadSumSubStatus;
        }
        // Any other result must be a String, or this cast throws ClassCastException.
        String str = (String) objLoadSumSubStatus;
        return new SumSubToken(str);
    }
}
