/*
 * Re-exposes MoreDataModule here as an empty subinterface whose members come only from that
 * module.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.more.data.di.MoreDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MoreDataModule::class)
public interface ComGarmetorJaldaliaFeatureMoreDataDiMoreDataModule : MoreDataModule
