/*
 * One suspend lambda class serves six post and author handlers for PortfolioViewModel, chosen by
 * the variant fixed at construction. invoke ignores its first two arguments and reads the id from
 * the third, a PostId or, in variant 2, a UserId. It then builds a fresh instance with the same
 * presenter and variant, using the fourth argument as completion, and runs its invokeSuspend at
 * once. invokeSuspend returns Unit in every branch without suspending. Each handler either sends a
 * PostDetail, AuthorProfileId or EditPost to the presenter, or shows a confirmation dialog or a
 * snackbar.
 */
package app.compose4;

import androidx.glance.appwidget.protobuf.g1_2;
import app.authorprofile.DeferredAction;
import app.chart.model.PostId;
import app.feedback2.ConfirmContent;
import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;
import cache.model.UserId;
import com.litefinance.cabinet.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import resource2.Res;

public final class PostActionLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * Raw long from invoke's third argument; it is set on the fresh instance before invokeSuspend
     * reads it, so the template instance never uses it.
     */
    public long id;
    /**
     * Selects the handler in both methods: 0 to 4 each have a branch, and any other value takes
     * the default branch, which invoke recreates as 5.
     */
    public final int variant;
    public final PortfolioViewModel presenter;

    public PostActionLambda(PortfolioViewModel portfolioViewModel, Continuation continuation, int i) {
        // Arity 4 matches Function4; the continuation given here is the completion of this step.
        super(4, continuation);
        this.variant = i;
        this.presenter = portfolioViewModel;
    }

    /**
     * The receiver serves only as a template: every call builds a new lambda, so separate calls
     * share the presenter but never the id field.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0: {
                long j = ((PostId) p3).value;
                Continuation completion = (Continuation) p4;
                PostActionLambda postActionLambda = new PostActionLambda(this.presenter, completion, 0);
                postActionLambda.id = j;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                long j = ((PostId) p3).value;
                Continuation completion = (Continuation) p4;
                PostActionLambda postActionLambda = new PostActionLambda(this.presenter, completion, 1);
                postActionLambda.id = j;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                // Only variant 2 expects a UserId here; a PostId would fail the cast.
                long j = ((UserId) p3).value;
                Continuation completion = (Continuation) p4;
                PostActionLambda postActionLambda = new PostActionLambda(this.presenter, completion, 2);
                postActionLambda.id = j;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                long j = ((PostId) p3).value;
                Continuation completion = (Continuation) p4;
                PostActionLambda postActionLambda = new PostActionLambda(this.presenter, completion, 3);
                postActionLambda.id = j;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                long j = ((PostId) p3).value;
                Continuation completion = (Continuation) p4;
                PostActionLambda postActionLambda = new PostActionLambda(this.presenter, completion, 4);
                postActionLambda.id = j;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                long j = ((PostId) p3).value;
                Continuation completion = (Continuation) p4;
                PostActionLambda postActionLambda = new PostActionLambda(this.presenter, completion, 5);
                postActionLambda.id = j;
                return postActionLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * throwOnFailure rethrows if the incoming result is a failure; invoke always passes Unit, so
     * that check passes on that path.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            // Variants 0 and 1 behave the same, both sending a PostDetail for the id.
            case 0:
                ResultKt.throwOnFailure($result);
                this.presenter.send(new PostDetail(this.id));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure($result);
                this.presenter.send(new PostDetail(this.id));
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure($result);
                // The same long is wrapped as an AuthorProfileId rather than a post id.
                this.presenter.send(new AuthorProfileId(this.id));
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure($result);
                this.presenter.send(new EditPost(this.id));
                return Unit.INSTANCE;
            case 4:
                ResultKt.throwOnFailure($result);
                // Uses delete as both title and confirm text and cancel as the other button; the
                // DeferredAction holding the presenter, the id and 1 is passed to the dialog, so
                // this branch itself deletes nothing.
                Res title = StatusFilters.singleFilter(R.string.delete);
                Res description = StatusFilters.singleFilter(R.string.instrumentDetails_authorScreen_deletePostAlertDialog_description);
                Res confirmText = StatusFilters.singleFilter(R.string.delete);
                this.presenter.show(new ConfirmContent(title, description, StatusFilters.singleFilter(R.string.cancel), confirmText, new DeferredAction(this.presenter, this.id, 1), 136));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure($result);
                // Passes the id, wrapped again as a PostId, to the messenger from the presenter's
                // settings, then shows a snackbar without waiting on any result.
                g1_2.c(this.presenter.settings.messenger, new PostId(this.id), null, 6);
                this.presenter.show(new SnackbarContent(StatusFilters.singleFilter(R.string.instrumentDetails_topicsScreen_complainSendedSnackBar_message), null, null, 62));
                return Unit.INSTANCE;
        }
    }
}
