/*
 * Mirrors ProfileDataModule here, so any component that extends this interface gains every member
 * ProfileDataModule declares.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.profile.data.di.ProfileDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(
    value = ProfileDataModule::class,
)
public interface ComGarmetorJaldaliaFeatureProfileDataDiProfileDataModule : ProfileDataModule
