/*
 * Lays out one row with a partner's avatar next to a two-line text block: the name, then a caption
 * built from a translated format string. The avatar id and link go straight to Avatar at the large
 * size, drawn with a 1.dp regular border in a 12.dp rounded shape.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun PartnerCard(
    avatarId: UrlPath?,
    avatarLink: String?,
    partnerName: String,
    subscribersPeriod: Int,
    level: String,
    modifier: Modifier = Modifier,
){
    Row (
        modifier = modifier.padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        Avatar(
            avatarId,
            avatarLink,
            AvatarSize.L,
            Modifier.border(
                width = 1.dp,
                color = AppTheme.colors.borderRegular,
                shape = RoundedCornerShape(12.dp)
            ),
        )
        HSpacer(12.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = partnerName
            )
            VSpacer(4.dp)
            // level and subscribersPeriod fill the format string's arguments in that order, so the
            // resource's placeholders must take a string first and an integer second; the caption
            // uses the secondary content color and the caption1 style.
            Text(
                text = stringResource(
                    id = R.string.traders_copyingMeTab_partnerCard_commissionCopying,
                    level,
                    subscribersPeriod,
                ),
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
            )
        }
    }
}
