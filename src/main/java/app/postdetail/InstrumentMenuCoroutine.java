/*
 * Runs the post detail screen's menu actions as one-shot coroutine bodies against a
 * PostDetailViewModel. invoke builds a fresh instance carrying the same index and immediately
 * calls invokeSuspend with Unit, so no branch ever suspends and both view states passed in are
 * ignored. Each branch works only through the view model: it dispatches an intent, shows a dialog
 * or snackbar, hands the post id to the repository's screen loader, or reloads.
 */
package app.postdetail;

import app.chart.model.PostId;
import app.events.ScreenLoader;
import app.feedback2.ConfirmContent;
import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;
import androidx.glance.appwidget.protobuf.g1_2;
import resource2.Res;

import com.litefinance.cabinet.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/* Post menu handlers: edit, confirm delete, complain and refresh, chosen by index. */
public final class InstrumentMenuCoroutine extends SuspendLambda implements Function4<PostDetailViewState, PostDetailViewState, Unit, Continuation<? super Unit>, Object> {
    /**
     * Selects the branch in both invoke and invokeSuspend: 0 edit, 1 delete confirmation, 2
     * complaint, and any other value refresh.
     */
    public final int index;

    public final PostDetailViewModel presenter;

    public InstrumentMenuCoroutine(PostDetailViewModel postDetailViewModel, Continuation continuation, int index) {
        super(4, continuation);
        this.presenter = postDetailViewModel;
        this.index = index;
    }

    @Override
    public final Object invoke(PostDetailViewState postDetailViewState, PostDetailViewState postDetailViewState2, Unit unit, Continuation<? super Unit> continuation) {
        // Copies the index into a new instance bound to the caller's continuation instead of
        // reusing this one; the default branch passes 3, which still lands in invokeSuspend's
        // default branch.
        switch (this.index) {
            case 0:
                InstrumentMenuCoroutine instrumentMenuCoroutine = new InstrumentMenuCoroutine(this.presenter, continuation, 0);
                return instrumentMenuCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                InstrumentMenuCoroutine instrumentMenuCoroutine2 = new InstrumentMenuCoroutine(this.presenter, continuation, 1);
                return instrumentMenuCoroutine2.invokeSuspend(Unit.INSTANCE);
            case 2:
                InstrumentMenuCoroutine instrumentMenuCoroutine3 = new InstrumentMenuCoroutine(this.presenter, continuation, 2);
                return instrumentMenuCoroutine3.invokeSuspend(Unit.INSTANCE);
            default:
                InstrumentMenuCoroutine instrumentMenuCoroutine4 = new InstrumentMenuCoroutine(this.presenter, continuation, 3);
                return instrumentMenuCoroutine4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.index) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result; invoke always passes Unit, so
                // nothing is thrown on that path.
                ResultKt.throwOnFailure(obj);
                // The EditPost intent carries the view model's own postId, so the edit targets the
                // post this view model was created for.
                this.presenter.dispatch(new EditPost(this.presenter.postId));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Res singleFilter = StatusFilters.singleFilter(R.string.delete);
                Res singleFilter2 = StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_deletePostAlertDialog_description);
                Res singleFilter3 = StatusFilters.singleFilter(R.string.delete);
                Res singleFilter4 = StatusFilters.singleFilter(R.string.cancel);
                // The cancel label is passed third and the delete label fourth, the same order
                // PostDeleteCoroutine uses; the PostConfirmAction built with index 2 is handed to
                // the dialog rather than run here.
                this.presenter.showDialog(new ConfirmContent(singleFilter, singleFilter2, singleFilter4, singleFilter3, new PostConfirmAction(this.presenter, 2), 136));
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ScreenLoader screenLoader = this.presenter.repository.screenLoader;
                long j = this.presenter.postId;
                // Passes the post id to g1_2.c together with the repository's screen loader; the
                // complaint-sent snackbar is shown right after that call returns.
                g1_2.c(screenLoader, new PostId(j), null, 6);
                this.presenter.showDialog(new SnackbarContent(StatusFilters.singleFilter(R.string.instrumentDetails_topicsScreen_complainSendedSnackBar_message), null, null, 62));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reached for index 3 and for any index outside 0 to 2.
                this.presenter.refresh();
                return Unit.INSTANCE;
        }
    }
}
