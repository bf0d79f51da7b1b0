package amazon.lastmile.inject

import com.garmetor.common.app.component.ForegroundModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// All provider methods are inherited from ForegroundModule.
@Origin(value = ForegroundModule::class)
interface ComGarmetorCommonAppComponentForegroundModule : ForegroundModule
