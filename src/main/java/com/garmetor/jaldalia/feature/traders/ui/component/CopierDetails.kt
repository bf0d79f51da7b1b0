/*
 * Builds the Compose screens that show one copier's copy relationship. CopierDetails covers an
 * ongoing copy and ends in a finish or resume action; CopierHistoryDetails is a read-only record
 * with a back button. Both place an avatar and title above rounded surface groups, and each group
 * row comes from ProfileTabBlockItem: a primary-colored title slot beside a value drawn by a small
 * private helper. Money goes through formatMoney, day counts through a plural resource, and profit
 * is colored by its sign. Callers own all state, and these functions only read their parameters
 * and forward taps to the lambdas they are given.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.components.PartnerCard
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Declared on ButtonScope, so it can only be called inside a button's content lambda. It is the
 * only label here colored contentOnAccent; the other ButtonScope labels use contentAccent.
 */
@Composable
internal fun ButtonScope.renderPauseRalvoVoLabel() = Text(
    text = stringResource(com.garmetor.core.translations.R.string.traders_pauseRalvoVo),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentOnAccent
)

/**
 * Produces exactly the same text, style and color as renderCloseActionLabel, and an edit to one
 * does not carry over to the other.
 */
@Composable
internal fun ButtonScope.renderCloseLabel() = Text(
    text = stringResource(com.garmetor.core.translations.R.string.close),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentAccent
)

/**
 * The secondary-colored labels in this file share one pattern: maxLines = 1 with an ellipsis. A
 * long translation is cut off rather than wrapped, so it never adds a second line to its row.
 */
@Composable
internal fun renderStartCopyingLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_startCopying
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Has the same body as renderDurationSummary, so the two must be kept in step by hand.
 */
@Composable
internal fun renderDurationLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_duration
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Also bound to ButtonScope. It uses the same general close string as renderCloseLabel, not a
 * copier-specific one.
 */
@Composable
internal fun ButtonScope.renderCloseActionLabel() = Text(
    text = stringResource(com.garmetor.core.translations.R.string.close),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentAccent
)

/**
 * Has the same body as renderStartCopyingLabel, including its resource, style and single-line
 * truncation.
 */
@Composable
internal fun renderStartCopyingSummary() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_startCopying
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderAmountLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_amount
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Has the same body as renderMyProfitSummary.
 */
@Composable
internal fun renderMyProfitLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_myProfit
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderMyProfitSummary() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_myProfit
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Has the same body as renderResultSummary.
 */
@Composable
internal fun renderResultLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_result
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Unlike the secondary labels, this ButtonScope label sets no maxLines or overflow, so long text
 * can wrap inside the button.
 */
@Composable
internal fun ButtonScope.renderContinueCopyingLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.trader_copyingMeTab_copierDetails_continueCopying
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentAccent
)

@Composable
internal fun renderDurationSummary() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_duration
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderEndCopyingLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_endCopying
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Reads the shared commission string rather than a key from the copyingMeTab copierDetails group
 * used by its neighbours.
 */
@Composable
internal fun renderCommissionLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.commission
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderEntryPointLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_entryPoint
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderExitPointLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_exitPoint
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderResultSummary() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_result
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

@Composable
internal fun renderCurrentChangeLabel() = Text(
    text = stringResource(
        com.garmetor.core.translations.R.string.traders_copyingMeTab_copierDetails_currentChange
    ),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentSecondary,
    maxLines = 1,
    overflow = TextOverflow.Ellipsis
)

/**
 * Renders an ongoing copy. onClick is fired by the top cancel button, and also by a tap on the
 * partner card, where onPartnerClick follows it. onActionClick is fired by the bottom button,
 * which resumes when isPaused is true and finishes otherwise. equity and partner default to null,
 * and each hides its own block when absent. isLoading affects only the finish button.
 */
