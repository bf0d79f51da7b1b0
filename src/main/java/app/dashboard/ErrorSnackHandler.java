/*
 * Turns a failure into a snackbar on the dashboard: invoke takes the current ViewState and a
 * Throwable, asks ErrorStateMapper for a message, wraps it in SnackbarContent and hands it to
 * DashboardViewModel.showSnack. Both type values run the same steps, and the state argument is
 * cast but not read.
 */
package app.dashboard;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackHandler implements Function2
{
  public final int type;
  public final DashboardViewModel viewModel;
  
  public ErrorSnackHandler(DashboardViewModel paramDashboardViewModel, int paramInt)
  {
    type = paramInt;
    viewModel = paramDashboardViewModel;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    int i0 = type;
    ViewState localViewState = (ViewState)paramObject1;
    // A second argument that is not a Throwable fails here with ClassCastException, before any
    // snack is built.
    Throwable localThrowable = (Throwable)paramObject2;
    SnackbarContent localSnackbarContent;
    switch (i0)
    {
    case 0: 
      // Only the message is given; the two null slots are left for SnackbarContent to fill from
      // its flags.
      localSnackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(localThrowable), null, null, 54);
      viewModel.showSnack(localSnackbarContent);
      return Unit.INSTANCE;
    default: 
      localSnackbarContent = new SnackbarContent(ErrorStateMapper.getErrorMessage(localThrowable), null, null, 54);
      viewModel.showSnack(localSnackbarContent);
      return Unit.INSTANCE;
    }
  }
}
