/*
 * Function2 that reports a failure to the create-post presenter. It turns the Throwable in the
 * second argument into a message with ErrorStateMapper.getErrorMessage, wraps it in a
 * SnackbarContent and passes it to presenter.q.
 */
package app.createpost;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler implements Function2 {
    public final int variant;
    public final CreatePostPresenter presenter;

    public ErrorHandler(CreatePostPresenter createPostPresenter, int i) {
        this.variant = i;
        this.presenter = createPostPresenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The three variants run identical code, so the variant only tells instances apart; the
        // first argument is never read, and Unit is always returned.
        switch (this.variant) {
            case 0:
                Throwable th = (Throwable) obj2;
                this.presenter.q(new SnackbarContent(ErrorStateMapper.getErrorMessage(th), null, null, 54));
                return Unit.INSTANCE;
            case 1:
                Throwable th2 = (Throwable) obj2;
                this.presenter.q(new SnackbarContent(ErrorStateMapper.getErrorMessage(th2), null, null, 54));
                return Unit.INSTANCE;
            default:
                Throwable th3 = (Throwable) obj2;
                this.presenter.q(new SnackbarContent(ErrorStateMapper.getErrorMessage(th3), null, null, 54));
                return Unit.INSTANCE;
        }
    }
}
