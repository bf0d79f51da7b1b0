/*
 * Renders the clickable card shown when no wallet exists: a wallet icon in a tinted square, a
 * title that takes all remaining width, and a trailing plus icon, all coloured from the theme.
 * asJsonDecoder is an unrelated helper for custom serializers; it narrows a kotlinx Decoder to
 * JsonDecoder or throws.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalThemeColors
import app.theme.LocalThemeTextStyles
import com.litefinance.cabinet.R
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonDecoder

@Composable
fun EmptyWalletContent(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val cardColor = LocalThemeColors.current.card
    val outerSpacing = 16.dp
    // The background and click handler come before the padding, so the whole rounded card, padding
    // included, is the touch target.
    val clickableModifier = modifier.backgroundClickable(
        color = cardColor,
        shape = RoundedCornerShape(outerSpacing),
        onClick = onClick
    )
    val innerSpacing = 12.dp
    // The 16dp horizontal padding matches the corner radius, and the 12dp vertical padding is the
    // same value used below as the gap between the row's children.
    val paddedModifier = clickableModifier.padding(horizontal = outerSpacing, vertical = innerSpacing)
    Row(
        modifier = paddedModifier,
        horizontalArrangement = Arrangement.spacedBy(innerSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconBoxModifier = Modifier
            .background(LocalThemeColors.current.cardSecondary, RoundedCornerShape(innerSpacing))
            .size(40.dp)
        Box(
            modifier = iconBoxModifier,
            contentAlignment = Alignment.Center
        ) {
            val painter = painterResource(R.drawable.ic_wallet_bulk_24)
            val walletTint = LocalThemeColors.current.primary
            Icon(painter = painter, contentDescription = null, tint = walletTint)
        }
        val title = stringResource(R.string.payment_emptyState_needAddWallet_actionTitle)
        val textColor = LocalThemeColors.current.text
        val textStyle = LocalThemeTextStyles.current.h1
        // weight(1f) gives the title all the width the two icons leave free, so the plus icon
        // stays at the far end however long the text is.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = textColor,
            style = textStyle
        )
        val plusPainter = painterResource(R.drawable.ic_plus_24)
        val plusTint = LocalThemeColors.current.secondary
        Icon(painter = plusPainter, contentDescription = null, tint = plusTint)
    }
}

fun asJsonDecoder(decoder: Decoder): JsonDecoder {
    // The as? cast yields null for any other decoder type, so the branch below throws
    // IllegalStateException naming the actual decoder class instead of letting a
    // ClassCastException escape.
    val jsonDecoder = decoder as? JsonDecoder
    if (jsonDecoder == null) {
        error("This serializer can be used only with Json format." + "Expected Decoder to be JsonDecoder, got " + decoder::class)
    } else {
        return jsonDecoder
    }
}
