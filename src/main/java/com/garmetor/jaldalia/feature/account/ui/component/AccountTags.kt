/*
 * Renders a row of small rounded labels that describe an account by its mode, its kind and its
 * platform, and a shimmering placeholder row to show while that data loads. AccountTags picks each
 * label's text and colors from the account. It sends every label through Tag, which draws the text
 * on a rounded surface with shared padding and caption style. Some colors depend on whether the
 * account is primary and are computed inside animate. AccountTagsLoading uses the same spacing,
 * shape, padding and text style as the loaded row.
 */
package com.garmetor.jaldalia.feature.account.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Kind.CQF
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Kind.Contest
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Kind.Copyright
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Kind.Dormant
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Kind.Social
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Kind.Trade
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Mode.Demo
import com.garmetor.jaldalia.feature.account.domain.entity.Account.Mode.Real
import com.garmetor.uikit.compose.animate
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme

/**
 * Tags are laid out left to right in a fixed order: mode, then kind, then platform.
 */
@Composable
fun AccountTags(account: Account) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (account.mode) {
            // isPrimary chooses solid or pale colors. For example, a primary Real account gets
            // surfaceLayerAccent with contentOnAccent text, and a non-primary one gets
            // surfaceLayerAccentPale with contentAccent text.
            Real -> Tag(
                "Real",
                background = animate { if (account.isPrimary) surfaceLayerAccent else surfaceLayerAccentPale },
                contentColor = animate { if (account.isPrimary) contentOnAccent else contentAccent }
            )

            Demo -> Tag(
                "Demo",
                background = animate { if (account.isPrimary) surfaceLayerWarning else surfaceLayerWarningPale },
                contentColor = animate { if (account.isPrimary) contentOnAccent else contentWarning }
            )
        }
        when (account.kind) {
            Trade -> Tag("Trade", AppTheme.colors.surfaceLayerTranslucent, AppTheme.colors.contentPrimary)
            Copyright -> Tag(
                "Copy",
                background = animate { if (account.isPrimary) surfaceLayerPositive else surfaceLayerPositivePale },
                contentColor = animate { if (account.isPrimary) contentOnAccent else contentPositive }
            )

            Contest -> Tag("Contest", AppTheme.colors.surfaceLayerTranslucent, AppTheme.colors.contentPrimary)
            Social -> Tag("Social", AppTheme.colors.surfaceLayerTranslucent, AppTheme.colors.contentPrimary)
            CQF -> Tag("CQF", AppTheme.colors.surfaceLayerTranslucent, AppTheme.colors.contentPrimary)
            Dormant -> Tag("Dormant", AppTheme.colors.surfaceLayerTranslucent, AppTheme.colors.contentPrimary)
        }
        // The platform label comes from a string resource id held by the platform, so unlike the
        // mode and kind labels it is looked up through resources.
        Tag(
            stringResource(account.platform.tagRes),
            AppTheme.colors.surfaceLayerTranslucent,
            AppTheme.colors.contentPrimary
        )
    }
}

@Composable
fun AccountTagsLoading() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // These strings only give the shimmer blocks a realistic width. Shimmer is applied before
        // padding, so the rounded shimmer covers the padded area.
        Text(
            text = stringResource(R.string.mode_demo),
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            style = AppTheme.typography.caption2,
        )
        Text(
            text = stringResource(R.string.accounts_accountKind_copy),
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            style = AppTheme.typography.caption2,
        )
        Text(
            text = stringResource(R.string.platform_tag_metaTrader),
            modifier = Modifier
                .shimmer(true, RoundedCornerShape(16.dp))
                .padding(horizontal = 6.dp, vertical = 4.dp),
            style = AppTheme.typography.caption2,
        )
    }
}

/**
 * Surface is applied before padding, so the rounded background spans the text plus its padding.
 * maxLines = 1 keeps a long label on a single line. Every caller here passes contentColor, so the
 * default applies only to other callers.
 */
@Composable
fun Tag(
    text: String,
    background: Color,
    contentColor: Color = AppTheme.colors.contentOnAccent
) {
    Text(
        text = text,
        modifier = Modifier
            .surface(background, RoundedCornerShape(16.dp))
            .padding(horizontal = 6.dp, vertical = 4.dp),
        color = contentColor,
        maxLines = 1,
        style = AppTheme.typography.caption2,
    )
}
