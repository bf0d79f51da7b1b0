package amazon.lastmile.inject

import com.garmetor.common.app.data.di.AppDataModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// All provider methods are inherited from AppDataModule.
@Origin(value = AppDataModule::class)
interface ComGarmetorCommonAppDataDiAppDataModule : AppDataModule
