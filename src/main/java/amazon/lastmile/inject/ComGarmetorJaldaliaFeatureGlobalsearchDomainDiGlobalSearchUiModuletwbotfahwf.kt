/*
 * Adds the global search screen's view-model provider to kotlin-inject's ViewModelProvider set and
 * one entry to the AssistedViewModelProvider set. Both are done by overriding members of
 * GlobalSearchUiModuletwbotfahwf with @Provides and @IntoSet and returning the parent's defaults.
 */
package amazon.lastmile.inject

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchUiModuletwbotfahwf
import com.garmetor.jaldalia.feature.globalsearch.ui.screen.GlobalSearchViewModel

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(GlobalSearchUiModuletwbotfahwf::class)
public interface ComGarmetorJaldaliaFeatureGlobalsearchDomainDiGlobalSearchUiModuletwbotfahwf :
    GlobalSearchUiModuletwbotfahwf {
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindGlobalSearchViewModel(factory: () -> GlobalSearchViewModel): ViewModelProvider = super.bindGlobalSearchViewModel(
        factory,
    )

    /**
     * This is this file's only AssistedViewModelProvider contribution, since the
     * GlobalSearchViewModel factory takes no arguments.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun emptyAssistedViewModelProvidersulihudjbyd(): AssistedViewModelProvider = super.emptyAssistedViewModelProvidersulihudjbyd()
}
