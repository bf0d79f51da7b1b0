package api;

import cache.model.UrlPath;

/**
 * Suspended frame for loadAnniversarySocialNetwork. On resume it also wraps the finished value.
 */
public final class PhoneContinuation extends x70.c_2 {
    public final ContestRepository repository;
    public Object result;
    public int label;

    public PhoneContinuation(ContestRepository repository, x70.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The null argument is a placeholder for the value held in
        // the frame.
        this.label |= 0x80000000;
        Object obj2 = this.repository.loadAnniversarySocialNetwork(null, this);
        // The suspension marker has to pass through unwrapped. Only a finished String result
        // becomes a UrlPath.
        if (obj2 == w70.a_2.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return new UrlPath((String) obj2);
    }
}
