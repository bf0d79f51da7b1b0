/*
 * Inherits every member of CommonDataModule unchanged, and @Origin names that module.
 */
package amazon.lastmile.inject

import com.garmetor.common.data.di.CommonDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = CommonDataModule::class)
public interface ComGarmetorCommonDataDiCommonDataModule : CommonDataModule
