/*
 * Reports a failure raised while handling a ViewState by showing a snackbar whose text is the
 * message mapped from the throwable.
 */
package app.compose4;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler implements Function2 {
  public final int kind;

  public final PortfolioViewModel viewModel;

  public ErrorHandler(PortfolioViewModel portfolioViewModel, int kind) {
    this.kind = kind;
    this.viewModel = portfolioViewModel;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int kind = this.kind;
    // The state argument is never read; only the throwable shapes the message.
    ViewState noName_0 = (ViewState) obj;
    Throwable it = (Throwable) obj2;
    switch (kind) {
      case 0:
        // The snackbar content is built from the mapped error message, and Unit is returned.
        this.viewModel.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(it), null, null, 54));
        return Unit.INSTANCE;
      default:
        this.viewModel.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(it), null, null, 54));
        return Unit.INSTANCE;
      }
  }
}
