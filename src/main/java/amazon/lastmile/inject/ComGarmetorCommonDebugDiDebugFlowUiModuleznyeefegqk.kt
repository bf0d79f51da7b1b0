/*
 * Contributes the debug flow's view model factories to the component's multibound sets. Each
 * DebugFlowUiModuleznyeefegqk method is overridden as a @Provides @IntoSet function that forwards
 * to that interface's own default body. Three calls hand over a no-argument factory and add one
 * ViewModelProvider each, and one adds an AssistedViewModelProvider that is built from no injected
 * input.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.DebugFlowUiModuleznyeefegqk
import com.garmetor.common.debug.environment.EnvironmentsViewModel
import com.garmetor.common.debug.features.FeaturesViewModel
import com.garmetor.common.debug.main.MainDebugViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DebugFlowUiModuleznyeefegqk::class)
interface ComGarmetorCommonDebugDiDebugFlowUiModuleznyeefegqk : DebugFlowUiModuleznyeefegqk {


  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindEnvironmentsViewModel(impl: () -> EnvironmentsViewModel): ViewModelProvider = super.bindEnvironmentsViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindFeaturesViewModel(impl: () -> FeaturesViewModel): ViewModelProvider = super.bindFeaturesViewModel(impl)
  
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public override fun bindMainDebugViewModel(impl: () -> MainDebugViewModel): ViewModelProvider = super.bindMainDebugViewModel(impl)
  
  /**
   * Its only input is the method's own default body, so it puts an AssistedViewModelProvider into
   * that set without receiving any view model factory.
   */
  @IntoSet
  @Deprecated(message = "")
  @Provides
  public
      override fun emptyAssistedViewModelProvidersmpfqoneolq(): AssistedViewModelProvider = super.emptyAssistedViewModelProvidersmpfqoneolq()
  }
