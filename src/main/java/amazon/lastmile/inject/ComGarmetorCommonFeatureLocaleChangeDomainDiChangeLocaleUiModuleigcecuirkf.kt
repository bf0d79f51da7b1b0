/*
 * Re-exposes ChangeLocaleUiModule under a flat name here, so any component extending this empty
 * interface inherits that module's declarations.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ChangeLocaleUiModule::class)
public interface ComGarmetorCommonFeatureLocaleChangeDomainDiChangeLocaleUiModuleigcecuirkf :
    ChangeLocaleUiModule
