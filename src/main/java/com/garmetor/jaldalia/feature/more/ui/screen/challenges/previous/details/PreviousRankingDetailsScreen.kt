/*
 * Shows a past challenge's ranking in a modal bottom sheet: a header with the challenge title and
 * period subtitle, a prize block for the user's own place, and prize blocks for the top ten and
 * top fifty when they have winners. The view model comes from the current flow's store, and
 * MviScreen feeds its state to the sheet content. Dismissing the sheet and pressing close both
 * send a navigate-back intent. The model's screen events are collected in a LaunchedEffect and
 * passed on to the flow engine. PrizeGroup draws one block, and rememberTopAppBarSubtitle builds
 * the period text.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.common.app.routing.currentViewModelStore
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.PrizePlace
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeType
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.UserRanking
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PreviousRankingDetailsScreen(
	challenge: Challenge,
	success: ChallengePreviousRanking.Success,
	// The view model is kept in the store of the current flow, created with the screen arguments
	model: PreviousRankingDetailsViewModel = run {
		val store = currentViewModelStore()
		val flowKey = LocalFlowProvider.current.flowKey
		remember(store) {
			// The flow key and both screen arguments go to the store, but remember is keyed only
			// by store, so new challenge or success values do not produce a new model while the
			// store stays the same.
			store.get(flowKey, PreviousRankingDetailsViewModel::class, false, challenge, success) as PreviousRankingDetailsViewModel
		}
	},
) {
	// Class.newInstance needs a public no-argument constructor on ViewIntents; with no keys,
	// remember keeps this one instance across recompositions.
	val intents = remember {
		ViewIntents::class.java.newInstance()
	}
	val engine = LocalFlowEngine.current
	// Created outside MviScreen's content so the sheet's expand state is not reset when the state
	// recomposes the content.
	val sheetState = rememberModalBottomSheetState()
	MviScreen(model, intents) { state, intents ->
		ModalBottomSheet(
			sheetState = sheetState,
			containerColor = AppTheme.colors.backgroundPrimary,
			onDismissRequest = {
				intents.navigateBack()
			},
		) {
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.verticalScroll(rememberScrollState())
					.padding(horizontal = 16.dp),
				verticalArrangement = Arrangement.spacedBy(16.dp),
			) {
				// The title and subtitle come from the model's state rather than the challenge
				// parameter, so they follow any state update.
				val type = state.challenge.type
				TopAppBar(
					title = type.title.resolveRef(),
					subtitle = rememberTopAppBarSubtitle(
						type = type,
						count = state.challenge.typeCount,
					),
					onClose = {
						intents.navigateBack()
					},
					backgroundColor = AppTheme.colors.backgroundPrimary,
				)

				// The own-place block is always drawn; passing the user's rating marks every
				// winner row whose rating equals it, so the user's row is found by rating value,
				// not by identity.
				PrizeGroup(
					place = state.success.myPlace,
					highlightRating = state.success.myRanking.rating,
					backgroundColor = AppTheme.colors.primaryGreen.copy(alpha = 0.1f),
					prizeColor = AppTheme.colors.primaryGreen,
					placeName = stringResource(R.string.challenges_title_my_place),
				)
				// Each top block is skipped when it has no winners; null is passed instead of the
				// user's rating for highlighting.
				if (state.success.topTen.winners.isNotEmpty()) {
					PrizeGroup(
						place = state.success.topTen,
						highlightRating = null,
						backgroundColor = AppTheme.colors.primaryBlue.copy(alpha = 0.1f),
						prizeColor = AppTheme.colors.primaryBlue,
						placeName = stringResource(R.string.challenges_title_top_10),
					)
				}
				if (state.success.topFifty.winners.isNotEmpty()) {
					PrizeGroup(
						place = state.success.topFifty,
						highlightRating = null,
						backgroundColor = AppTheme.colors.primaryBlue.copy(alpha = 0.1f),
						prizeColor = AppTheme.colors.primaryBlue,
						placeName = stringResource(R.string.challenges_title_top_50),
					)
				}
			}
		}
	}
	// Forward the screen events to the flow engine
	LaunchedEffect(model) {
		// A new event cancels handling of the previous one that is still running.
		model.screenEvents.collectLatest { event ->
			when (event) {
				is NavigateBack -> {
					engine.navigateBack()
				}
				is ScreenResult -> {
					engine.accept(event)
				}
			}
		}
	}
}

@Composable
private fun PrizeGroup(
	place: PrizePlace,
	highlightRating: Int?,
	backgroundColor: Color,
	prizeColor: Color,
	placeName: String,
	modifier: Modifier = Modifier,
) {
	// The rounded surface clips the block, so the coloured header row fills the top corners and
	// the winner rows sit below it.
	Column(
		modifier = modifier
			.surface(
				color = AppTheme.colors.surfaceLayer1,
				shape = RoundedCornerShape(16.dp),
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.background(color = backgroundColor)
				.padding(
					start = 16.dp,
					top = 18.dp,
					end = 16.dp,
					bottom = 10.dp,
				),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The prize amount sits on the left, and the weighted place name takes the rest of the
			// row, aligned to the end.
			Text(
				text = place.prize.formatMoney(),
				color = prizeColor,
				style = AppTheme.typography.subhead1,
			)
			Text(
				text = placeName,
				modifier = Modifier
					.weight(1f)
					.padding(start = 12.dp),
				color = AppTheme.colors.contentSecondary,
				textAlign = TextAlign.End,
				style = AppTheme.typography.body1,
			)
		}
		// Only the first row has its top divider turned off, so dividers appear only between
		// winners; with no winners the block shows just its header.
		for ((index, user) in place.winners.withIndex()) {
			UserRanking(
				user = user,
				highlight = highlightRating == user.rating,
				modifier = Modifier
					.dividerTop(color = AppTheme.colors.borderRegular, enabled = index != 0)
					.fillMaxWidth()
					.padding(horizontal = 16.dp, vertical = 12.dp),
				ratingColor = prizeColor,
			)
		}
	}
}

@Composable
private fun rememberTopAppBarSubtitle(type: ChallengeType, count: Int): String? {
	// The subtitle repeats the resolved title; for a title T and period text C it becomes "T (C)".
	val title = type.title.resolveRef()
	// Week and Month fill their format strings with the completed count and the type's
	// numberLastPeriod; Year yields null, so a yearly challenge has no subtitle.
	val resultCount = when (type) {
		ChallengeType.Week -> stringResource(
			R.string.count_of_total_weeks,
			count,
			type.numberLastPeriod,
		)
		ChallengeType.Month -> stringResource(
			R.string.count_of_total_months,
			count,
			type.numberLastPeriod,
		)
		ChallengeType.Year -> {
			null
		}
	}
	// Without a period counter there is no subtitle
	val resultCountString = remember(title, resultCount) {
		if (resultCount != null) {
			buildString {
				append(title)
				append(" ($resultCount)")
			}
		} else {
			null
		}
	}
	return resultCountString
}
