/*
 * Draws a rounded card listing New Year contest numbers: a header row with a title, an optional
 * count badge and a forward arrow button, then a body chosen from the load state. NotStarted and
 * Loading show a shimmer placeholder, Error shows the message text with an optional action button,
 * and Ready shows the shimmer, an empty-state message or the number rows, depending on the list
 * and the finished flag. ContentLoading and ContentError emit their children without a container
 * of their own, so their spacers and texts stack directly inside the card's Column.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The only outward callback, onMoreClick, fires from the arrow button, and that button exists only
 * when state is Ready and hasMore is true; in every other case the header is just the title and
 * the badge.
 */
@Composable
internal fun NewYearNumbers(
    state: ContentLoadState,
    numbers: List<NewYearDetails.Number>,
    count: Int?,
    hasMore: Boolean,
    isFinished: Boolean,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card's background and 16dp corner rounding come from the surface modifier on the
    // caller's modifier, so any size or padding the caller passes is applied before the
    // background.
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row with 16dp side padding; the body below sets its own horizontal padding in
        // each branch.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1F) gives the title group all the width the arrow button leaves free. The
            // 12dp end padding is added only under the same Ready-and-hasMore condition that shows
            // the button, so the title never runs into the arrow, and it uses the full width when
            // there is no button.
            Row(
                modifier = Modifier
                    .padding(
                        top = 18.dp,
                        bottom = 10.dp,
                        end = if (state == ContentLoadState.Ready && hasMore) 12.dp else 0.dp
                    )
                    .weight(1F),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.contests_newYearChallenge_numbers),
                    color = AppTheme.colors.contentPrimary,
                    style = AppTheme.typography.subhead1
                )

                // A null count shows no badge; any non-null value, zero included, is drawn as its
                // decimal text inside a small translucent pill.
                count?.let {
                    Box(
                        modifier = Modifier
                            .surface(
                                color = AppTheme.colors.surfaceLayerTranslucent,
                                shape = RoundedCornerShape(12.dp)
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = it.toString(),
                            color = AppTheme.colors.contentTertiary,
                            style = AppTheme.typography.subhead2
                        )
                    }
                }
            }

            // This condition must stay identical to the end-padding condition above; if they
            // differ, the header either leaves a 12dp gap with no button or lets the title touch
            // it.
            if (state == ContentLoadState.Ready && hasMore) {
                TextButton(
                    onClick = onMoreClick,
                    modifier = Modifier.padding(top = 6.dp, bottom = 2.dp),
                    size = ButtonSize.Medium
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                        contentDescription = null
                    )
                }
            }
        }

        // Every state type is matched with is, so each instance of a type takes the same branch;
        // NotStarted and Loading share the shimmer placeholder.
        when (state) {
            is ContentLoadState.NotStarted,
            is ContentLoadState.Loading -> ContentLoading()

            is ContentLoadState.Error -> ContentError(errorState = state)

            is ContentLoadState.Ready -> {
                when {
                    // Order matters: a Ready state with no numbers and an unfinished contest still
                    // shows the shimmer. A finished contest shows the empty-state text only when
                    // numbers is empty. Otherwise
                    // each number is drawn with a top divider on every row but the first.
                    numbers.isEmpty() && !isFinished -> ContentLoading()
                    // Empty-state block for a finished contest with no numbers: a title and a
                    // description, both centered and padded 32dp per side, separated by 56dp
                    // above, 12dp between and 72dp below.
                    numbers.isEmpty() && isFinished -> {
                        VSpacer(56.dp)

                        Text(
                            modifier = Modifier
                                .padding(horizontal = 32.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.contests_newYearChallenge_emptyState_title),
                            textAlign = TextAlign.Center,
                            color = AppTheme.colors.contentTertiary,
                            style = AppTheme.typography.headline5
                        )

                        VSpacer(12.dp)

                        Text(
                            modifier = Modifier
                                .padding(horizontal = 32.dp)
                                .fillMaxWidth(),
                            text = stringResource(R.string.contests_newYearChallenge_emptyState_description),
                            textAlign = TextAlign.Center,
                            color = AppTheme.colors.contentTertiary,
                            style = AppTheme.typography.body2
                        )

                        VSpacer(72.dp)
                    }

                    else -> numbers.forEachIndexed { index, number ->
                        NewYearNumber(
                            number,
                            modifier = Modifier
                                .fillMaxWidth()
                                .dividerTop(
                                    AppTheme.colors.borderRegular,
                                    enabled = index != 0
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Emits a placeholder and a gap as loose siblings, so it must be called from inside a vertical
 * layout such as the card's Column.
 */
@Composable
private fun ContentLoading() {
    // The placeholder is inset 16dp on each side and stretched by fillMaxWidth, with 175.dp passed
    // as its second argument; the 16dp spacer after it keeps the card's bottom edge off the
    // shimmer.
    ShimmerSpacer(
        Dp.Unspecified,
        175.dp,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    )

    VSpacer(16.dp)
}

@Composable
private fun ContentError(errorState: ContentLoadState.Error) {
    VSpacer(16.dp)

    // The description is preferred, and the title is the fallback only when the description is
    // null; whichever is chosen is turned into text by resolveRef.
    Text(
        modifier = Modifier
            .padding(horizontal = 32.dp)
            .fillMaxWidth(),
        text = resolveRef(
            errorState.error.message.description
                ?: errorState.error.message.title
        ),
        textAlign = TextAlign.Center,
        color = AppTheme.colors.contentTertiary,
        style = AppTheme.typography.body2
    )

    // The action button appears only when the message has a primaryAction. Its label comes from
    // action.name, while its click handler comes from rememberPrimaryAction on the same message.
    errorState.error.message.primaryAction?.let { action ->
        VSpacer(16.dp)

        SecondaryButton(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth(),
            size = ButtonSize.Medium,
            onClick = errorState.error.message.rememberPrimaryAction()
        ) {
            Text(text = resolveRef(action.name))
        }
    }

    // Bottom gap of 32dp that closes the error block, placed after the button when there is one
    // and right after the text otherwise.
    VSpacer(32.dp)
}