@Composable
fun CopierDetails(
    title: String,
    investorLabel: String,
    avatarUrl: UrlPath?,
    avatarName: String?,
    days: Int,
    profitPercent: Double,
    invested: Money,
    profit: Money,
    balance: Money,
    isPaused: Boolean,
    description: String,
    isLoading: Boolean,
    onPartnerClick: (() -> Unit)?,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    equity: Money? = null,
    partner: Partner? = null,
) {
    // The root column centers its children horizontally. The cancel button overrides this for
    // itself with align(Alignment.Start), which is why copierActionButton needs a ColumnScope
    // receiver.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        // The action button at the top shares onClick with the partner card tap.
        copierActionButton(onClick)
        // The badge lambda runs in a BoxScope. It hands that scope to copierPausedMarker, so the
        // pause icon is placed relative to the avatar's bounds. When isPaused is false the badge
        // draws nothing.
        Avatar(
            url = avatarUrl,
            text = avatarName,
            size = AvatarSize.XL,
            badge = { copierPausedMarker(isPaused, this) },
        )

        VSpacer(24.dp)

        // TextDirection.Content takes the text direction from the title's own characters, so a
        // right-to-left name lays out correctly even in a left-to-right locale.
        Text(
            text = title,
            style = AppTheme.typography.headline5.copy(textDirection = TextDirection.Content),
            color = AppTheme.colors.contentPrimary,
        )

        VSpacer(8.dp)

        Text(
            text = description,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary,
        )

        VSpacer(24.dp)

        // The card, its caption and both spacers sit inside this let block. A null partner
        // therefore removes the whole block, including its 8 dp and 24 dp gaps, rather than
        // leaving empty space.
        partner?.let {
            // The card fills the width, and the clickable modifier makes all of it a tap target.
            // Each tap goes through copierClickHandler, so onClick always runs before the optional
            // partner callback.
            PartnerCard(
                avatarId = it.avatarUrl,
                avatarLink = it.avatarName,
                partnerName = it.userName,
                subscribersPeriod = it.investorsCount,
                level = it.commissionFormat,
                modifier = Modifier
                    .fillMaxWidth()
                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                    .clickable { copierClickHandler(onClick, onPartnerClick) },
            )

            VSpacer(8.dp)

            Text(
                text = stringResource(R.string.myQuateVel_copyingMeTab_partnerInvestorDescription),
                style = AppTheme.typography.caption1,
                color = AppTheme.colors.contentSecondary,
            )

            VSpacer(24.dp)
        }

        // This first group holds the investor label and the day count. Each group below repeats
        // the same surfaceLayer1 background with 16 dp rounded corners.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        ) {
            // ProfileTabBlockItem takes composable slots for both the title and the value, so each
            // value helper decides its own formatting and color.
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.copyOpenAccount_investorLabel),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    copierLabelText(investorLabel)
                },
            )

            // Dividers are inset 16 dp from the start and placed only between rows, so a group
            // never shows a line along its top or bottom edge.
            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.copyAccount_days),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    copierDaysText(days)
                },
            )
        }

        VSpacer(16.dp)

        // The invested row is always shown; the equity row is added only when equity is non-null.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        ) {
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.general_invest),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    copierInvestedText(invested)
                },
            )

            // The divider sits inside the let block with its row. With equity null, the group ends
            // at the invested row with no dangling line below it.
            equity?.let {
                HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

                ProfileTabBlockItem(
                    title = {
                        Text(
                            text = stringResource(R.string.myQuateVel_copyingMeTab_investorEquity),
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.contentPrimary,
                        )
                    },
                    content = {
                        copierEquityText(it)
                    },
                )
            }
        }

        VSpacer(16.dp)

        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        ) {
            // The profit value is colored by its sign in copierProfitText; the other two rows in
            // this group use the primary color.
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.copyAccount_profit),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    copierProfitText(profit)
                },
            )

            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.copyAccount_balance),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    copierBalanceText(balance)
                },
            )

            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            // The percentage row shows profitPercent exactly as produced by Double.toString, with
            // only a percent sign appended.
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.myQuateVel_strategiesTab_profit),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    profitPercentText(profitPercent)
                },
            )
        }

        VSpacer(16.dp)

        // One of two buttons is drawn, and both call onActionClick; the caller must tell resume
        // from finish using its own isPaused state.
        if (isPaused) {
            // The resume button takes no enabled or loading argument, so it stays tappable while
            // isLoading is true.
            SecondaryButton(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
                content = { Text(text = stringResource(R.string.copyOpenAccount_resumeCopy)) },
            )
        } else {
            // While isLoading is true the finish button is disabled and shows its loading state,
            // so repeated taps cannot fire onActionClick again.
            PrimaryButton(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading,
                size = ButtonSize.Large,
                loading = isLoading,
                content = { Text(text = stringResource(R.string.general_finishCopying)) },
            )
        }
    }
}

