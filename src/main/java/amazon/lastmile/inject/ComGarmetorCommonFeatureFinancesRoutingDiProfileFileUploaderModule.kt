/*
 * Supplies the FileUploadDataSource for the finances flow by handing the WalletsRepository to the
 * inherited ProfileFileUploaderModule method.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.filepicker.FileUploadDataSource
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import com.garmetor.common.feature.finances.routing.di.ProfileFileUploaderModule
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(ProfileFileUploaderModule::class)
public interface ComGarmetorCommonFeatureFinancesRoutingDiProfileFileUploaderModule :
    ProfileFileUploaderModule {
  /**
   * @see ProfileFileUploaderModule.bindFileUploadDataSource
   */
  @SingleIn(FinancesScope::class)
  @Provides
  public override fun bindFileUploadDataSource(repository: WalletsRepository): FileUploadDataSource =
      super.bindFileUploadDataSource(repository)
}
