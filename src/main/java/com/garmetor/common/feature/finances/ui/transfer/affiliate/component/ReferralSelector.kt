/*
 * Renders a full-screen referral picker: a top bar whose title is resolved from the given text
 * reference and whose close action calls onClose, then either an empty state or a scrollable
 * grouped card of rows. Tapping a row passes that referral's option id to onAccountSelect. The
 * composable keeps no selection state, so the caller decides what a tap or a close leads to. Each
 * row's shape and divider are chosen from its index so the rows read as one rounded block. Its
 * main label falls back through several referral fields in a fixed order.
 */
package com.garmetor.common.feature.finances.ui.transfer.affiliate.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.form.domain.entity.Selector
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R as CoreTranslations
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.resources.TextRef

/**
 * Rows appear in the order given, and each referral id is used as a lazy-list key, so ids must be
 * distinct within the list.
 */
@Composable
fun ReferralSelector(
    ref: TextRef,
    list: List<Selector.Referral>,
    onAccountSelect: (Selector.Option.Id) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so the full-size fill and surface background
    // are added after whatever it already carries.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar gets padding on start, top and bottom only; end is left at 0 dp.
        TopAppBar(
            title = ref.resolveRef(),
            modifier = Modifier.padding(
                start = 4.dp,
                top = 10.dp,
                end = 0.dp,
                bottom = 10.dp
            ),
            actions = {
                TopAppBar.CloseAction(onClick = onClose)
            }
        )

        when {
            // An empty list skips the lazy column entirely, so neither the spacers nor any rows
            // are laid out.
            list.isEmpty() -> NoReferralsState()
            else -> {
                LazyColumn(
                    modifier = Modifier.padding(horizontal = 16.dp)
                ) {
                    // The 12 dp top and bottom gaps are separate list items, so they scroll with
                    // the rows instead of staying fixed as padding.
                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                    }

                    // One base shape is defined per run of the list builder, and the edge rows
                    // take copies of it with some corners set to zero.
                    val shape = RoundedCornerShape(16.dp)
                    itemsIndexed(
                        list,
                        key = { _, referral -> referral.id.value }
                    ) { index, referral ->
                        // Only the outer corners of the grouped list are rounded
                        val itemShape = remember(index, list.size) {
                            // With three rows, index 0 keeps only its top corners, index 2 keeps
                            // only its bottom corners and index 1 becomes a plain rectangle. A
                            // single row keeps all four corners. This check comes first because
                            // index 0 is also the last index in that case. The result is
                            // remembered by index and list size, which are the only inputs it
                            // reads.
                            if (list.size == 1) {
                                shape
                            } else if (index == 0) {
                                shape.copy(
                                    bottomEnd = CornerSize(0),
                                    bottomStart = CornerSize(0),
                                )
                            } else if (index == list.lastIndex) {
                                shape.copy(
                                    topStart = CornerSize(0),
                                    topEnd = CornerSize(0),
                                )
                            } else {
                                RectangleShape
                            }
                        }
                        // The first row gets no top divider, so lines appear only between rows.
                        // The padding comes last in the modifier chain, which places it inside the
                        // area that the surface modifier shapes, colors and makes tappable.
                        Row(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .surface(
                                    shape = itemShape,
                                    color = AppTheme.colors.surfaceLayer1,
                                    onClick = {
                                        onAccountSelect(referral.id)
                                    }
                                )
                                .dividerTop(
                                    color = AppTheme.colors.borderRegular,
                                    enabled = remember(index) { index != 0 }
                                )
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp,
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // The avatar sits in a fixed 40 dp rounded tile on a second surface
                            // color, so every row has the same leading width.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .background(
                                        color = AppTheme.colors.surfaceLayer2,
                                        shape = RoundedCornerShape(12.dp),
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                // A null avatarUrl stays null instead of being wrapped in UrlPath,
                                // and avatarName is always passed as the text.
                                Avatar(
                                    url = referral.avatarUrl?.let(::UrlPath),
                                    text = referral.avatarName,
                                    size = AvatarSize.S,
                                )
                            }
                            // A weight of 1 gives the text column all the width left between the
                            // avatar tile and the chevron.
                            Column(
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier.weight(
                                    1f
                                )
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = when {
                                            // A username that differs from the uid wins even when
                                            // personal data is hidden. Otherwise, hidden data
                                            // shows the hidden-data string. Next comes a non-blank
                                            // full name, then a non-blank email, and finally the
                                            // no-data string. Example: uid and username are both
                                            // u1, data is visible, the full name is blank and the
                                            // email is not, so the email is shown.
                                            referral.uid != referral.username -> referral.username

                                            !referral.partnerPersonalData -> stringResource(
                                                CoreTranslations.string.referralStatus_personalDataHidden
                                            )

                                            referral.fullName.isNotBlank() -> referral.fullName

                                            referral.email.isNotBlank() -> referral.email

                                            else -> null
                                        } ?: stringResource(CoreTranslations.string.no_data),
                                        color = if (referral.partnerPersonalData) {
                                            // The color depends only on partnerPersonalData, so a
                                            // distinct username is still dimmed when personal data
                                            // is hidden.
                                            AppTheme.colors.contentPrimary
                                        } else {
                                            AppTheme.colors.contentTertiary
                                        },
                                        style = AppTheme.typography.body1,
                                    )
                                    // This condition matches the case where the hidden-data string
                                    // became the label, so the eye icon appears only next to that
                                    // string.
                                    if (!referral.partnerPersonalData && referral.uid == referral.username) {
                                        Icon(
                                            painter = painterResource(UiKitR.drawable.ic_eye_disable_16),
                                            contentDescription = "disabled eye icon",
                                            modifier = Modifier.size(16.dp),
                                            tint = AppTheme.colors.contentTertiary
                                        )
                                    }
                                }
                                // The uid is always shown as the second line, whichever label was
                                // chosen above.
                                Text(
                                    text = referral.uid,
                                    color = AppTheme.colors.contentSecondary,
                                    style = AppTheme.typography.caption1,
                                )
                            }
                            // The chevron has no content description and no click handler of its
                            // own, so a tap on it goes to the row's handler.
                            Icon(
                                painter = painterResource(UiKitR.drawable.ic_chevron_forward_24),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                tint = AppTheme.colors.contentTertiary
                            )
                        }
                    }

                    // The trailing gap mirrors the leading one, so the last row does not sit flush
                    // with the bottom of the list.
                    item {
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }
    }
}
