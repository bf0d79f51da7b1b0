/*
 * Suspend lambda of four arguments that opens one of four document links stored in
 * AppVersionState.urls. The variant fixed at construction picks the link: 0 is risk disclosure, 1
 * privacy policy, 2 terms of use, and any other value the AML policy. invoke builds a fresh copy
 * with the same presenter and variant, stores the first argument as state and runs invokeSuspend
 * at once. The body has no suspension point; it only posts an OpenUrlIntent to the presenter and
 * returns Unit.a.
 */
package app.privacy.ui;

import kotlin.Unit;

import account.model.AboutAppUrls;

import r70.p_2;

public final class OpenLinkLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    
    /**
     * invoke sets this on the new copy before invokeSuspend reads it; an instance made only
     * through the constructor still holds null here.
     */
    public AppVersionState state;
    /**
     * PrivacyPresenter passes 3 for AML, 0 for risk disclosure, 1 for privacy policy and 2 for
     * terms of use.
     */
    public final int variant;
    public final PrivacyPresenter presenter;
    
    public OpenLinkLambda(PrivacyPresenter presenter, kotlin.coroutines.Continuation continuation, int variant) {
        super(4, continuation);
        this.variant = variant;
        this.presenter = presenter;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int variant = this.variant;
        AppVersionState appState = (AppVersionState) p1;
        // Only the first argument (the state) and the fourth (the continuation) are used; the two
        // in between are ignored.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p4;
        switch (variant) {
            case 0:
            {
                OpenLinkLambda lambda = new OpenLinkLambda(presenter, continuation, 0);
                lambda.state = appState;
                return lambda.invokeSuspend(Unit.a);
            }
            case 1:
            {
                OpenLinkLambda lambda = new OpenLinkLambda(presenter, continuation, 1);
                lambda.state = appState;
                return lambda.invokeSuspend(Unit.a);
            }
            case 2:
            {
                OpenLinkLambda lambda = new OpenLinkLambda(presenter, continuation, 2);
                lambda.state = appState;
                return lambda.invokeSuspend(Unit.a);
            }
            // Any variant outside 0 to 2 is rebuilt as 3, so an unexpected value always ends on
            // the AML policy link.
            default:
            {
                OpenLinkLambda lambda = new OpenLinkLambda(presenter, continuation, 3);
                lambda.state = appState;
                return lambda.invokeSuspend(Unit.a);
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        int variant = this.variant;
        jd0.e_2 presenter = this.presenter;
        switch (variant) {
            case 0:
            {
                AppVersionState appState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a($result);
                AboutAppUrls urls = appState.urls;
                // A null urls object means no intent is posted and nothing opens; only the object
                // is checked, and the chosen string is passed on as it is.
                if (urls != null) {
                    String riskDisclosure = urls.riskDisclosure;
                    presenter.e(new OpenUrlIntent(riskDisclosure));
                }
                return Unit.a;
            }
            case 1:
            {
                AppVersionState appState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a($result);
                AboutAppUrls urls = appState.urls;
                if (urls != null) {
                    String privacyPolicy = urls.privacyPolicy;
                    presenter.e(new OpenUrlIntent(privacyPolicy));
                }
                return Unit.a;
            }
            case 2:
            {
                AppVersionState appState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a($result);
                AboutAppUrls urls = appState.urls;
                if (urls != null) {
                    String termsOfUse = urls.termsOfUse;
                    presenter.e(new OpenUrlIntent(termsOfUse));
                }
                return Unit.a;
            }
            default:
            {
                AppVersionState appState = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a($result);
                AboutAppUrls urls = appState.urls;
                if (urls != null) {
                    String amlPolicy = urls.amlPolicy;
                    presenter.e(new OpenUrlIntent(amlPolicy));
                }
                return Unit.a;
            }
        }
    }
}
