/*
 * Coroutine body that StageScreenModel attaches as the action of stage-finish transitions. The
 * label picks the branch. Label 0 hands a CardBack built from the presenter's stageKey, with
 * repository.submitState, to g1_2.c. Any other label builds an applicationSent snackbar, passes it
 * to presenter.q, hands CacheMode.SkipCache with repository.formState to g1_2.c, and then calls
 * presenter.j. invoke takes the four Function4 arguments, ignores both view states and the Unit,
 * and runs invokeSuspend on a new instance that keeps the same presenter.
 */
package app.ui5;

import androidx.glance.appwidget.protobuf.g1_2;

import app.document.CardBack;
import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;

import cache.model.CacheMode;

import com.litefinance.cabinet.R;

import kotlin.Unit;

import r70.p_2;

public final class ApplicationSentCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int label;
    public final StageScreenModel presenter;

    public ApplicationSentCoroutine(StageScreenModel presenter, kotlin.coroutines.Continuation completion, int label) {
        super(4, completion);
        this.label = label;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object viewState, Object nextViewState, Object unitArg, Object continuation) {
        int switchResult = this.label;
        UploadViewState uploadViewState = (UploadViewState) viewState;
        UploadViewState nextUploadViewState = (UploadViewState) nextViewState;
        Unit unit = (Unit) unitArg;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        switch (switchResult) {
            case 0:
                // A new instance is built on each call so that the completion travels with it.
                // Labels other than 0 collapse to 1, which selects the same default branch in
                // invokeSuspend.
                return new ApplicationSentCoroutine(this.presenter, completion, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new ApplicationSentCoroutine(this.presenter, completion, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int switchResult = this.label;
        StageScreenModel presenter = this.presenter;
        switch (switchResult) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(result);
                g1_2.c(presenter.repository.submitState, new CardBack(presenter.stageKey), null, 6);
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                p_2.a(result);
                SnackbarContent snackbar = new SnackbarContent(StatusFilters.singleFilter(R.string.applicationSent), null, null, 62);
                presenter.q(snackbar);
                // SkipCache is the mode sent for formState after the snackbar and before
                // presenter.j runs.
                g1_2.c(presenter.repository.formState, CacheMode.SkipCache, null, 6);
                presenter.j();
                return Unit.INSTANCE;
            }
        }
    }
}
