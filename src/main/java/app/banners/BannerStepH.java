/*
 * Resume state for ProfileRepositoryImpl.loadNotifications; besides the repository, result and
 * label it has job, savedValue and savedLabel fields.
 */
package app.banners;

import jb0.z1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepH extends ContinuationImpl {
    public z1_2 job;
    public Object result;
    public Object savedValue;
    public int label;
    public int savedLabel;
    public final ProfileRepositoryImpl repository;

    public BannerStepH(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks this object as resumed through label's sign bit, then re-enters loadNotifications
        // with it and returns that call's result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadNotifications(this);
    }
}
