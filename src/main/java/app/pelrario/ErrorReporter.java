/*
 * Failure callback for the two bindAction calls in ZalmeVikViewModel.buildMachine. It maps the
 * thrown error to a message through ErrorStateMapper and shows it as a snackbar on the view model.
 */
package app.pelrario;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorReporter implements Function2 {
    public final int variant;
    public final ZalmeVikViewModel viewModel;

    public ErrorReporter(ZalmeVikViewModel zalmeVikViewModel, int i) {
        this.variant = i;
        this.viewModel = zalmeVikViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        RalvoVoViewState state = (RalvoVoViewState) obj;
        Throwable error = (Throwable) obj2;
        // Both branches do the same thing. The variant only marks which binding created the
        // instance: 0 for retryTrigger, 1 for selectionState.
        switch (variant) {
            case 0:
                {
                    SnackbarContent snackbar = new SnackbarContent(ErrorStateMapper.getErrorMessage(error), null, null, 54);
                    this.viewModel.showSnackbar(snackbar);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SnackbarContent snackbar = new SnackbarContent(ErrorStateMapper.getErrorMessage(error), null, null, 54);
                    this.viewModel.showSnackbar(snackbar);
                    return Unit.INSTANCE;
                }
        }
    }
}
