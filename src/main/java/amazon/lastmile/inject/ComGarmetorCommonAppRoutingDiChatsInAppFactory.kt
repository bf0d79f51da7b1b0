/*
 * Lets the component that implements ChatsInApp.Factory provide itself as that factory, so other
 * code can get it by injection.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.routing.di.ChatsInApp

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

// provideChatsFlowComponent is inherited from ChatsInApp.Factory.
@Origin(value = ChatsInApp.Factory::class)
@Subcomponent
interface ComGarmetorCommonAppRoutingDiChatsInAppFactory : ChatsInApp.Factory {
    /**
     * Returning this means the factory is the component itself, and no separate object is built.
     */
    @Provides
    fun provideChatsInAppFactory(): ChatsInApp.Factory =
        this
}
