package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * This is the only label drawn in contentOnAccent, for text on an accent-filled button. The other
 * button labels use contentAccent. The ButtonScope receiver limits calls to a button's content.
 */
@Composable
internal fun ButtonScope.renderPauseRalvoVoLabel() = Text(
    text = stringResource(com.garmetor.core.translations.R.string.traders_pauseRalvoVo),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentOnAccent
)

/**
 * Takes the shared "close" string rather than a traders_ key, so editing that translation changes
 * every screen that uses it.
 */
@Composable
internal fun ButtonScope.renderCloseLabel() = Text(
    text = stringResource(com.garmetor.core.translations.R.string.close),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentAccent
)

/**
 * Row labels are held to one line and end in an ellipsis, so a long translation is cut off instead
 * of making the row taller. Button labels set no line limit and can wrap.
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
 * Same text, style and colour as renderCloseLabel. The two are separate functions, so a change to
 * one does not reach the other.
 */
@Composable
internal fun ButtonScope.renderCloseActionLabel() = Text(
    text = stringResource(com.garmetor.core.translations.R.string.close),
    style = AppTheme.typography.body1,
    color = AppTheme.colors.contentAccent
)

/**
 * Shows the same text as renderStartCopyingLabel. The same holds for the other Summary and Label
 * pairs below.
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
 * The resource key starts with "trader_" rather than "traders_". R resolves it at compile time, so
 * making the prefix match the others means renaming the string resource as well.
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
 * Like the close labels, this reads a shared key from outside the traders_copyingMeTab group.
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
