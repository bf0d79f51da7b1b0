/*
 * Lets the component that implements AuthInApp.Factory provide itself as that factory, so other
 * code can get it by injection.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.routing.di.AuthInApp

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

// provideAuthFlowComponent is inherited from AuthInApp.Factory.
@Origin(value = AuthInApp.Factory::class)
@Subcomponent
interface ComGarmetorCommonAppRoutingDiAuthInAppFactory : AuthInApp.Factory {
    /**
     * Returning this means the factory is the component itself, and no separate object is built.
     */
    @Provides
    fun provideAuthInAppFactory(): AuthInApp.Factory =
        this
}
