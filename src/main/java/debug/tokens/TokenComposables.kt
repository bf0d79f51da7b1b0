/*
 * Provides a heading text style and a card row for one saved token, along with block values that
 * buttons here and in TokenScreenContent pass as their content. The row draws only what it is
 * given and performs no token actions itself; use and delete are handed back to the caller.
 */
package debug.tokens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.compose7.ComposeBlockLambda
import app.ui.screens.ScreenLambda
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles
import com.garmetor.common.debug.sessiontokens.SavedToken

/**
 * Heading text with 8dp bottom padding, used by TokenScreenContent to title each of its sections.
 */
@Composable
fun TokenText(
    text: String,
) = Text(
    text,
    style = FontFamilies.current.titleSmall,
    color = ThemeTextStyles.current.textPrimary,
    modifier = Modifier.padding(bottom = 8.dp),
)

/**
 * Each call site must bind onUse and onDelete to this specific token, since the row only forwards
 * the clicks.
 */
@Composable
fun SavedTokenRow(
    token: SavedToken,
    onUse: () -> Unit,
    onDelete: () -> Unit,
) {
    // Background comes before padding in the chain, so the rounded 12dp surface also covers the
    // 12dp inner padding.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                ThemeTextStyles.current.surface, RoundedCornerShape(12.dp)
            ).padding(12.dp),
    ) {
        // The label is shown unmasked. In the masked value below, a 12-character token becomes 4
        // bullets plus its last 8 characters, while a token of 8 or fewer characters is shown
        // whole because the bullet count is clamped at zero.
        Text(
            token.label,
            style = FontFamilies.current.bodyLarge,
            color = ThemeTextStyles.current.textPrimary,
        )

        // Mask the token, leaving only its last 8 characters visible.
        Text(
            "•".repeat((token.token.length - 8).coerceAtLeast(0)) +
                    token.token.takeLast(8),
            style = FontFamilies.current.labelSmall,
            color = ThemeTextStyles.current.textSecondary,
        )

        FixedSpacer(8.dp)

        // The primary button fires onUse and the secondary one fires onDelete, each filled with a
        // block value declared at the end of this file.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            PrimaryButton(
                onClick = onUse,
                content = TokenRowLambda,
            )

            SecondaryButton(
                onClick = onDelete,
                content = TokenLabelLambda,
            )
        }
    }
}

/**
 * TokenHeaderLambda and TokenActionsLambda are the button contents for sections 1 and 2 of
 * TokenScreenContent.
 */
val TokenHeaderLambda = ComposeBlockLambda(10)

val TokenActionsLambda = ComposeBlockLambda(11)

val TokenFooterLambda = ComposeBlockLambda(12)

val TokenChipLambda = ScreenLambda(20)

val TokenRowLambda = ComposeBlockLambda(13)

val TokenLabelLambda = ComposeBlockLambda(14)
