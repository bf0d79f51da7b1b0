/*
 * Draws the two-part account picker for an affiliate transfer: a "from" row on top and a "to" row
 * below, placed in the top and bottom slots of AccountSelectorDecorator, which passes in the
 * padding each half applies. Each half checks its Selector. When a value is chosen, it looks up
 * the matching entry (customValues for the source, referrals for the destination) and draws a
 * detail row; otherwise it draws a placeholder prompt. Both halves use the surfaceLayer1
 * background with only their outer corners rounded, top for the source and bottom for the
 * destination, and each sends taps to its own callback.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.finances.ui.component.method.AccountSelectorDecorator
import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.R
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Holds no state: the caller owns both selections and decides what a tap does, and this composable
 * only redraws from the Selector values it is given.
 */
@Composable
fun AffiliateTransferAccounts(
    source: Selector?,
    destination: Selector?,
    onSourceClick: () -> Unit,
    onDestinationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AccountSelectorDecorator(
        topContent = { contentPadding -> Source(source, contentPadding, onSourceClick) },
        bottomContent = { contentPadding -> Destination(destination, contentPadding, onDestinationClick) },
        {},
        modifier = modifier,
    )
}

@Composable
private fun Source(
    selector: Selector?,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
) {
    // A null selector or a NotSelected value falls through to the placeholder. Only an actual
    // choice reaches the lookup below.
    if (selector != null && selector.value !is Selector.Option.NotSelected) {
        // first throws NoSuchElementException if no custom option's id equals the selected Id. The
        // cast throws ClassCastException if value is an Option other than NotSelected or Id.
        // Callers must therefore keep value in step with customValues.
        val option = selector.customValues.first { option ->
            option.id == selector.value as Selector.Option.Id
        }

        // The account's id follows the caption after a single space.
        Account(
            caption = stringResource(TranslationsR.string.fromAccount) + " " + option.id.value,
            text = option.description,
            leadingContent = { CardIcon() },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    } else {
        // The placeholder gets the same background, top-rounded shape, click handler and content
        // padding as the filled row, so the tap target and outline do not change between the two
        // states.
        EmptySource(
            Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    }
}

@Composable
private fun Destination(
    selector: Selector?,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
) {
    // Both a non-null selector and non-null referrals are needed. With the safe call, a null
    // selector or a missing referral list both lead to the placeholder instead of a crash.
    if (selector?.referrals != null && selector.value !is Selector.Option.NotSelected) {
        // Like the source lookup, this throws if the selected Id matches no referral or if value
        // is not an Id. The referral list must contain the chosen entry.
        val referral = selector.referrals.first { referral ->
            referral.id == selector.value as Selector.Option.Id
        }

        // The avatar is built here and passed in as a slot. A null avatarUrl becomes a null url,
        // and avatarName is always passed as the text.
        Referral(
            referral = referral,
            avatar = {
                Avatar(
                    url = referral.avatarUrl?.let { UrlPath(it) },
                    text = referral.avatarName,
                    size = AvatarSize.L,
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    } else {
        EmptyDestination(
            Modifier
                .fillMaxWidth()
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp,
                    ),
                    onClick = onClick,
                )
                .padding(contentPadding),
        )
    }
}

/**
 * Shared row layout for a chosen account. It has a 16dp start gap, the leading slot, an 8dp gap, a
 * weighted text column, a 12dp gap, the up-and-down chevron and a 16dp end gap.
 */
@Composable
private fun Account(
    caption: String,
    text: String,
    leadingContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        HSpacer(16.dp)
        leadingContent()
        HSpacer(8.dp)
        // weight(1f) gives the column all the width left after the fixed spacers, the leading tile
        // and the chevron. Long text wraps inside the column instead of pushing the chevron out of
        // the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = caption,
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
                modifier = Modifier.fillMaxWidth(),
            )
            VSpacer(4.dp)
            Text(
                text = text,
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        HSpacer(16.dp)
    }
}

/**
 * Uses the same spacing and chevron as Account. The caption is the to_referralUid string formatted
 * with the referral's uid, and the second line is the display name chosen below.
 */
@Composable
private fun Referral(
    referral: Selector.Referral,
    avatar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        HSpacer(16.dp)
        avatar()
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(TranslationsR.string.to_referralUid, referral.uid),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
                modifier = Modifier.fillMaxWidth(),
            )
            VSpacer(4.dp)

            // The first matching branch wins. With uid "123" and username "alice", the username is
            // shown. If the username equals the uid, partnerPersonalData false shows the
            // hidden-data notice. Otherwise a non-blank fullName is shown, then a non-blank email.
            // If both are blank, the result is null.
            val name = when {
                referral.uid != referral.username -> referral.username
                !referral.partnerPersonalData -> stringResource(TranslationsR.string.referralStatus_personalDataHidden)
                referral.fullName.isNotBlank() -> referral.fullName
                referral.email.isNotBlank() -> referral.email
                else -> null
            }

            // A null name becomes the no_data string. The primary colour is used only when
            // partnerPersonalData is true and a name was found. The no-data text, the hidden-data
            // notice and a username shown while partnerPersonalData is false are all drawn in the
            // tertiary colour.
            Text(
                text = name ?: stringResource(TranslationsR.string.no_data),
                style = AppTheme.typography.body1,
                color = if (referral.partnerPersonalData && name != null) {
                    AppTheme.colors.contentPrimary
                } else {
                    AppTheme.colors.contentTertiary
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        HSpacer(16.dp)
    }
}

/**
 * Placeholder for the source half. It keeps Account's 16/8/12/16dp spacing and the trailing
 * chevron, so swapping between placeholder and filled row leaves the chevron in place.
 */
@Composable
private fun EmptySource(modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        HSpacer(16.dp)
        // Modifier order matters here. size(44) sets the outer box, padding(4) then shrinks the
        // area that background paints, so the visible tile is 36dp with 12dp corners and the 24dp
        // icon sits centred in it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up_circle_bulk_24),
                contentDescription = null,
                tint = AppTheme.colors.contentAccent,
                modifier = Modifier.size(24.dp),
            )
        }
        HSpacer(8.dp)
        // With only one line of text, the column centres the prompt vertically. The row's
        // CenterVertically alignment also keeps it level with the 44dp tile.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(TranslationsR.string.payment_from),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        HSpacer(16.dp)
    }
}