/**
 * Uses the ColumnScope receiver to align itself to the start edge. It is labeled with the general
 * cancel string, drawn at ButtonSize.Small, and calls the same onClick as the partner card.
 */
@Composable
private fun ColumnScope.copierActionButton(onClick: () -> Unit) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.align(Alignment.Start),
        content = {
            Text(text = stringResource(R.string.general_cancel))
        },
        size = ButtonSize.Small,
    )
}

/**
 * Takes the avatar's BoxScope as a plain parameter and passes it to Avatar.StatusImage so the icon
 * is positioned inside that box. Its description argument is a fixed string, not a resource.
 */
@Composable
private fun copierPausedMarker(isPaused: Boolean, bounds: BoxScope) {
    if (isPaused) {
        Avatar.StatusImage(
            bounds,
            com.garmetor.uikit.R.drawable.ic_pause_16,
            "paused marker",
        )
    }
}

@Composable
private fun copierLabelText(label: String) {
    Text(
        text = label,
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

/**
 * pluralStringResource uses days both to choose the plural form and as the format argument. In
 * English, days = 1 picks the singular form and days = 5 the plural form, and each substitutes the
 * number.
 */
@Composable
private fun copierDaysText(days: Int) {
    Text(
        text = pluralStringResource(R.plurals.days, days, days),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

/**
 * formatMoney decides all currency and number formatting; this helper only applies the primary
 * color.
 */
@Composable
private fun copierInvestedText(invested: Money) {
    Text(
        text = invested.formatMoney(),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

@Composable
private fun copierEquityText(equity: Money) {
    Text(
        text = equity.formatMoney(),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

/**
 * Profit is converted to Double and compared with zero. Zero counts as positive: a value of 0 gets
 * contentPositive, and -0.01 gets contentNegative.
 */
@Composable
private fun copierProfitText(profit: Money) {
    Text(
        text = profit.formatMoney(),
        style = AppTheme.typography.body1,
        color = if (profit.value.toDouble() >= 0.0) {
            AppTheme.colors.contentPositive
        } else {
            AppTheme.colors.contentNegative
        },
    )
}

@Composable
private fun copierBalanceText(balance: Money) {
    Text(
        text = balance.formatMoney(),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

/**
 * No rounding or sign is added. For example, 12.5 shows as "12.5%", 10.0 as "10.0%" and -3.2 as
 * "-3.2%", so any rounding must happen before this value is passed in.
 */
@Composable
private fun profitPercentText(profitPercent: Double) {
    Text(
        text = "${profitPercent}%",
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

// Runs the main click action first, then the optional partner action.
private fun copierClickHandler(
    onClick: () -> Unit,
    onPartnerClick: (() -> Unit)?
) {
    onClick()
    // When onPartnerClick is null the safe call skips it, so a card tap then does the same thing
    // as the top cancel button.
    onPartnerClick?.invoke()
}

/**
 * Renders a finished copy for reading only: it has no pause badge, no loading state and no action
 * button. valueText and subtitle arrive already formatted and are shown as given, and avatarName
 * is non-null here, unlike in CopierDetails.
 */
@Composable
fun CopierHistoryDetails(
    title: String,
    investorLabel: String,
    avatarUrl: UrlPath?,
    avatarName: String,
    days: Int,
    valueText: String,
    subtitle: String,
    profit: Money,
    money: Money,
    onBackClick: () -> Unit,
    description: String,
    modifier: Modifier = Modifier,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        // This back button uses TextButton's default size, whereas the cancel button in
        // CopierDetails asks for ButtonSize.Small.
        TextButton(
            onClick = onBackClick,
            modifier = Modifier.align(Alignment.Start),
            content = {
                Text(text = stringResource(R.string.copyAccount_back))
            }
        )

        // No badge lambda is passed, so a history avatar never shows the pause marker.
        Avatar(
            url = avatarUrl,
            text = avatarName,
            size = AvatarSize.XL,
        )

        VSpacer(16.dp)

        // The title uses plain headline5 without TextDirection.Content, so its direction follows
        // the default text style, not the title's own characters.
        Text(
            text = title,
            style = AppTheme.typography.headline5,
            color = AppTheme.colors.contentPrimary,
        )

        VSpacer(16.dp)

        // The first group adds a description row between the investor and day rows. CopierDetails
        // instead shows its description as tertiary text under the title.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        ) {
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.copyOpenAccount_investorLabel),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historyLabelText(investorLabel)
                },
            )

            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.general_description),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historyDescriptionText(description)
                },
            )

            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.copyAccount_days),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historyDaysText(days)
                },
            )
        }

        VSpacer(16.dp)

        // Both rows here show caller-supplied strings, valueText and subtitle, with no formatting
        // applied in this file.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        ) {
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.myQuateVel_strategiesTab_equity),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historyValueText(valueText)
                },
            )

            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.myQuateVel_copyingMeTab_investorDate),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historySubtitleText(subtitle)
                },
            )
        }

        VSpacer(16.dp)

        // The profit row is colored by sign, and the money row always uses the primary color.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
        ) {
            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.general_profit),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historyProfitText(profit)
                },
            )

            HorizontalDivider(thickness = 0.5.dp, modifier = Modifier.padding(start = 16.dp))

            ProfileTabBlockItem(
                title = {
                    Text(
                        text = stringResource(R.string.general_money),
                        style = AppTheme.typography.body1,
                        color = AppTheme.colors.contentPrimary,
                    )
                },
                content = {
                    historyMoneyText(money)
                },
            )
        }
    }
}

