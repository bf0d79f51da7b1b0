/*
 * Re-exposes OtpUiModule under a flat name, so any component extending this empty interface
 * inherits that module's declarations.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.domain.di.OtpUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = OtpUiModule::class)
public interface ComGarmetorCommonFeatureOtpDomainDiOtpUiModulekimxuvwgje :
    OtpUiModule
