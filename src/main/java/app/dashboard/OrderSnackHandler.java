/*
 * Shows dashboard snackbars after copying and order actions. Type 0 follows a stop-copying result:
 * it relaunches the copying loader for the profile through GlanceUtils.delayedLaunch and shows
 * either the given message or a default notice. Any other type shows the fixed order-closed
 * success text.
 */
package app.dashboard;

import app.ui2.StatusFilters;

import app.feedback2.SnackbarContent;

import app.copy.ui.CopyingStopNotice;

import resource2.StrRes;
import resource2.UiText;

import app.events.ScreenLoader;

import glance.GlanceUtils;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OrderSnackHandler implements Function3
{
  public final int type;
  public final DashboardViewModel viewModel;
  
  public OrderSnackHandler(DashboardViewModel paramDashboardViewModel, int paramInt)
  {
    type = paramInt;
    viewModel = paramDashboardViewModel;
  }
  
  @Override
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3)
  {
    int i0 = type;
    ViewState localViewState = (ViewState)paramObject1;
    ViewState localRe = (ViewState)paramObject2;
    switch (i0)
    {
    case 0: 
      // For type 0 the third argument is an optional message and may be null.
      String str = (String)paramObject3;
      ScreenLoader localScreenLoader = viewModel.statsSource.copyingLoader;
      // The same reload PageLoadInvoker runs for its default type, so the copying section
      // refreshes along with the snack.
      GlanceUtils.delayedLaunch(viewModel.profileId, localScreenLoader, null, 6);
      // a server message wins over the default notice
      UiText localUiText = str != null ? new StrRes(str) : CopyingStopNotice.stopCopyingSoonSnack;
      viewModel.showSnack(new SnackbarContent(localUiText, null, null, 62));
      return Unit.INSTANCE;
    default: 
      viewModel.showSnack(new SnackbarContent(StatusFilters.singleFilter(R.string.order_closed_success_snack_message), null, null, 62));
      return Unit.INSTANCE;
    }
  }
}
