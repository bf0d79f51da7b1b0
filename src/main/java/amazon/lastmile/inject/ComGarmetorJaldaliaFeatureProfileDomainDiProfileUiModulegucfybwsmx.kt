/*
 * Makes ProfileUiModulegucfybwsmx reachable here; a component extending this interface inherits
 * all members of ProfileUiModulegucfybwsmx.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.profile.domain.di.ProfileUiModulegucfybwsmx
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(
    value = ProfileUiModulegucfybwsmx::class,
)
public interface ComGarmetorJaldaliaFeatureProfileDomainDiProfileUiModulegucfybwsmx : ProfileUiModulegucfybwsmx
