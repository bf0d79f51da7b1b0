/*
 * Reacts to a Banner2 for a CalendarModel in one of two ways, chosen by caseIndex. invoke puts the
 * banner on a fresh instance bound to the same model and runs its body at once; neither view state
 * is read. Case 0 checks whether the banner's action is a Deeplink whose link is in
 * CalendarKeys.newYearAliases. If it is, the body posts NewYearContestMenuItem to notifications;
 * otherwise it emits a Hint with the banner's title and description. Any other index routes by
 * action type: a Deeplink link that DeepLinkParser maps to a destination is pushed into the
 * router's state flow, and a WebLink link is emitted as a WebViewLink.
 */
package app.calendar2;

import app.ui2.DeepLinkParser;
import app.dashboard.model.Banner2;
import app.dashboard.model.BannerAction;
import app.dashboard.model.Deeplink;
import app.dashboard.model.WebLink;
import app.trading2.StateMarker;
import app.menu.NewYearContestMenuItem;
import kotlin.Unit;
import r70.ResultUtils;
import e80.QuadFunction;

public final class IntentHandlerContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements QuadFunction {
    /**
     * The banner handed over by invoke; only invokeSuspend reads it.
     */
    public Banner2 intent;
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final CalendarModel this$0;

    public IntentHandlerContinuation(CalendarModel calendarModel, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(4, continuation);
        this.caseIndex = caseIndex;
        this.this$0 = calendarModel;
    }

    @Override
    public final Object invoke(Object oldState, Object newState, Object value, Object completion) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) oldState;
        ViewState viewState2 = (ViewState) newState;
        Banner2 banner2 = (Banner2) value;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
        switch (i) {
            case 0:
                IntentHandlerContinuation intentHandlerContinuation = new IntentHandlerContinuation(this.this$0, continuation, 0);
                intentHandlerContinuation.intent = banner2;
                return intentHandlerContinuation.invokeSuspend(Unit.INSTANCE);
            default:
                IntentHandlerContinuation intentHandlerContinuation2 = new IntentHandlerContinuation(this.this$0, continuation, 1);
                intentHandlerContinuation2.intent = banner2;
                return intentHandlerContinuation2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        // Stays null unless case 0 finds a Deeplink action, which also leaves targetLink null.
        Deeplink deeplink = null;
        CalendarModel calendarModel = this.this$0;
        switch (i) {
            case 0:
                Banner2 banner2 = this.intent;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                BannerAction bannerAction = banner2.action;
                if (bannerAction instanceof Deeplink) {
                    deeplink = (Deeplink) bannerAction;
                }
                String targetLink = deeplink != null ? deeplink.link : null;
                // A null link and a link outside the aliases both lead to the Hint; e.g. a WebLink
                // action always yields a Hint in this branch because it is not a Deeplink.
                if (targetLink == null || !CalendarKeys.newYearAliases.contains(targetLink)) {
                    calendarModel.emit(new Hint(banner2.title, banner2.description));
                } else {
                    calendarModel.notifications.post(NewYearContestMenuItem.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                Banner2 banner = this.intent;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                BannerAction bannerAction2 = banner.action;
                if (bannerAction2 instanceof Deeplink) {
                    String link = ((Deeplink) bannerAction2).link;
                    // A Deeplink with a null link, or one that DeepLinkParser maps to null, leads
                    // to no action.
                    if (link != null) {
                        StateMarker destinationFor = DeepLinkParser.destinationFor(link);
                        if (destinationFor != null) {
                            jb0.z1_2 stateFlow = calendarModel.router.stateFlow;
                            // getClass throws NullPointerException here if the router has no state
                            // flow, before p is reached.
                            stateFlow.getClass();
                            stateFlow.p(null, destinationFor);
                        }
                    }
                } else if (bannerAction2 instanceof WebLink) {
                    String link2 = ((WebLink) bannerAction2).link;
                    if (link2 != null) {
                        calendarModel.emit(new WebViewLink(link2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
