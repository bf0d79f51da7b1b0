/*
 * Provides BannersApi and CalendarApi as scoped singletons by delegating to DashboardDataModule's
 * defaults. Both are built from the Retrofit instance qualified as @Authorized, so each API shares
 * that client's configuration.
 */
package amazon.lastmile.inject

import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.dashboard.data.BannersApi
import com.garmetor.jaldalia.feature.dashboard.data.CalendarApi
import com.garmetor.jaldalia.feature.dashboard.data.di.DashboardDataModule
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DashboardDataModule::class)
public abstract interface ComGarmetorJaldaliaFeatureDashboardDataDiDashboardDataModule : DashboardDataModule {
  @SingleIn(AuthorizedScope::class)
  @Provides
  public override fun bindBannersApi(@Authorized retrofit: Retrofit): BannersApi = super.bindBannersApi(retrofit)

  @SingleIn(AuthorizedScope::class)
  @Provides
  public override fun bindCalendarApi(@Authorized retrofit: Retrofit): CalendarApi = super.bindCalendarApi(retrofit)
}
