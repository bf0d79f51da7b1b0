package com.garmetor.jaldalia.app.di

import android.app.Activity
import androidx.compose.runtime.Stable
import com.garmetor.common.app.component.CommonForegroundComponent
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import ru.evlarex.mvi.event.ViewEventsHostMediator
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

/**
 * The graph of one cabinet activity: what CommonForegroundComponent gives, with the authorized
 * flow of the cabinet.
 */
@Stable
@SingleIn(ForegroundScope::class)
@ContributesSubcomponent(ForegroundScope::class)
interface CabinetForegroundComponent : CommonForegroundComponent {

    override fun authorizedFlowComponent(): AuthorizedFlowComponent

    @ContributesSubcomponent.Factory(AppScope::class)
    interface Factory : CommonForegroundComponent.Factory {
        override fun create(
            @ActivityContext activity: Activity,
            viewEventsHostMediator: ViewEventsHostMediator,
        ): CabinetForegroundComponent
    }
}
