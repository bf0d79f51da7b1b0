/*
 * Resume state for a suspending ProfileRepositoryImpl.uploadAvatar call: the repository, the value
 * delivered on resume, and a label.
 */
package app.banners;

import java.io.FileNotFoundException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerStepJ0 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileRepositoryImpl repository;

    public BannerStepJ0(ProfileRepositoryImpl repositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit to mark a resumption, then calls uploadAvatar with two nulls and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.uploadAvatar(null, null, this);
    }
}
