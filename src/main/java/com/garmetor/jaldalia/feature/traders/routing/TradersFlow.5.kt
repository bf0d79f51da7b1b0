package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TradersResult
import com.garmetor.jaldalia.feature.traders.ui.screen.list.filter.TradersFilterScreen

// Shows the trader list and routes to the screen or flow chosen there.
suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.tradersScreenFlow() {
    // Suspends until the trader list yields a result; the list is pushed only once per call.
    val result = push {
        TraderListScreen()
    }

    // Each branch runs one follow-up flow or screen, and this function returns when it finishes,
    // so control does not loop back to the list here.
    when (result) {
        is TradersResult.MyProfile -> myQuateVelScreenFlow()

        is TradersResult.Profile -> quateVelScreenFlow(
            id = result.id,
            chatButtonEnabled = true
        )

        is TradersResult.ProfileSettings -> settingsScreenFlow(navigateFromProfile = false)

        is TradersResult.Filter -> {
            // Whatever this screen returns is discarded.
            push {
                TradersFilterScreen(result.category)
            }
        }

        is TradersResult.ConfigureCopying -> {
            push {
                CopyingConfigurationScreen(result.traderId)
            }
        }

        is TradersResult.Copy -> {
            push {
                QuickCopyingScreen(result.trader)
            }
        }
    }
}
