/*
 * Shows a title, a description and a rounded panel that lists three access conditions, each row
 * with a status icon and a label. AccessParameters takes each condition's status from the
 * parameters object. It passes that status and a localized label to ConditionItem. ConditionItem
 * turns the status into an icon and a tint through the imported icon and tint mappers. Only the
 * deposit row uses the money argument, which is formatted into its string template.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.component

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.mapper.icon
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.mapper.tint
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * The parameters type is the imported entity class, not this function, because Kotlin resolves
 * type names apart from function names. The caller's modifier applies only to the outer column,
 * with 16 dp horizontal padding added after it.
 */
@Composable
fun AccessParameters(
    parameters: AccessParameters,
    money: Money,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.myFriends_bottomSheet_title),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.headline5,
        )
        VSpacer(8.dp)
        Text(
            text = stringResource(R.string.myFriends_bottomSheet_description),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.body2,
        )
        VSpacer(24.dp)
        // The top padding comes before surface in the chain, so it lies outside the panel and adds
        // to the 24 dp spacer above.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .surface(
                    color = AppTheme.colors.surfaceLayer1,
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows run in a fixed order: verification, deposit, then nickname and avatar. Dividers
            // go only between rows, so there is none after the last one.
            ConditionItem(
                status = parameters.isVerified,
                text = stringResource(R.string.myFriends_bottomSheet_verification)
            )
            // The divider is inset 16 dp from the start and is half a dp thick.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = .5.dp
            )
            // formatMoney fills the template's placeholder, so the label shows the amount the
            // caller passes in. Whether that deposit is met, through minDepReady, affects only the
            // icon.
            ConditionItem(
                status = parameters.minDepReady,
                text = stringResource(
                    R.string.myFriends_bottomSheet_deposit_template,
                    money.formatMoney()
                )
            )
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = .5.dp
            )
            ConditionItem(
                status = parameters.avatarAndNickSet,
                text = stringResource(R.string.myFriends_bottomSheet_setNicknameAndAvatar)
            )
        }
        VSpacer(16.dp)
    }
}

/**
 * spacedBy(12.dp) adds 12 dp between each pair of children, including next to the spacers. The
 * icon therefore starts 28 dp in: 16 for the spacer plus 12 for the gap.
 */
@Composable
private fun ConditionItem(
    status: AccessParameters.Status,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(AppTheme.colors.surfaceLayer1),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HSpacer(16.dp)
        // The row has no padding of its own, so the icon's 12 dp vertical padding sets the row
        // height. With a null contentDescription, accessibility services read only the label, not
        // the status.
        Icon(
            painter = painterResource(status.icon),
            contentDescription = null,
            modifier = Modifier.padding(vertical = 12.dp),
            tint = status.tint
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Start
        )
        HSpacer(16.dp)
    }
}
