/*
 * Contributes the copying screens' view-model providers into kotlin-inject multibound sets. It
 * does this by re-declaring the members of AuthorizedCopyingUiModule with @Provides and @IntoSet,
 * and each body returns the parent's default result with the factory passed through untouched. The
 * three factories that take an argument each add an AssistedViewModelProvider.
 * emptyCopyingViewModelProviders adds this file's one ViewModelProvider.
 */
package amazon.lastmile.inject

import com.garmetor.core.domain.di.AuthorizedCopyingUiModule
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all.StopCopyingAllViewModel

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AuthorizedCopyingUiModule::class)
public interface ComGarmetorCoreDomainDiAuthorizedUiModuleqelckjvsnq :
    AuthorizedCopyingUiModule {
    /**
     * kotlin-inject supplies the (UserId) -> CopyingConfigurationViewModel lambda itself; the
     * UserId is given only when the caller invokes it.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindCopyingConfigurationViewModel(factory: (UserId) -> CopyingConfigurationViewModel): AssistedViewModelProvider = super.bindCopyingConfigurationViewModel(
        factory,
    )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindQuickCopyingViewModel(factory: (Trader) -> QuickCopyingViewModel): AssistedViewModelProvider = super.bindQuickCopyingViewModel(
        factory,
    )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindStopCopyingAllViewModel(factory: (List<UserId>) -> StopCopyingAllViewModel): AssistedViewModelProvider = super.bindStopCopyingAllViewModel(
        factory,
    )

    /**
     * No other method here contributes a plain ViewModelProvider, so this is this file's only
     * entry in that set; its value is whatever the parent's default returns.
     */
    @Deprecated("Contributed by kotlin-inject-anvil")
    @Provides
    @IntoSet
    public override fun emptyCopyingViewModelProviders(): ViewModelProvider = super.emptyCopyingViewModelProviders()
}
