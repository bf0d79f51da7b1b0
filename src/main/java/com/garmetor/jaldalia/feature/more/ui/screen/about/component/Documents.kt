/*
 * Builds a card that lists four document links. Each link is a tappable row with a one-line label
 * and a trailing arrow icon. The public Documents composable owns the card, the order of the rows
 * and which callback each row gets. The private Document composable renders a single row and knows
 * nothing about which document it represents. Labels come from the translations string resources,
 * so callers provide only the click handlers.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.about.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R as LogsodR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun Document(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable is applied before padding, so the tap area includes the 16.dp horizontal and 12.dp
    // vertical insets. Reversing the order would shrink the touch target to the bare content.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the label take whatever width the icon leaves. With a single line and
        // ellipsis, a long label is truncated rather than pushing the icon out of the row. The
        // 12.dp end padding keeps a gap before the arrow.
        Text(
            text = text,
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 12.dp),
            color = AppTheme.colors.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body1,
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_narrow_up_forward_24),
            contentDescription = "arrow up icon",
            tint = AppTheme.colors.contentTertiary,
        )
    }
}

/**
 * Renders four rows in a fixed order, each with its own callback: policy, risk warning, privacy
 * policy, then terms of use.
 */
@Composable
internal fun Documents(
    onPolicyClick: () -> Unit,
    onRiskWarningClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column is drawn as a card with surfaceLayer1 color and 16.dp rounded corners. Rows
    // without their own background show this color.
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is the only row with no surface of its own, so it takes the card's surfaceLayer1
        // background.
        Document(
            text = stringResource(LogsodR.string.more_aboutApp_policy),
            onClick = onPolicyClick,
            modifier = Modifier.fillMaxWidth(),
        )
        // This row and the two after it paint a full-width rectangular surfaceInput background.
        // That sets them apart visually from the first row.
        Document(
            text = stringResource(LogsodR.string.more_aboutApp_riskWarning),
            onClick = onRiskWarningClick,
            modifier = Modifier.fillMaxWidth().surface(AppTheme.colors.surfaceInput, RectangleShape),
        )
        Document(
            text = stringResource(LogsodR.string.privacyPolicy),
            onClick = onPrivacyPolicyClick,
            modifier = Modifier.fillMaxWidth().surface(AppTheme.colors.surfaceInput, RectangleShape),
        )
        Document(
            text = stringResource(LogsodR.string.termsOfUse),
            onClick = onTermsOfUseClick,
            modifier = Modifier.fillMaxWidth().surface(AppTheme.colors.surfaceInput, RectangleShape),
        )
    }
}
