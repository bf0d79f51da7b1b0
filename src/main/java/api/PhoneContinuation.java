/*
 * Resumes ContestRepository.loadAnniversarySocialNetwork and wraps its String result in a UrlPath
 * unless the call suspends again.
 */
package api;

import cache.model.UrlPath;

public final class PhoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContestRepository repository;
    public Object result;
    public int label;

    public PhoneContinuation(ContestRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object obj2 = this.repository.loadAnniversarySocialNetwork(null, this);
        // COROUTINE_SUSPENDED must pass through unwrapped so the caller suspends too; only a
        // completed value is converted, and a non-String value fails the cast.
        if (obj2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new UrlPath((String) obj2);
    }
}
