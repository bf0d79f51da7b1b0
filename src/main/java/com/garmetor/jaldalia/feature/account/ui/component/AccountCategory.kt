/*
 * Draws the two card styles used to pick an account category. AccountCategory is a tappable row
 * showing a title, a subtitle and a trailing chevron. SelectedCategory is a static card for one
 * chosen AccountsAvailability.Category. It picks its title and description by the category's mode,
 * Demo or Real, and puts a wallet icon beside the title. Both cards use the surfaceLayer1 colour
 * with 16dp rounded corners, so they look alike on the same screen.
 */
package com.garmetor.jaldalia.feature.account.ui.component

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.restrictions.rememberRegionalCompanyNameRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.ui.create.mappers.demoDescriptionRef
import com.garmetor.jaldalia.feature.account.ui.create.mappers.descriptionRef
import com.garmetor.jaldalia.feature.account.ui.create.mappers.demoTitleRes
import com.garmetor.jaldalia.feature.account.ui.create.mappers.titleRes
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
fun AccountCategory(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // The click handler is attached through surface() before padding() is applied. This makes the
    // whole card the touch target, including its 16dp inset, and the background fills that inset
    // too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .surface(
                onClick = onClick,
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width the chevron does not use, so the chevron
        // stays at the end. The 16dp vertical padding here adds to the row's own 16dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    vertical = 16.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The title is held to a single line with an ellipsis. The subtitle below has no line
            // limit and wraps freely.
            Text(
                text = title,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = subtitle,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary
            )
        }

        // The chevron is decorative and has no content description. size(24) followed by
        // padding(4) leaves a 16dp glyph centred in a 24dp box.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
            modifier = Modifier
                .size(24.dp)
                .padding(4.dp)
        )
    }
}

@Composable
fun SelectedCategory(
    category: AccountsAvailability.Category,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any size or position it sets wraps the surface. This
    // card takes no click handler.
    Column(
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size(36), then surface(), then padding(8) gives a 20dp glyph on a 36dp rounded tile
            // in surfaceLayer2.
            Icon(
                painter = painterResource(R.drawable.ic_wallet_bulk_24),
                contentDescription = null,
                tint = AppTheme.colors.contentAccent,
                modifier = Modifier
                    .size(36.dp)
                    .surface(
                        shape = RoundedCornerShape(12.dp),
                        color = AppTheme.colors.surfaceLayer2
                    )
                    .padding(8.dp)
            )

            // This when is an expression with no else branch, so the compiler requires it to cover
            // every Account.Mode. Adding a mode will force a change here and in the description
            // choice below.
            val titleRef = when (category.mode) {
                Account.Mode.Demo -> category.demoTitleRes
                Account.Mode.Real -> category.titleRes
            }

            Text(
                modifier = Modifier.weight(1f),
                text = resolveRef(titleRef),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        val categoryDescription = when (category.mode) {
            // Only one branch runs per composition, so the regional company name ref is remembered
            // once. That ref is passed into the description mapper for either mode.
            Account.Mode.Demo -> category.demoDescriptionRef(rememberRegionalCompanyNameRef())
            Account.Mode.Real -> category.descriptionRef(rememberRegionalCompanyNameRef())
        }

        Text(
            text = resolveRef(categoryDescription),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentSecondary
        )
    }
}
