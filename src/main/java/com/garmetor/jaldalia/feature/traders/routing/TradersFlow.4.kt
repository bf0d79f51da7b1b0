package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits.CopyingLimitsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.start.StartCopyingScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart.FullscreenChartScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.QuateVelScreen

fun quateVelScreenFlow(traderId: TraderId, isMyProfile: Boolean) = flow {
    // The profile result picks one follow-up branch, and nothing runs after that branch.
    val result = screen {
        QuateVelScreen(traderId, isMyProfile)
    }

    // Each profile result opens the screen that matches it
    when (result) {
        is ProfileResult.FullscreenChart -> screen {
            FullscreenChartScreen(traderId)
        }

        is ProfileResult.Statistics -> screen {
            AllStatisticsScreen(
                result.tab,
                ToAllStatisticsNavigateFrom.QuateVel(traderId, null)
            )
        }

        is ProfileResult.Copy -> screen {
            StartCopyingScreen(result.trader)
        }

        is ProfileResult.ConfigureCopying -> screen {
            CopyingConfigurationScreen(result.traderId)
        }

        is ProfileResult.OpenTradeDetails -> {
            // The close screen is a second step that follows the change screen. The change
            // screen's result is not read, so the close step does not depend on it.
            screen {
                // Details open on the Information tab. The ChangeTrade branch below leaves the tab
                // at its default.
                ChangeTradeScreen(result.trade, ViewState.Tab.Information, result.group)
            }
            screen {
                CloseTradeScreen(result.trade)
            }
        }

        is ProfileResult.ChangeTrade -> {
            // This is the same two-step sequence as trade details: change, then close, with the
            // change result ignored.
            screen {
                ChangeTradeScreen(result.trade, group = result.group)
            }
            screen {
                CloseTradeScreen(result.trade)
            }
        }

        is ProfileResult.CloseTrade -> screen {
            CloseTradeScreen(result.trade)
        }

        is ProfileResult.SetCopyLimits -> screen {
            CopyingLimitsScreen(result.trader, result.type, result.clearButtonEnabled)
        }
    }
}
