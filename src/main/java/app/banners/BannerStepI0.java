/*
 * Resume state for ProfileRepositoryImpl.updateUsername, carrying a String key along with the
 * repository, resumed value and label.
 */
package app.banners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepI0 extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepI0(ProfileRepositoryImpl repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resumption in the sign bit of label, then calls updateUsername again with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateUsername(null, this);
    }
}
