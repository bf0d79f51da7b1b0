/*
 * Builds the Compose screens for opening a trading account: picking an account mode, a trading
 * mode and a platform, and showing the result. showOpenAccountScreen resolves its view model,
 * wraps the layout in ViewModelScreen and binds the view model to the screen communicator once per
 * instance. The result, sheet host and sheet state all come from that view model, and its done()
 * runs when the bottom button is pressed. The remaining composables are stateless pieces driven
 * only by their arguments and callbacks. The one exception is showPlatformSelection, which keeps
 * its own selected tab.
 */
package app.account2

import accounts.AccountModeOptions
import accounts.AccountType
import accounts.CopyTradingIntents
import accounts.TradingPlatform
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.litefinance.cabinet.R
import common.ViewModelScreen
import common.brandName
import components.SelectableRadio
import components.StatusMessage
import components.StatusMessageWithActions
import components.TabSelector
import components.VerticalSpacer
import components.dividerTop
import environment.LocalDummyMode
import modifiers.shapedBackground
import navigation.LocalFragment
import navigation.SheetHostState
import screens.LocalCommunicator
import screens.LocalScreenEntry
import screens.screenKey
import sheets.ActionSheetLayout
import sheets.ActionSheetState
import theme.LocalAppColors
import theme.LocalAppTypography
import trading.SelectedTradingMode
import trading.TradingModeState
import viewmodels.LocalViewModelProvider
import widgets.AccountModeCard

/**
 * String keys for the trading mode, currency and leverage values.
 */
const val TRADING_MODE_KEY = "trading_mode"
const val CURRENCY_KEY = "currency"
const val LEVERAGE_KEY = "leverage"

@Composable
fun showOpenAccountScreen(
    viewModel: OpenAccountViewModel = run {
        // The default view model comes from the current provider, keyed by the current screen
        // entry.
        val provider = LocalViewModelProvider.current
        val key = screenKey(LocalScreenEntry.current)
        // remember is keyed only on the provider, so the same instance is reused across
        // recompositions until the provider changes, even if the screen key would differ.
        remember(provider) { provider.create(key, OpenAccountViewModel::class, false) }
    },
) {
    val communicator = LocalCommunicator.current
    // Live behaviour is the inverse of the dummy-mode flag, so a dummy environment renders the
    // screen as not live.
    ViewModelScreen(
        viewModel = viewModel,
        isLive = !LocalDummyMode.current,
    ) {
        showOpenAccountLayout(
            result = viewModel.createResult,
            modes = viewModel.modes,
            state = viewModel.uiState,
            onDone = { viewModel.done() },
        )
    }
    // Keyed on the view model, so the communicator is bound again only when a different view model
    // instance arrives, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.bind(communicator)
    }
}

@Composable
fun showOpenAccountLayout(
    result: CopyTradingIntents?,
    modes: SheetHostState,
    state: ActionSheetState,
    onDone: () -> Unit,
) {
    // The sheet content comes from the host and sheet state, and this layout adds only the header
    // and the bottom action.
    ActionSheetLayout(
        hostState = modes,
        sheetState = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        header = {
            if (result != null) {
                // The success title appears only once a result exists. While result is null the
                // header stays empty.
                Text(text = stringResource(R.string.open_account_success_title))
            }
        },
        onDrag = { _, _ -> },
        actions = {
            Button(
                onClick = onDone,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = "Open new account")
            }
        },
    )
}

@Composable
fun showOpenAccountResult(
    result: CopyTradingIntents?,
    accountNumber: String,
    onTopUp: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier,
) {
    // The branch follows the result's trading mode. A null result, or a result with no mode, falls
    // to the null branch and draws nothing.
    when (result?.tradingMode) {
        // A demo account gets a single done button. Reaching this branch means result was
        // non-null, which is why the !! on it cannot throw.
        AccountType.Demo -> {
            StatusMessage(
                icon = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
                title = stringResource(R.string.open_account_success_title),
                description = buildSuccessDescription(result!!.label, accountNumber),
                onClick = onDone,
                cta = { Text(text = stringResource(R.string.open_account_success_done)) },
                modifier = modifier,
            )
        }

        // A real account gets two actions: top-up as the positive one and done as the negative
        // one.
        AccountType.Real -> {
            StatusMessageWithActions(
                icon = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
                title = stringResource(R.string.open_account_success_title),
                description = buildSuccessDescription(result!!.label, accountNumber),
                onPositive = onTopUp,
                positiveCta = { Text(text = stringResource(R.string.open_account_success_topup)) },
                onNegative = onDone,
                negativeCta = { Text(text = stringResource(R.string.open_account_success_done)) },
                modifier = modifier,
            )
        }

        null -> { // do nothing
        }
    }
}

@Composable
internal fun buildSuccessDescription(mode: TradingPlatform, accountNumber: String): String {
    // CTrader gets its own description text, and every other platform shares the MetaTrader text.
    // Both are formatted with the account number first and the brand name second.
    return when (mode) {
        TradingPlatform.CTrader -> stringResource(
            R.string.open_account_success_ct_description,
            accountNumber,
            brandName(),
        )

        else -> stringResource(
            R.string.open_account_success_mt_description,
            accountNumber,
            brandName(),
        )
    }
}

