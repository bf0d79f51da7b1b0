/*
 * Shows a transaction's status as a rounded card with an optional tinted icon next to a title and
 * a description. Each status type is mapped by the extension lookups below to an icon, a
 * background color and two string resources, and the composable reads these on every
 * recomposition. The title uses the status's own text when it has one and otherwise falls back to
 * the type's title resource. The icon is left out when its type maps to no drawable.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.theme.AppTheme

@Composable
fun TransactionStatus(
  transaction: Transaction,
  modifier: Modifier = Modifier
) {
  // The first 16.dp padding sits outside the surface and the 16/12 padding sits inside it, so the
  // card is inset from its parent and its content is inset from the card's edge.
  Row(
    modifier = modifier
      .padding(16.dp)
      .fillMaxWidth()
      .surface(
        color = AppTheme.colors.surfaceLayer1,
        shape = RoundedCornerShape(20.dp)
      )
      .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // For Unknown this is 0, so no Icon is emitted, and spacedBy adds no 12.dp gap because it only
    // spaces children that exist.
    val iconRes = transaction.status.type.toDrawableRes()
    // The 40.dp box minus 8.dp padding on each side leaves 24.dp for the drawable. Behind it, the
    // type's pale color is drawn at 20% alpha.
    if (iconRes != 0) Icon(
      painter = painterResource(id = iconRes),
      contentDescription = null,
      modifier = Modifier
        .size(40.dp)
        .surface(
          color = transaction.status.type.getBackgroundColor().copy(alpha = 0.2f),
          shape = RoundedCornerShape(12.dp)
        )
        .padding(8.dp),
      tint = transaction.status.type.color
    )

    Column(
      verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
      horizontalAlignment = Alignment.Start
    ) {
      // A non-null status.text overrides the localized title. For example, Pending with null text
      // shows transaction_status_pending_title.
      Text(
        text = transaction.status.text ?: stringResource(transaction.status.type.titleRes),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.subhead1
      )
      // The description always comes from the type's resource and ignores status.text.
      Text(
        text = stringResource(transaction.status.type.descriptionRes),
        color = AppTheme.colors.contentSecondary,
        style = AppTheme.typography.caption1
      )
    }
  }
}

/**
 * This is composable because it reads AppTheme.colors. The Unknown branch is not reached from
 * TransactionStatus, since Unknown draws no icon.
 */
@Composable
private fun Transaction.Status.Type.getBackgroundColor(): Color {
  return when (this) {
    Transaction.Status.Type.Successful -> AppTheme.colors.surfaceLayerPositivePale
    Transaction.Status.Type.Unknown -> Color.Unspecified
    Transaction.Status.Type.Pending -> AppTheme.colors.surfaceLayerWarningPale
    Transaction.Status.Type.Canceling -> AppTheme.colors.surfaceLayerNegativePale
    Transaction.Status.Type.Returned -> AppTheme.colors.surfaceLayerNegativePale
  }
}

@get:StringRes
val Transaction.Status.Type.descriptionRes: Int
  get() = when (this) {
    Transaction.Status.Type.Successful -> R.string.transaction_status_success_description
    // Unknown uses the same string as its title, so the card repeats that text unless status.text
    // is set.
    Transaction.Status.Type.Unknown -> R.string.transactionHistory_unknown
    Transaction.Status.Type.Pending -> R.string.transaction_status_pending_description
    Transaction.Status.Type.Canceling -> R.string.transaction_status_cancelling_description
    Transaction.Status.Type.Returned -> R.string.transaction_status_return_description
  }

@get:StringRes
val Transaction.Status.Type.titleRes: Int
  get() = when (this) {
    Transaction.Status.Type.Successful -> R.string.transaction_status_success_title
    Transaction.Status.Type.Unknown -> R.string.transactionHistory_unknown
    Transaction.Status.Type.Pending -> R.string.transaction_status_pending_title
    // Canceling takes the general cancel string rather than a status-specific title.
    Transaction.Status.Type.Canceling -> R.string.cancel
    Transaction.Status.Type.Returned -> R.string.transaction_status_return_title
  }

// Unknown has no icon and maps to 0
private fun Transaction.Status.Type.toDrawableRes(): Int {
  // Canceling and Returned share this icon and the negative background color, so on the card they
  // differ only in their texts.
  return when (this) {
    Transaction.Status.Type.Successful -> com.garmetor.uikit.R.drawable.ic_check_bulk_24
    Transaction.Status.Type.Unknown -> 0
    Transaction.Status.Type.Pending -> com.garmetor.uikit.R.drawable.ic_clock_circle_bulk_24
    Transaction.Status.Type.Canceling -> com.garmetor.uikit.R.drawable.ic_remove_circle_bulk_24
    Transaction.Status.Type.Returned -> com.garmetor.uikit.R.drawable.ic_remove_circle_bulk_24
  }
}
