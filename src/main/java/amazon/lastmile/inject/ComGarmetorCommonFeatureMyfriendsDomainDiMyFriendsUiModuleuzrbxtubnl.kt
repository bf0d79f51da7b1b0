/*
 * Extends MyFriendsUiModuleuzrbxtubnl and adds three entries to kotlin-inject multibound sets.
 * MyFriendsViewModelProviders makes each entry from this module and, where one is given, an
 * injected factory. Two entries join the ViewModelProvider set and one joins the
 * AssistedViewModelProvider set.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.domain.di.MyFriendsUiModuleuzrbxtubnl
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsViewModel
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership.PartnershipAgreementViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import myfriendsui.MyFriendsViewModelProviders
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(MyFriendsUiModuleuzrbxtubnl::class)
public interface ComGarmetorCommonFeatureMyfriendsDomainDiMyFriendsUiModuleuzrbxtubnl :
    MyFriendsUiModuleuzrbxtubnl {
  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindMyFriendsViewModel(provider: () -> MyFriendsViewModel): ViewModelProvider =
      MyFriendsViewModelProviders.bindViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindPartnershipAgreementViewModel(provider: () ->
      PartnershipAgreementViewModel): ViewModelProvider =
      MyFriendsViewModelProviders.bindPartnershipAgreementViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun emptyAssistedViewModelProvidersjkqivgourq(): AssistedViewModelProvider =
      MyFriendsViewModelProviders.emptyAssistedViewModelProvider(this)
}
