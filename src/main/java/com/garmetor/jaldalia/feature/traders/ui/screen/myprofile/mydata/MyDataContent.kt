/*
 * Shows the signed-in user's profile data as a top-aligned column. The column hands the load state
 * to LceContent along with a block that draws the profile sections through renderLoadedContent.
 * The sections appear in a fixed order, separated by 16dp spacers: user card, current settings,
 * basic information, an optional about text, an optional profile-link button and a change-data
 * button. Nothing is stored here, and both button clicks go straight to the caller's callbacks.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.entity.AboutUser
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component.AboutMe
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component.BasicInformation
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component.CurrentSettings
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component.UserCard
import com.garmetor.uikit.R as UikitR
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Stateless entry point: the caller owns the load state and the user, and the two callbacks are
 * passed through unchanged to the buttons.
 */
@Composable
fun MyDataContent(
    state: ContentLoadState,
    user: AboutUser?,
    onProfileLinkClick: () -> Unit,
    onChangeDataClick: () -> Unit,
    modifier: Modifier = Modifier.Companion,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The state and the user arrive separately, so the block run by LceContent can still
        // receive a null user.
        LceContent(state = state) {
            renderLoadedContent(user, onProfileLinkClick, onChangeDataClick)
        }
    }
}

@Composable
private fun renderLoadedContent(
    user: AboutUser?,
    onProfileLinkClick: () -> Unit,
    onChangeDataClick: () -> Unit,
) {
    // With a null user this function draws nothing at all, including both buttons.
    if (user != null) {
        // Header Section: Avatar and Name
        VSpacer(16.dp)
        UserCard(
            avatarUrl = user.avatarUrl,
            avatarText = user.avatarName,
            title = user.username,
            subtitle = user.fullName,
            copiers = user.copingCount,
            trades = user.profitSharing,
            money = user.fundsUnderManagement,
        )
        VSpacer(16.dp)
        CurrentSettings(
            isEnabled = user.canBeTrader,
            showFullName = user.showName,
            partnersContributionPercentage = user.profitSharing,
            minStartPrice = user.affiliateCommission,
            minInvestment = user.minimumInvestment,
        )
        VSpacer(16.dp)
        BasicInformation(
            riskLevel = user.risk,
            country = user.countryName,
            ratingDays = user.days,
            dealsTotal = user.tradesTypeTotal,
            equity = user.traderEquity,
            investorsEquity = user.moneyCopied,
        )
        VSpacer(16.dp)
        // When about is null, the spacer above is still drawn, so BasicInformation can end up 32dp
        // from the next button (16dp here plus 16dp at the button).
        if (user.about != null) {
            AboutMe(user.about)
        }

        // Action Buttons Section
        if (user.publicLink != null) {
            // This spacer is inside the condition, so the gap exists only when the link button
            // does.
            VSpacer(16.dp)
            PrimaryButton(
                onClick = onProfileLinkClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The icon's content description is null because the text label beside it names
                // the action.
                Icon(
                    painter = painterResource(UikitR.drawable.ic_link_24),
                    contentDescription = null,
                    tint = AppTheme.colors.contentOnAccent,
                )
                HSpacer(8.dp)
                Text(
                    text = stringResource(R.string.traders_myProfile_profileLink),
                    color = AppTheme.colors.contentOnAccent,
                    style = AppTheme.typography.subhead1,
                )
            }
        }

        VSpacer(16.dp)
        // The change-data button is shown whenever the user is non-null, whatever the link or
        // about fields hold.
        SecondaryButton(
            onClick = onChangeDataClick,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.traders_myProfile_changeData),
                color = AppTheme.colors.contentAccent,
                style = AppTheme.typography.subhead1,
            )
        }
        // This trailing spacer keeps a 16dp gap below the last button.
        VSpacer(16.dp)
    }
}
