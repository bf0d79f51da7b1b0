/*
 * Creates the GoogleAuthReminderApi from the @Authorized Retrofit instance through the inherited
 * GoogleAuthReminderDataModule method, once for the whole AppScope.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthReminderApi
import com.garmetor.common.feature.googleauthenticator.data.di.GoogleAuthReminderDataModule
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(GoogleAuthReminderDataModule::class)
public interface ComGarmetorCommonFeatureGoogleauthenticatorDataDiGoogleAuthReminderDataModule :
    GoogleAuthReminderDataModule {
  /**
   * @see GoogleAuthReminderDataModule.bindGoogleAuthReminderApi
   */
  @Provides
  @SingleIn(AppScope::class)
  public override fun bindGoogleAuthReminderApi(@Authorized retrofit: Retrofit): GoogleAuthReminderApi =
      super.bindGoogleAuthReminderApi(retrofit)
}
