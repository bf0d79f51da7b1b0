/*
 * Shows a referral section: a header with a chevron whose description includes the bonus amount,
 * then a row of two action tiles, one for inviting a friend and one for viewing friends. Each
 * click goes straight to the matching caller lambda. The composable keeps no state, so the caller
 * supplies the bonus on each recomposition.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R

import ru.evlarex.resources.resRef

@Composable
fun ReferralContent(
    onHeaderClick: () -> Unit,
    onInviteFriendClick: () -> Unit,
    onMyFriendsClick: () -> Unit,
    bonus: Long,
    modifier: Modifier = Modifier,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The bonus goes into the description template as its raw number followed by a dollar
        // sign, so a bonus of 50 becomes "50$".
        ActionGroupHeader(
            onClick = { onHeaderClick() },
            titleResId = R.string.more_cell_referral_title,
            withChevron = true,
            description = stringResource(
                R.string.more_cell_referral_description_template,
                "$bonus\$"
            ),
        )
        // The two tiles sit 12dp apart. Each has weight 1f, so they split the rest of the row
        // width equally.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            MoreItem(
                icon = com.garmetor.jaldalia.feature.more.ui.R.drawable.img_qr_code_24,
                title = resRef(R.string.myFriends_inviteFriend),
                onClick = onInviteFriendClick,
                modifier = Modifier.weight(1f)
            )

            MoreItem(
                icon = com.garmetor.jaldalia.feature.more.ui.R.drawable.img_users_24,
                title = resRef(R.string.myFriends_title),
                onClick = onMyFriendsClick,
                modifier = Modifier.weight(1f)
            )
        }
    }
}
