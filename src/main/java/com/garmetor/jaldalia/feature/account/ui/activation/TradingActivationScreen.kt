/*
 * Shows the trading activation screen for an account and routes the events of its view model to
 * the flow navigator. The model comes from the view model store under the current flow key, with
 * the account and origin as arguments. MviScreen draws each state and passes user actions through
 * dispatch. A LaunchedEffect forwards back navigation and screen results to the navigator.
 * Condition draws one requirement row with a pass or fail icon, a title and subtitle, and a
 * trailing chevron.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * remember is keyed on the store alone, so passing a different account or from while the store
 * stays the same keeps the first model.
 */
@Composable
fun TradingActivationScreen(
    account: Account,
    from: ToActivationNavigateFrom,
    // Resolved from the view model store, scoped to the current flow
    model: TradingActivationViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // account and from are spread into the vararg arguments in that order; the cast throws
            // ClassCastException if the store returns another type.
            store.get(
                flowKey,
                TradingActivationViewModel::class,
                false,
                *arrayOf<Any>(account, from),
            ) as TradingActivationViewModel
        }
    },
): TradingActivationResult? {
    // Read during composition so the effect below can use the navigator without touching
    // composition locals.
    val navigator = LocalFlowEngine.current
    MviScreen(model = model) { state, dispatch ->
        renderScreen(state, dispatch)
    }

    // Collection restarts only when the model instance changes. collectLatest cancels a handler
    // still running when the next event arrives.
    LaunchedEffect(model) {
        // A NavigateBack event pops the flow, while a ScreenResult is handed to the navigator
        // through accept.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> navigator.navigateBack()

                    is ScreenResult -> navigator.accept(event)
                }
            }
    }
    // Always null, because results leave through navigator.accept and not through the return
    // value.
    return null
}

/**
 * Renders one activation requirement, for example a met condition with a check icon, as a
 * full-width row.
 */
@Composable
internal fun Condition(
    title: String,
    subtitle: String,
    success: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // true gives a checkmark with the positive tint, false a close icon with the accent tint;
        // the null description keeps it silent for accessibility.
        Icon(
            painter = painterResource(
                id = if (success) {
                    R.drawable.ic_checkmark_24
                } else {
                    R.drawable.ic_close_24
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (success) {
                AppTheme.colors.contentPositive
            } else {
                AppTheme.colors.contentAccent
            },
        )
        // weight(1f) gives the texts all the width between the two icons, so the chevron stays at
        // the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is cut to one line with an ellipsis, while the subtitle may wrap to any
            // number of lines.
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.body1,
            )
            Text(
                text = subtitle,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
        // The chevron is shown whether or not the condition succeeded; any click handling must
        // come through the caller's modifier.
        Icon(
            painter = painterResource(
                id = R.drawable.ic_chevron_forward_24,
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.contentTertiary,
        )
    }
}
