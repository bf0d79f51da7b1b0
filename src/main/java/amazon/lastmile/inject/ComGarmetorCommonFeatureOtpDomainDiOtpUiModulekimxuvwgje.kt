package amazon.lastmile.inject

import com.garmetor.common.feature.otp.domain.di.OtpUiModulekimxuvwgje
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = OtpUiModulekimxuvwgje::class)
internal interface ComGarmetorCommonFeatureOtpDomainDiOtpUiModulekimxuvwgje :
    OtpUiModulekimxuvwgje
