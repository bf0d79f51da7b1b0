/*
 * Reload callback for one section of the dashboard, working on viewModel.statsSource with the
 * viewModel's profileId. Type 0 re-requests the profile, type 1 relaunches the statistics loader,
 * and every other value relaunches the copying loader; each returns Unit.
 */
package app.dashboard;

import cache.model.UserId;
import cache.model.CacheMode;
import app.ui2.CabinetComposables;

import app.events.ScreenLoader;

import glance.GlanceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageLoadInvoker implements Function0
{
  public final int type;
  public final DashboardViewModel viewModel;
  
  public PageLoadInvoker(DashboardViewModel paramDashboardViewModel, int paramInt)
  {
    type = paramInt;
    viewModel = paramDashboardViewModel;
  }
  
  // type selects which section of the screen is reloaded
  @Override
  public final Object invoke()
  {
    ScreenLoader localScreenLoader;
    switch (type)
    {
    case 0: 
      // The profile id is wrapped in UserId and sent with the TryUseCache mode.
      CabinetComposables.dispatchAction(viewModel.statsSource.profileRequest, new UserId(viewModel.profileId), CacheMode.TryUseCache, null, 12);
      return Unit.INSTANCE;
    case 1: 
      localScreenLoader = viewModel.statsSource.statisticsLoader;
      GlanceUtils.delayedLaunch(viewModel.profileId, localScreenLoader, null, 6);
      return Unit.INSTANCE;
    // Any type other than 0 or 1 reloads the copying section.
    default: 
      localScreenLoader = viewModel.statsSource.copyingLoader;
      GlanceUtils.delayedLaunch(viewModel.profileId, localScreenLoader, null, 6);
      return Unit.INSTANCE;
    }
  }
}
