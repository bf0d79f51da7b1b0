/*
 * Builds a centered wallet summary column: a trader list section, the wallet title, its
 * description and, only when the wallet has actions, tabs that report a chosen FlowState through
 * onAction. Spacers of fixed height separate the blocks. A separate mapping turns a FlowState into
 * the ActionBase tab it belongs to. Any state it does not list maps to Dashboard.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.finance.model.Wallet
import app.finance.ui.walletTitle
import app.flow5.ChatsState
import app.flow5.DashboardState
import app.flow5.FlowState
import app.flow5.MarketState
import app.flow5.PortfolioState
import app.flow5.TradersState
import app.state.ActionBase
import app.ui.components.ComponentSize
import app.ui.compose2.FixedSpacer
import app.ui.compose2.StyledText
import app.ui.compose2.UniformPaddedRow
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles

/**
 * Shows a wallet's summary with its title, description and, when present, its actions.
 */
@Composable
fun SectionContent(wallet: Wallet, onAction: (FlowState) -> Unit) {
    // Theme locals are read once here and reused by every child below.
    val colors = ThemeColors.current
    val typography = ThemeTextStyles.current
    Column(
        modifier = Modifier.background(colors.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FixedSpacer(16.dp, null)
        // The trader list gets the whole wallet, surface colors and the Medium size.
        TraderListSection(
            wallet,
            backgroundColor = colors.surface,
            contentColor = colors.surfaceVariant,
            size = ComponentSize.Medium
        )
        FixedSpacer(40.dp, null)
        // The title wraps up to five lines and is cut with an ellipsis after that. The 16 dp side
        // padding keeps long text off the column edges.
        Text(
            text = walletTitle(wallet),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 5,
            style = typography.titleLarge
        )
        FixedSpacer(8.dp, null)
        val actions = wallet.actions
        // The description uses the secondary text color and bodyMedium, set apart from the title
        // by the 8 dp spacer above.
        StyledText(
            wallet.description,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            typography.bodyMedium,
            colors.textSecondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis
        )
        // For a wallet with no actions, both the 40 dp spacer and the tabs are skipped, so the 24
        // dp spacer follows the description directly.
        if (!actions.isEmpty()) {
            FixedSpacer(40.dp, null)
            renderTabs(actions, onAction)
        }
        FixedSpacer(24.dp, null)
        UniformPaddedRow()
    }
}

/**
 * Each listed state maps to its own tab. For example, a MarketState gives ActionBase.Market.
 */
fun toTab(state: FlowState): ActionBase {
    return when (state) {
        is DashboardState -> {
            ActionBase.Dashboard
        }
        is PortfolioState -> {
            ActionBase.Portfolio
        }
        is MarketState -> {
            ActionBase.Market
        }
        is TradersState -> {
            ActionBase.Traders
        }
        is ChatsState -> {
            ActionBase.Chats
        }
        else -> {
            ActionBase.Dashboard
        }
    }
}
