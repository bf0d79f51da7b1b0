/*
 * Re-exposes GlobalSearchDataModule in this package as an empty subinterface; @Origin links it
 * back to that module.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.globalsearch.data.di.GlobalSearchDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GlobalSearchDataModule::class)
public interface ComGarmetorJaldaliaFeatureGlobalsearchDataDiGlobalSearchDataModule : GlobalSearchDataModule
