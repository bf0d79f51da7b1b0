/*
 * Renders account details through an MVI view model and routes that model's screen events to the
 * flow engine. The model is fetched from a view model store shared by the flow, looked up by the
 * current flow key, and given the account as an argument. Back events pop the flow and results are
 * handed to the flow engine, so the composable's own return value is always null. A separate card
 * shows an investor's avatar, an optional formatted name and a copying label.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun AccountDetailsScreen(
    account: Account,
    model: AccountDetailsViewModel = run {
        // View model is scoped to the current flow and kept in the shared store
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed only on the store, so while the store stays the same the first model is reused
        // even if the account or flow key changes.
        remember(store) {
            store.get(flowKey, AccountDetailsViewModel::class, false, account) as AccountDetailsViewModel
        }
    },
): AccountDetailsResult? {
    val flowEngine = LocalFlowEngine.current
    // MviScreen handles state rendering and intent dispatch; this function only adds event
    // routing.
    MviScreen(model) { state, intents -> content(state, intents) }

    // Keyed on the model, so collection restarts for a new model instance and stops when the
    // screen leaves composition.
    LaunchedEffect(model) {
        // A newer event cancels handling still running for the previous one.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(event)
                }
            }
    }

    // Results travel through the flow engine rather than this return value.
    return null
}

@Composable
internal fun InvestorDetails(investor: Account.Investor) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .surface(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Avatar(
            url = investor.avatarUrl,
            text = investor.name,
            size = AvatarSize.L,
        )
        VSpacer(24.dp)
        // A null or blank name skips both the name text and its 8 dp spacer, leaving only the 24
        // dp gap between avatar and label.
        if (!investor.name.isNullOrBlank()) {
            Text(
                text = investor.name?.formatUsername() ?: "",
                modifier = Modifier,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline5,
            )
            VSpacer(8.dp)
        }
        Text(
            text = stringResource(R.string.copying_noun),
            modifier = Modifier,
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
    }
}
