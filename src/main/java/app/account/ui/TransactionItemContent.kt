/*
 * Builds Compose content lambdas that render an AccountAction as a list row or an option entry.
 * actionItemContent picks its trailing icon per action subtype and colors destructive actions
 * negative; the two option builders use the action's own iconRes() and titleRes() instead. Each
 * function returns a lambda, so theme and resource lookups run only when the caller invokes it
 * inside a composition.
 */
package app.account.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.account.model.AccountAction
import app.account.model.ChartAction
import app.account.model.ChatAction
import app.account.model.ConfirmAction
import app.account.model.DeleteAction
import app.account.model.ForwardAction
import app.account.model.HistoryAction
import app.account.model.InfoAction
import app.account.model.LinkAction
import app.account.model.SkipAction
import app.account5.ToggleVisibilityAction
import app.account5.TopUpAction
import app.account.model.ViewAction
import app.account5.WalletsAction
import app.account.model.WithdrawAction
import app.ui.components.HorizontalSpacer
import app.ui.components.OptionIcon
import app.ui.components.OptionScope
import app.ui.components.SizedSpacer
import app.ui.components.SpacerSize
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography
import com.litefinance.cabinet.R

/**
 * Row content of an action item: the title, a spacer and the trailing action icon.
 * Destructive actions use the negative text color for both title and icon.
 */
internal fun actionItemContent(action: AccountAction): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(action.titleRes()),
        modifier = Modifier.weight(1f),
        color = if (action.isDestructive()) {
            // The same isDestructive() check sets the icon tint below, so the title and icon share
            // one color and both checks must change together.
            LocalThemeColors.current.textNegative
        } else {
            LocalThemeColors.current.textPrimary
        },
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalThemeTypography.current.body,
    )
    HorizontalSpacer(8)
    val iconRes = when (action) {
        is ConfirmAction -> R.drawable.ic_checkmark_24
        is TopUpAction -> R.drawable.ic_arrow_down_8_10
        is WithdrawAction -> R.drawable.ic_arrow_up_circle_24
        is InfoAction -> R.drawable.ic_information_24
        is WalletsAction -> R.drawable.ic_wallet_24
        is HistoryAction -> R.drawable.ic_history_24
        is ToggleVisibilityAction -> if (action.isVisible) {
            // The icon follows the toggle's current state: isVisible true shows the open eye,
            // false the crossed-out eye. ViewAction also maps to ic_eye_24, so a visible toggle
            // and a view action look the same.
            R.drawable.ic_eye_24
        } else {
            // The when is a value with no else branch, so every AccountAction subtype needs an
            // entry here or the code won't compile.
            R.drawable.ic_eye_disable_24
        }
        is SkipAction -> R.drawable.ic_skip_24
        is ChatAction -> R.drawable.ic_chat_user_24
        is LinkAction -> R.drawable.ic_link_24
        is ChartAction -> R.drawable.ic_chart_bar_24
        is ViewAction -> R.drawable.ic_eye_24
        is ForwardAction -> R.drawable.ic_arrow_up_forward_24
        is DeleteAction -> R.drawable.ic_trash_24
    }
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = if (action.isDestructive()) {
            LocalThemeColors.current.textNegative
        } else {
            LocalThemeColors.current.textPrimary
        },
    )
}

/**
 * Unlike actionItemContent, this always tints with iconPrimary, ignores isDestructive(), and takes
 * the icon from iconRes(), which can differ from the when mapping above.
 */
internal fun optionIconContent(action: AccountAction): @Composable OptionScope.() -> Unit = {
    Icon(
        painter = painterResource(action.iconRes()),
        contentDescription = "option icon",
        modifier = Modifier.size(24.dp),
        tint = LocalThemeColors.current.iconPrimary,
    )
}

/**
 * The title is always textPrimary and has no weight, so it sizes to its text after the icon and
 * spacer and ellipsizes on one line.
 */
internal fun optionRowContent(action: AccountAction): @Composable OptionScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Size and tint come from OptionIcon itself, not from this call.
        OptionIcon(action.iconRes())
        SizedSpacer(SpacerSize.Small)
        Text(
            text = stringResource(action.titleRes()),
            color = LocalThemeColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalThemeTypography.current.body,
        )
    }
}