/**
 * Draws a header row with the mode title and a details link, followed by a rounded panel that
 * lists each option with a radio button.
 */
@Composable
fun showTradingModeOptions(state: TradingModeState, onLearnMore: () -> Unit, onChange: (String) -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
        ) {
            // Takes all the remaining width and is cut to one ellipsized line, so the details link
            // on the right is never pushed off.
            Text(
                text = state.title,
                style = LocalAppTypography.current.titleSmall,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f).padding(end = 4.dp),
            )
            Text(
                text = stringResource(R.string.moreDetails),
                style = LocalAppTypography.current.linkSmall,
                color = LocalAppColors.current.textLink,
                maxLines = 1,
                modifier = Modifier.clickable(onClick = onLearnMore),
            )
        }
        VerticalSpacer(8)
        Column(
            modifier = Modifier.fillMaxWidth()
                .shapedBackground(LocalAppColors.current.surfaceSecondary, RoundedCornerShape(16.dp)),
        ) {
            // Tapping either the whole row or the radio button calls onChange with the same option
            // id.
            state.options.forEachIndexed { index, option ->
                Row(
                    modifier = Modifier.clickable { onChange(option.id) }
                        // separates every option from the one above it
                        .dividerTop(LocalAppColors.current.divider, index != 0)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // An option shows as selected when state.selected equals a SelectedTradingMode
                    // built from that option's id.
                    SelectableRadio(
                        selected = state.selected == SelectedTradingMode(option.id),
                        onClick = { onChange(option.id) },
                        modifier = Modifier.padding(start = 2.dp),
                    )
                    Column(
                        modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp).weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Text(
                            text = option.title,
                            style = LocalAppTypography.current.bodyLarge,
                            color = LocalAppColors.current.textPrimary,
                        )
                        // Only the ids "standard" and "cfd_leverage" have a description. Any other
                        // id, for example "pro", renders just its title.
                        val description = when (option.id) {
                            "standard" -> stringResource(R.string.open_account_trading_mode_standard_description)
                            "cfd_leverage" -> stringResource(R.string.open_account_trading_mode_cfd_leverage_description)
                            else -> null
                        }
                        // Leaves the inner column early, so options without a description get no
                        // empty second text line.
                        if (description == null) return@Column
                        Text(
                            text = description,
                            style = LocalAppTypography.current.bodySmall,
                            color = LocalAppColors.current.textSecondary,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun showPlatformSelection(
    selected: String,
    platforms: Map<TradingPlatform, List<String>>,
    onSelect: (String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The tab starts on the first platform key, or MetaTrader4 when the map is empty. With no
        // keys, remember keeps the value even if platforms changes later.
        var tabState by remember {
            mutableStateOf(platforms.keys.firstOrNull() ?: TradingPlatform.MetaTrader4)
        }
        // An empty map means there is nothing to choose from, so the failure message is shown in
        // place of the tabs.
        if (platforms.isNotEmpty()) {
            // Tabs follow the map's key order and are labelled with the enum name. Selecting one
            // changes only the local tab state.
            TabSelector(
                items = platforms.keys.toList(),
                isSelected = { it == tabState },
                label = { it.name },
                onSelect = { tabState = it },
                modifier = Modifier.fillMaxWidth(),
            )
            VerticalSpacer(16)
            // Cross-fades between the option lists whenever the selected tab changes.
            AnimatedContent(
                targetState = tabState,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "platform tabs animation",
            ) { target ->
                Column {
                    // A tab whose key has no entry in the map renders an empty column instead of
                    // failing. Tapping an option passes its string to onSelect.
                    platforms[target].orEmpty().forEach { option ->
                        Text(
                            text = option,
                            modifier = Modifier.clickable { onSelect(option) },
                        )
                    }
                }
            }
        } else {
            // The fragment is read here during composition because composition locals cannot be
            // read inside the click lambda.
            val fragment = LocalFragment.current
            // selected is used only in this failure text, where it is inserted into the limit
            // description. The button closes the current fragment.
            StatusMessage(
                icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
                title = stringResource(R.string.open_account_failure_title),
                description = stringResource(R.string.open_account_failure_limit_description, selected),
                onClick = { fragment.close() },
                cta = { Text(text = stringResource(R.string.open_account_success_done)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun showAccountModeSelection(modes: AccountModeOptions, intents: OpenAccountIntents, modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        // The real account card comes first, takes its colours from modes.real and calls
        // intents.realAccount when clicked.
        AccountModeCard(
            title = stringResource(R.string.transactionAccount),
            description = stringResource(R.string.open_account_real_account_mode_description, brandName()),
            imageResId = R.drawable.ic_litefinance_bulk_24,
            color = modes.real.color,
            containerColor = modes.real.containerColor,
            onClick = intents.realAccount,
        )
        VerticalSpacer(16)
        // The demo card sits 16 dp below the real card, takes its colours from modes.demo and
        // calls intents.demoAccount when clicked.
        AccountModeCard(
            title = stringResource(R.string.open_account_demo_account_mode_title),
            description = stringResource(R.string.open_account_demo_account_mode_description),
            imageResId = R.drawable.ic_pencil_paper_bulk_24,
            color = modes.demo.color,
            containerColor = modes.demo.containerColor,
            onClick = intents.demoAccount,
        )
    }
}
