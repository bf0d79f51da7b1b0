package amazon.lastmile.inject

import com.garmetor.common.app.component.AppModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// All provider methods are inherited from AppModule.
@Origin(value = AppModule::class)
interface ComGarmetorCommonAppComponentAppModule : AppModule
