package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFileUploaderModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// bindFileUploadDataSource is inherited from ProfileFileUploaderModule.
@Origin(ProfileFileUploaderModule::class)
public interface ComGarmetorJaldaliaFeatureProfileRoutingDiProfileFileUploaderModule :
    ProfileFileUploaderModule
