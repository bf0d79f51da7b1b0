/*
 * Renders a read-only card that summarises a trader's copy-trading settings from values the caller
 * passes in. The card shows an on/off state with a coloured dot, whether the full name is
 * displayed, the partners' commission, and optional minimum-investment and minimum-deposit rows. A
 * null optional value drops its row entirely. Rows are separated by thin dividers inset from the
 * start edge. Small standalone composables above the card render single translated headings in a
 * shared text style.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.mydata.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileTabBlockItem
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.theme.AppTheme

/**
 * Card heading built with ProfileInfoCard.Title from a translated string, with no parameters, so
 * it always shows the same text.
 */
@Composable
fun currentSettingsTitle() {
    ProfileInfoCard.Title(
        text = stringResource(id = R.string.traders_myProfile_currentSettings)
    )
}

/**
 * Each label below is a plain Text that reads one translated string and uses the primary content
 * colour and body1 typography. Only the string resource differs between them, so restyling one of
 * them means editing each in the same way.
 */
@Composable
fun copyingRevenueLabel() {
    Text(

        text = stringResource(id = R.string.traders_myProfile_copyingRevenue),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun fullNameLabel() {
    Text(

        text = stringResource(id = R.string.fullName),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun partnersCommissionLabel() {
    Text(

        text = stringResource(id = R.string.traders_myProfile_partnersCommission),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun minInvestmentLabel() {
    Text(

        text = stringResource(id = R.string.minInvestment),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

@Composable
fun allowCopyingLabel() {
    Text(

        text = stringResource(id = R.string.traders_myProfile_allowCopying),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.body1,
    )
}

/**
 * Stateless: it holds no remember state, and it recomposes whenever the caller passes new values.
 * Each value row uses the secondary content colour and body1 style, so values read as subordinate
 * to their titles.
 */
@Composable
internal fun CurrentSettings(
    isEnabled: Boolean,
    showFullName: Boolean,
    partnersContributionPercentage: Int,
    minInvestment: Int?,
    minStartPrice: Int?
) {
    ProfileInfoCard(
        title = {
            Text(stringResource(R.string.traders_myProfile_allowCopying_header))
        },
        content = {
            ProfileTabBlockItem(
                title = {
                    Text(stringResource(R.string.traders_myProfile_allowCopying_currentSettings_title))
                },
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Picks the short on or short off string from isEnabled, so the word and
                        // the dot tint below always flip together.
                        Text(
                            text = stringResource(
                                if (isEnabled) R.string.state_on_short else R.string.state_off_short
                            ),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1
                        )
                        // contentDescription is null, so accessibility services announce only the
                        // on/off text beside it. The tint is success when enabled and error when
                        // disabled.
                        Icon(
                            painter = painterResource(com.garmetor.uikit.R.drawable.ic_dot_24),
                            contentDescription = null,
                            tint = if (isEnabled) AppTheme.colors.success else AppTheme.colors.error
                        )
                    }
                }
            )
            HorizontalDivider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            ProfileTabBlockItem(
                title = {
                    Text(stringResource(R.string.traders_myProfile_allowCopying_currentSettings_copyRevenue))
                },
                content = {
                    Text(
                        text =
                            if (showFullName) {
                                // A true showFullName shows the display wording; false shows the
                                // hide wording. The raw name itself is never rendered here.
                                stringResource(R.string.traders_myProfile_fullName_display)
                            } else {
                                stringResource(R.string.traders_myProfile_fullName_hide)
                            },
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.body1
                    )
                }
            )
            HorizontalDivider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            ProfileTabBlockItem(
                title = {
                    Text(stringResource(R.string.traders_myProfile_allowCopying_currentSettings_partnersCommission))
                },
                content = {
                    Text(
                        text = formatPercent(partnersContributionPercentage),
                        color = AppTheme.colors.contentSecondary,
                        style = AppTheme.typography.body1
                    )
                }
            )
            HorizontalDivider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            minInvestment?.let {
                // Rendered only when minInvestment is non-null, with the value passed through
                // formatPercent just like the commission above. For example, null skips both this
                // row and its divider, so the min-deposit row follows the commission divider
                // directly.
                ProfileTabBlockItem(
                    title = {
                        Text(stringResource(R.string.traders_myProfile_allowCopying_currentSettings_minInvestment))
                    },
                    content = {
                        Text(
                            text = formatPercent(it),
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1
                        )
                    }
                )
                // Kept inside the let so the divider appears only together with its row, which
                // avoids a stray double divider when minInvestment is null.
                HorizontalDivider(Modifier.padding(start = 16.dp), thickness = 0.5.dp)
            }
            minStartPrice?.let {
                // Shown only when minStartPrice is non-null. The number is interpolated directly
                // with a trailing space and dollar sign, so 100 renders as "100 $" with no locale
                // formatting. As the last row, it has no divider after it.
                ProfileTabBlockItem(
                    title = {
                        Text(stringResource(R.string.copying_minDeposit))
                    },
                    content = {
                        Text(
                            text = "$minStartPrice $",
                            color = AppTheme.colors.contentSecondary,
                            style = AppTheme.typography.body1
                        )
                    }
                )
            }
        }
    )
}
