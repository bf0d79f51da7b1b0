package amazon.lastmile.inject

import com.garmetor.common.feature.locale.change.domain.di.ChangeLocaleUiModuleigcecuirkf
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ChangeLocaleUiModuleigcecuirkf::class)
internal interface ComGarmetorCommonFeatureLocaleChangeDomainDiChangeLocaleUiModuleigcecuirkf :
    ChangeLocaleUiModuleigcecuirkf