/**
 * Same text, style and color as copierLabelText.
 */
@Composable
private fun historyLabelText(label: String) {
    Text(
        text = label,
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

@Composable
private fun historyDescriptionText(description: String) {
    Text(
        text = description,
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

/**
 * Same plural lookup as copierDaysText: days selects the plural form and is also the number
 * substituted into it.
 */
@Composable
private fun historyDaysText(days: Int) {
    Text(
        text = pluralStringResource(R.plurals.days, days, days),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

@Composable
private fun historyValueText(valueText: String) {
    Text(
        text = valueText,
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

@Composable
private fun historySubtitleText(subtitle: String) {
    Text(
        text = subtitle,
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}

/**
 * The color comes only from Money.isPositive(). Any value for which it returns false gets
 * contentNegative, which differs from the >= 0.0 comparison in copierProfitText.
 */
@Composable
private fun historyProfitText(profit: Money) {
    Text(
        text = profit.formatMoney(),
        style = AppTheme.typography.body1,
        color = if (profit.isPositive()) {
            AppTheme.colors.contentPositive
        } else AppTheme.colors.contentNegative
    )
}

/**
 * Formats with formatMoney and always uses the primary color, whatever the amount's sign.
 */
@Composable
private fun historyMoneyText(money: Money) {
    Text(
        text = money.formatMoney(),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentPrimary,
    )
}