/**
 * Placeholder for the destination half. It is laid out the same as EmptySource, but shows the
 * wallet-user icon and the payment_toWhom prompt.
 */
@Composable
private fun EmptyDestination(modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        HSpacer(16.dp)
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(44.dp)
                .padding(4.dp)
                .background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_wallet_user_bulk_24),
                contentDescription = null,
                tint = AppTheme.colors.contentAccent,
                modifier = Modifier.size(24.dp),
            )
        }
        HSpacer(8.dp)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(TranslationsR.string.payment_toWhom),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.contentPrimary,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        HSpacer(12.dp)
        Icon(
            painter = painterResource(R.drawable.ic_chevron_up_and_down_24),
            contentDescription = null,
            tint = AppTheme.colors.contentTertiary,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
        HSpacer(16.dp)
    }
}

/**
 * Leading tile for a chosen source. Any caller modifier is applied before size, so it wraps
 * outside the 44dp box. The tile uses the same 4dp inset and 36dp rounded background as the
 * placeholder tiles, so the leading column looks the same in both states.
 */
@Composable
private fun CardIcon(modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .size(44.dp)
            .padding(4.dp)
            .background(AppTheme.colors.surfaceLayer2, RoundedCornerShape(12.dp)),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_wallet_bulk_24),
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
            modifier = Modifier.size(24.dp),
        )
    }
}
