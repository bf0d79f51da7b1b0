/*
 * Holds the suspended state of DeepLinkRouter.handleDeepLink: an ActionHost, a DeepLink, three int
 * slots and the resume result.
 */
package app.attribution;

import com.appsflyer.deeplink.DeepLink;

import app.config4.ActionHost;

import app.ui2.DeepLinkRouter;

public final class DeepLinkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ActionHost L$0;
    public DeepLink L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;

    public DeepLinkContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells handleDeepLink that this frame is resuming, so it reuses the
        // frame rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return DeepLinkRouter.handleDeepLink(null, null, this);
    }
}
