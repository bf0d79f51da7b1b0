/*
 * Holds the calendar events screen's reusable composable lambdas as stored vals. One is a preview
 * that builds a fixed ViewState and passes it to Content. Another is the screen entry, which wires
 * back navigation and the bottom-bar effect and then delegates to Content. The rest are small
 * pieces: the retry button label, the title text, a shimmer-card loading placeholder and
 * fixed-height spacers. Because each lambda is created once with the object, every caller shares
 * the same instance.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.component.ShimmerCard
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import java.util.Date

internal object ComposableSingletonsCalendarScreen {

    // Preview content with sample events on the "Soon" tab
    val previewCalendarEvents: @Composable ColumnScope.() -> Unit = {
        val viewState = ViewState(
            currentTab = CalendarEventsTab.Soon,
            events = mapOf(
                CalendarEventsTab.Soon to List(10) {
                    // Builds ten sample events titled "Test title 0" to "Test title 9". The fifth
                    // argument, it % 3, cycles 0,1,2,0,1,2,0,1,2,0. Date(0, 0, 0, 20, 30) uses the
                    // deprecated year-minus-1900 constructor, where day 0 rolls back to 31
                    // December 1899, so every event shows 20:30 local time.
                    CalendarEvent(
                        "",
                        "Test title $it",
                        "RU",
                        Date(0, 0, 0, 20, 30),
                        it % 3,
                        "sdf 13",
                        "2.415M",
                        "-2.286M",
                        null,
                        null,
                        null
                    )
                }
            ),
            hasNextPage = true
        )
        val intents = remember {
            // Reflection calls the public no-argument constructor, and remember keeps that single
            // instance across recompositions, so its intent factories are not rebuilt on each
            // pass.
            ViewIntents::class.java.newInstance()
        }
        Content(viewState = viewState, intents = intents)
    }

    /**
     * Registers intents.navigateBack as the back-press handler and passes false to
     * BottomBarStateRestoreEffect before drawing Content.
     */
    val renderScreen: @Composable (ViewState, ViewIntents) -> Unit = { viewState, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)
        Content(viewState = viewState, intents = intents)
    }

    val RetryButtonText: @Composable ButtonScope.() -> Unit = {
        Text(text = stringResource(R.string.tryAgain))
    }

    val TitleText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.talraDex),
            style = AppTheme.typography.subhead1,
            color = AppTheme.colors.contentPrimary
        )
    }

    val renderShimmerCards: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            // Draws four shimmer cards. dividerTop is enabled for every index except 0, so the
            // four cards get three separating lines and none above the first.
            for (i in 0 until 4) {
                ShimmerCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dividerTop(
                            color = AppTheme.colors.borderRegular,
                            enabled = i != 0
                        )
                        .padding(16.dp, 12.dp)
                )
            }
        }
    }

    /**
     * Vertical gap item of 24 dp, taller than the 16 dp spacer below.
     */
    val renderLazyItemPlaceholderB: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    val renderLazyItemPlaceholderC: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
