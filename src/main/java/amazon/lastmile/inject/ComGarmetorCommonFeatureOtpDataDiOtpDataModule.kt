/*
 * Re-exposes OtpDataModule under a flat name, so any component extending this empty interface
 * inherits what that module declares.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.otp.data.di.OtpDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = OtpDataModule::class)
public interface ComGarmetorCommonFeatureOtpDataDiOtpDataModule : OtpDataModule
