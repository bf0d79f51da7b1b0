/*
 * Draws a full-width tappable row inviting the user to add a wallet: a tinted wallet icon in a
 * rounded tile, a label, and a trailing plus icon. The caller only supplies the click handler and
 * an optional outer modifier.
 */
package com.garmetor.common.feature.finances.ui.wallets.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.translations.R as SR
import com.garmetor.uikit.R as UR
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AddWalletButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {

  // Padding is applied after surface, so the rounded background and the area that receives onClick
  // both include the 16 by 12 dp inset.
  Row(
    modifier = modifier
      .surface(
        color = AppTheme.colors.surfaceLayer1,
        shape = RoundedCornerShape(16.dp),
        onClick = onClick
      )
      .padding(horizontal = 16.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {

    Box(
      modifier = Modifier
        .background(
          color = AppTheme.colors.surfaceLayer2,
          shape = RoundedCornerShape(12.dp),
        )
        .size(40.dp),
      contentAlignment = Alignment.Center
    ) {
      // Both icons pass a null contentDescription and are treated as decorative, leaving the text
      // label as the row's accessible meaning.
      Icon(
        modifier = Modifier,
        painter = painterResource(UR.drawable.ic_wallet_bulk_24),
        contentDescription = null,
        tint = AppTheme.colors.contentAccent
      )
    }

    Text(
      modifier = Modifier.weight(1f),
      text = stringResource(SR.string.payment_emptyState_needAddWallet_actionTitle),
      color = AppTheme.colors.contentPrimary,
      style = AppTheme.typography.body1
    )

    Icon(
      modifier = Modifier,
      painter = painterResource(UR.drawable.ic_plus_24),
      contentDescription = null,
      tint = AppTheme.colors.contentTertiary
    )
  }
}
