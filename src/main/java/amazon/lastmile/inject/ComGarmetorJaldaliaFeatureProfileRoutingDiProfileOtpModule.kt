package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.profile.routing.di.ProfileOtpModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// bindOtpFlowComponent is inherited from ProfileOtpModule.
@Origin(ProfileOtpModule::class)
public interface ComGarmetorJaldaliaFeatureProfileRoutingDiProfileOtpModule : ProfileOtpModule
