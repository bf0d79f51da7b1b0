/*
 * Turns an error into a snackbar on a PositionViewModel, as a two-argument callback that takes the
 * view state and a Throwable.
 */
package app.chart.flow;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorReporter implements Function2 {
    public final int index;
    public final PositionViewModel presenter;

    public ErrorReporter(PositionViewModel presenter, int index) {
        this.index = index;
        this.presenter = presenter;
    }

    /**
     * Both index branches map the throwable to a message with ErrorStateMapper, wrap it in
     * SnackbarContent with 54 as the last argument, pass that to q and return Unit.
     */
    @Override
    public final Object invoke(Object object1, Object object2) {
        int index = this.index;
        ViewState state = (ViewState)object1;
        Throwable throwable = (Throwable)object2;
        SnackbarContent snackbar;

        switch (index) {
            case 0:
                snackbar = new SnackbarContent(ErrorStateMapper.getErrorMessage(throwable),
                        null, null, 54);
                this.presenter.q(snackbar);
                return Unit.INSTANCE;
            default:
                snackbar = new SnackbarContent(ErrorStateMapper.getErrorMessage(throwable),
                        null, null, 54);
                this.presenter.q(snackbar);
                return Unit.INSTANCE;
        }
    }
}
