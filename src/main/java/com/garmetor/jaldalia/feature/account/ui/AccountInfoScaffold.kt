/*
 * Builds the account screen frame: a top bar with an account switcher and a compact balance, then
 * a lazy list that starts with a balance header, may add a trading banner or an action carousel
 * and an unverified-card banner, and ends with the caller's items; demo and copy notices float
 * over the top of the screen. All data comes from the AccountsModel in LocalAccountsModel, each
 * flow collected with an initial value that decides what shows before the first emission. The
 * shared LazyListState drives the top bar: its bottom border appears once the list can scroll
 * back, and the compact balance appears once the first item has scrolled off. The balance mode is
 * staged in a bottom sheet and applied only on Done.
 */
package com.garmetor.jaldalia.feature.account.ui

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.BalanceMode
import com.garmetor.common.feature.tutorial.LocalTutorialEngine
import com.garmetor.common.feature.tutorial.tutorialTarget
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.common.ui.entity.formatter.formattedProfit
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.borderBottom
import com.garmetor.core.ui.compose.modifier.borderTop
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.LocalUiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.accounts.confirmResetStatistics
import com.garmetor.jaldalia.feature.account.ui.component.AccountActionsCarousel
import com.garmetor.jaldalia.feature.account.ui.component.ActivateTradingBanner
import com.garmetor.jaldalia.feature.account.ui.component.CopyModeBanner
import com.garmetor.jaldalia.feature.account.ui.component.copyModeDescription
import com.garmetor.jaldalia.feature.account.ui.component.DemoModeBanner
import com.garmetor.jaldalia.feature.account.ui.component.demoModeDescription
import com.garmetor.jaldalia.feature.account.ui.component.Tag
import com.garmetor.jaldalia.feature.account.ui.component.UnverifiedCardBanner
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.RadioButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.animate
import com.garmetor.uikit.compose.profitColor
import com.garmetor.uikit.compose.shimmer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.remo.JobState
import java.math.BigDecimal
import com.garmetor.uikit.R as UikitR

/**
 * Placeholder texts shown under a shimmer while the balance is null, so the shimmer takes the size
 * of a real value instead of collapsing to nothing.
 */
private const val STUB_BALANCE_STRING = "00 000.00 $"
private const val STUB_PROFIT_PERCENT_STRING = "+0.00 %"

/**
 * Has no default, so any composable here that reads it without a provider above it throws
 * IllegalStateException during composition.
 */
val LocalAccountsModel =
	compositionLocalOf<AccountsModel> { error("AccountInfoModel not provided") }

/**
 * Lays out the top bar over a list whose first items are built from the accounts model, followed
 * by the caller's items. The caller's listState is shared with the top bar so that scrolling
 * affects both. indicateBalance only gates the trading banner, shimmerEnabled only gates the
 * action carousel, and listWrapped turns on the tutorial targets and the scroll watcher. content
 * runs last inside the LazyColumn and receives the same state.
 */
@Composable
fun AccountInfoScaffold(
	modifier: Modifier = Modifier,
	listState: LazyListState = rememberLazyListState(),
	indicateBalance: Boolean = false,
	verticalArrangement: Arrangement.Vertical = Arrangement.Top,
	listWrapped: Boolean = false,
	shimmerEnabled: Boolean = true,
	content: LazyListScope.(LazyListState) -> Unit,
) {
	Box(modifier = modifier.fillMaxWidth()) {
		val accountsModel = LocalAccountsModel.current
		val currentAccount by accountsModel.primaryAccount.collectAsState(initial = null)
		// Starts as Running, so the account label shimmers until the job reports its real state.
		val loading by accountsModel.fetchAccounts.jobFlow.state.collectAsState(initial = JobState.Running)
		// Starts as Ok, so the error item cannot appear before an actual failure is emitted.
		val fetchAccountsResult by accountsModel.fetchAccounts.jobFlow.results().collectAsState(initial = Ok(Unit))
		val hasUnverifiedCard by accountsModel.hasUnverifiedCard.collectAsState(initial = false)
		// The unverified-card banner below needs this flag and hasUnverifiedCard to both be true.
		val showUnverifiedCardBanner by accountsModel.unverifiedCardBannerAvailable.collectAsState(initial = false)

		Column(modifier = Modifier.fillMaxWidth()) {
			val balance by accountsModel.balance.collectAsState(initial = null)
			val mode by accountsModel.mode.collectAsState(initial = BalanceMode.Total)

			// Keyed on canScrollBackward, so the border is hidden at the very top and switches
			// fully on after any scroll offset, with no fade between the two.
			val borderAlpha = remember(listState.canScrollBackward) { if (listState.canScrollBackward) 1f else 0f }
			// derivedStateOf recomposes readers only when the boolean flips. Index 0→1 makes it
			// true; 1→2 causes no recomposition.
			val isNotFirstItemVisible by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

			// The compact balance in the bar appears once the first list item has scrolled off.
			// That item is the balance header unless the error branch ran.
			AccountTopAppBar(
				account = currentAccount,
				loadingData = loading == JobState.Running,
				balance = balance,
				mode = mode,
				balanceVisible = isNotFirstItemVisible,
				shimmer = balance == null,
				isTutorialTarget = listWrapped,
				modifier = Modifier
					.fillMaxWidth()
					.borderBottom(
						strokeWidth = 0.5.dp,
						color = AppTheme.colors.borderRegular,
						alpha = borderAlpha,
					),
			)

			val viewEventsHostMediator = LocalViewEventsHostMediator.current
			val navigationMediator = LocalAccountsNavigationMediator.current
			// The initial values (wasTrader true, banner hidden true) keep the trading banner off
			// until both flows have emitted real values.
			val tradingIsStarted by accountsModel.isTradingActive.collectAsState(initial = false)
			val wasTradingStarted by accountsModel.wasTrader.collectAsState(initial = true)
			val hideTradingActivationBanner by accountsModel.tradingActivationBannerHiddenPermanently.collectAsState(
				initial = true,
			)

			// the banner is offered only to accounts that still have to pass the trader check
			val showTradingActivationBanner =
				remember(
					indicateBalance,
					tradingIsStarted,
					wasTradingStarted,
					hideTradingActivationBanner,
					currentAccount?.actions,
				) {
					// Example: indicateBalance true, isTradingActive false, wasTrader false, not
					// hidden, and actions containing TraderCheck yields true. A null account gives
					// an empty action set and therefore false.
					indicateBalance &&
						tradingIsStarted != true &&
						wasTradingStarted != true &&
						!hideTradingActivationBanner &&
						(currentAccount?.actions ?: emptySet()).contains(Account.Action.TraderCheck)
				}

			// A null account gives an empty list, which skips the carousel. distinct() drops
			// repeated interactions, so no action is shown twice.
			val accountInteractions =
				remember(currentAccount, hasUnverifiedCard) {
					(currentAccount?.interactions(hasUnverifiedCard) ?: emptyList()).distinct()
				}

			// Only a wrapped list reports scrolling to the tutorial engine.
			if (listWrapped) {
				TutorialConditionViolationEffect(listState.isScrollInProgress)
			}

			LazyColumn(
				modifier = Modifier.fillMaxWidth().weight(1f),
				state = listState,
				verticalArrangement = verticalArrangement,
			) {
				// The error item replaces the balance only when the last fetch failed and no
				// account has ever loaded. A failed refetch with an account already present still
				// shows the balance. The card banner and the caller's content are still added in
				// both branches.
				if (fetchAccountsResult is Err && currentAccount == null) {
					accountErrorMessage(onRetry = { accountsModel.fetchAccounts.start() })
				} else {
					// The explicit receiver picks the LazyListScope extension over the local
					// balance value that has the same name.
					this.balance(balance, mode, accountsModel::setBalanceMode)
					// The trading banner and the carousel never appear together; the banner takes
					// precedence.
					if (showTradingActivationBanner) {
						activateTradingBanner(
							onActivateClick = {
								currentAccount?.let {
									navigationMediator.accept(AccountsNavigationEvent.TradingActivation.ActivateTrading(it))
								}
							},
							onCloseClick = { accountsModel.hideTradingActivationBannerPermanently() },
						)
					} else if (accountInteractions.isNotEmpty() && shimmerEnabled) {
						// Needs at least one interaction and shimmerEnabled; otherwise neither
						// item is added.
						accountActionsCarousel(
							account = currentAccount,
							actions = accountInteractions,
							isTutorialTarget = listWrapped,
							onActionClick = { interaction ->
								val account = currentAccount
								if (account != null) {
									// currentAccount is read at click time, and a click with no
									// account does nothing. ResetStatistics first goes through a
									// confirmation view event, and perform runs only from its
									// callback. Active runs at once, and Accessibility is handed
									// to navigation.
									when (interaction) {
										is Account.Interaction.ResetStatistics ->
											viewEventsHostMediator.sendViewEvent(
												confirmResetStatistics { accountsModel.perform(account, interaction) },
											)
										is Account.Interaction.Active -> accountsModel.perform(account, interaction)
										is Account.Interaction.Accessibility -> navigationMediator.accept(account, interaction)
									}
								}
							},
						)
					}
				}
				// Placed after the balance or error items and before the caller's content.
				if (hasUnverifiedCard && showUnverifiedCardBanner) {
					unverifiedCardBanner(onClick = { navigationMediator.accept(AccountsNavigationEvent.VerifyCard) })
				}
				// The caller gets the same state the top bar observes, so it can react to scroll
				// position.
				content(listState)
			}
		}

		// The no-argument collectAsState reads the flow's current value directly, with no
		// placeholder.
		val tutorialState by LocalTutorialEngine.current.state.collectAsState()
		// Drawn after the Column inside the Box, so the banners overlay the list rather than
		// pushing it down.
		AccountBanners(
			account = currentAccount,
			isTutorialViewed = tutorialState.viewed,
		)
	}
}

/**
 * A 44dp more button, a centered account button with the collapsible compact balance under it, and
 * a 44dp search button. balanceVisible drives both the collapse and the label style, while
 * loadingData drives the label shimmer.
 */
@Composable
private fun AccountTopAppBar(
	account: Account?,
	loadingData: Boolean,
	balance: Balance?,
	mode: BalanceMode,
	balanceVisible: Boolean,
	shimmer: Boolean,
	isTutorialTarget: Boolean,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = modifier
			.padding(horizontal = 6.dp, vertical = 4.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		val navigationMediator = LocalAccountsNavigationMediator.current
		val uiMediator = LocalUiActionsMediator.current

		// Registered as tutorial step 1 only when the list is wrapped; otherwise the modifier
		// chain is unchanged.
		IconButton(
			onClick = { uiMediator.accept(UiMessage.Action.More) },
			modifier = Modifier
				.then(if (isTutorialTarget) Modifier.tutorialTarget(1) else Modifier)
				.size(44.dp),
		) { Icon(painterResource(UikitR.drawable.ic_more_24), contentDescription = null) }

		Column(
			modifier = Modifier.weight(1f),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// Receiving balanceVisible as loading makes the label shrink to caption style and
			// secondary color as the compact balance slides in beneath it.
			AccountButton(
				account = account,
				loading = balanceVisible,
				shimmer = loadingData,
				onClick = { navigationMediator.accept(AccountsNavigationEvent.AccountsRequested) },
				modifier = if (isTutorialTarget) Modifier.tutorialTarget(2) else Modifier,
			)

			// Expands and shrinks from the top edge so the balance row grows downward below the
			// label. It shimmers while the balance is null.
			AnimatedVisibility(
				visible = balanceVisible,
				modifier = Modifier.shimmer(shimmer),
				enter = fadeIn() + expandVertically(expandFrom = Alignment.Top),
				exit = fadeOut() + shrinkVertically(shrinkTowards = Alignment.Top),
			) {
				Row(
					horizontalArrangement = Arrangement.spacedBy(4.dp),
					verticalAlignment = Alignment.Bottom,
				) {
					// Uses the same field-per-mode mapping as the large Balance header, so both
					// show the same figure. A null balance shows the stub.
					val text =
						balance?.let {
							when (mode) {
								BalanceMode.Total -> it.total
								BalanceMode.Invested -> it.invested
								BalanceMode.Available -> it.available
							}.formatMoney()
						} ?: STUB_BALANCE_STRING
					Text(
						text = text,
						color = AppTheme.colors.contentPrimary,
						style = AppTheme.typography.subhead1,
					)

					// A missing balance or missing profitPercent falls back to the stub text and
					// the secondary color.
					val profitPercentText = balance?.profitPercent?.formatPercent(true, true) ?: STUB_PROFIT_PERCENT_STRING
					val color = balance?.profitPercent?.profitColor(AppTheme.colors.contentSecondary) ?: AppTheme.colors.contentSecondary
					Text(
						text = profitPercentText,
						modifier = Modifier.padding(bottom = 2.dp),
						color = color,
						style = AppTheme.typography.caption1,
					)
				}
			}
		}

		IconButton(
			onClick = { navigationMediator.accept(AccountsNavigationEvent.SearchRequested) },
			modifier = Modifier.size(44.dp),
		) { Icon(painterResource(UikitR.drawable.ic_search_24), contentDescription = null) }
	}
}

/**
 * Shows a mode tag, the account label with animated style and color, and a chevron. It is
 * clickable only when an account exists, so taps during loading are ignored.
 */
@Composable
private fun AccountButton(
	account: Account?,
	loading: Boolean,
	shimmer: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = modifier
			.shimmer(shimmer)
			.clickable(
				enabled = account != null,
				onClick = onClick,
			),
		horizontalArrangement = Arrangement.spacedBy(4.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		if (account?.mode == Account.Mode.Demo) {
			Tag(
				text = "Demo",
				background = AppTheme.colors.surfaceLayerWarning,
				contentColor = AppTheme.colors.contentOnAccent,
			)
		} else if (account?.kind == Account.Kind.Copyright) {
			Tag(
				text = "Copy",
				background = AppTheme.colors.surfaceLayerPositive,
				contentColor = AppTheme.colors.contentOnAccent,
			)
		}

		// loading true animates toward caption1 and false toward subhead1, through the custom
		// converter at the end of the file.
		val animatedStyle by animateTextStyleAsState(
			targetValue = if (loading) AppTheme.typography.caption1 else AppTheme.typography.subhead1,
			label = "account label text style animation",
		)

		val color by animateColorAsState(
			targetValue = if (loading) AppTheme.colors.contentSecondary else AppTheme.colors.contentPrimary,
			label = "account label color animation",
		)

		// With no account, the placeholder text gives the shimmer a width while loading; otherwise
		// the label is empty.
		Text(
			text = account?.label?.resolveRef() ?: if (shimmer) "account placeholder" else "",
			color = color,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
			style = animatedStyle,
		)

		// The chevron hints at the account list, so it is shown only when loading is done and an
		// account exists to switch from.
		if (!shimmer && account != null) {
			Icon(
				modifier = Modifier.size(16.dp),
				painter = painterResource(UikitR.drawable.ic_chevron_down_16),
				contentDescription = "chevron down icon",
				tint = AppTheme.colors.contentTertiary,
			)
		}
	}
}

/**
 * BoxScope is needed for align. Each notice requires the tutorial to be viewed, so it never covers
 * tutorial steps. Each also needs its hidden flag to have emitted false.
 */
@Composable
private fun BoxScope.AccountBanners(
	account: Account?,
	isTutorialViewed: Boolean,
) {
	val accountsModel = LocalAccountsModel.current
	// Starts as true so the demo notice stays hidden until the model reports otherwise.
	val isDemoNotificationBannerHidden by accountsModel.isDemoNotificationHidden.collectAsState(initial = true)
	val viewEventsHostMediator = LocalViewEventsHostMediator.current

	AnimatedVisibility(
		visible = account?.mode == Account.Mode.Demo &&
			!isDemoNotificationBannerHidden &&
			isTutorialViewed,
		modifier = Modifier
			.align(Alignment.TopCenter)
			.padding(16.dp),
		enter = slideInVertically() + fadeIn(),
		exit = slideOutVertically() + fadeOut(),
	) {
		// The first callback sends the demo description as a view event; the second asks the model
		// to hide the notice.
		DemoModeBanner(
			{ viewEventsHostMediator.sendViewEvent(demoModeDescription) },
			{ accountsModel.hideDemoNotificationBanner() },
			Modifier,
		)
	}

	val isCopyNotificationBannerHidden by accountsModel.isCopyNotificationHidden.collectAsState(initial = true)

	AnimatedVisibility(
		visible = account?.kind == Account.Kind.Copyright &&
			!isCopyNotificationBannerHidden &&
			isTutorialViewed,
		modifier = Modifier
			.align(Alignment.TopCenter)
			.padding(16.dp),
		enter = slideInVertically() + fadeIn(),
		exit = slideOutVertically() + fadeOut(),
	) {
		CopyModeBanner(
			{ viewEventsHostMediator.sendViewEvent(copyModeDescription) },
			{ accountsModel.hideCopyNotificationBanner() },
			Modifier,
		)
	}
}

/**
 * Adds one list item: a mode selector and amount when the balance is known, or a shimmering stub
 * headline and a 60%-width shimmer bar otherwise. Keeping it a single item keeps it at index 0,
 * which the top bar's visibility check relies on.
 */
private fun LazyListScope.balance(
	balance: Balance?,
	balanceMode: BalanceMode,
	onBalanceModeChange: (BalanceMode) -> Unit,
) {
	item {
		VSpacer(16.dp)
		if (balance != null) {
			// The mode selector appears only with real data, since the sheet it opens lists all
			// three amounts.
			BalanceMode(balance, balanceMode, onBalanceModeChange)
			VSpacer(4.dp)
			Balance(balance, balanceMode)
		} else {
			Text(
				text = STUB_BALANCE_STRING,
				modifier = Modifier
					.padding(horizontal = 16.dp)
					.shimmer(true, RoundedCornerShape(16.dp)),
				color = AppTheme.colors.contentPrimary,
				style = AppTheme.typography.headline3,
			)
			VSpacer(4.dp)
			ShimmerSpacer(
				0.dp,
				24.dp,
				Modifier
					.padding(horizontal = 16.dp)
					.fillMaxWidth(0.6f),
			)
		}
	}
}

/**
 * One item holding the error title, the message and a Retry button. Retry restarts the fetch job,
 * and the result flow then decides whether the error item stays.
 */
private fun LazyListScope.accountErrorMessage(onRetry: () -> Unit) {
	item {
		Column(
			modifier = Modifier
				.fillParentMaxWidth()
				.padding(24.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Text(
				text = stringResource(R.string.error_loadData_title),
				color = AppTheme.colors.contentPrimary,
				textAlign = TextAlign.Center,
				style = AppTheme.typography.headline5,
			)
			VSpacer(16.dp)
			Text(
				text = stringResource(R.string.error_loadData_message),
				color = AppTheme.colors.contentSecondary,
				textAlign = TextAlign.Center,
				style = AppTheme.typography.body2,
			)
		}
		VSpacer(24.dp)
		SecondaryButton(
			onRetry,
			Modifier
				.fillMaxWidth()
				.heightIn(min = 60.dp)
				.padding(horizontal = 16.dp),
		) { Text(text = "Retry") }
	}
}

/**
 * Each of these banner helpers adds a single item with 24dp of space above it.
 */
private fun LazyListScope.unverifiedCardBanner(onClick: () -> Unit) {
	item {
		VSpacer(24.dp)
		UnverifiedCardBanner(onClick, Modifier.padding(horizontal = 16.dp))
	}
}

private fun LazyListScope.activateTradingBanner(
	onActivateClick: () -> Unit,
	onCloseClick: () -> Unit,
) {
	item {
		VSpacer(24.dp)
		ActivateTradingBanner(onActivateClick, onCloseClick, Modifier.padding(horizontal = 16.dp))
	}
}

private fun LazyListScope.accountActionsCarousel(
	account: Account?,
	actions: List<Account.Interaction>,
	isTutorialTarget: Boolean,
	onActionClick: (Account.Interaction) -> Unit,
) {
	item {
		VSpacer(24.dp)
		AccountActionsCarousel(account, actions, isTutorialTarget, onActionClick)
	}
}

/**
 * Shows the amount for the chosen mode as a headline, with the profit and a PnL chip underneath.
 * For Invested and Available, an "out of total" suffix adds the full total for context.
 */
@Composable
private fun Balance(
	balance: Balance,
	mode: BalanceMode,
) {
	Row(
		modifier = Modifier.padding(horizontal = 16.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.Bottom,
	) {
		val value =
			when (mode) {
				BalanceMode.Total -> balance.total
				BalanceMode.Invested -> balance.invested
				BalanceMode.Available -> balance.available
			}

		Text(
			text = value.formatMoney(),
			color = AppTheme.colors.contentPrimary,
			style = AppTheme.typography.headline3,
		)

		// Total omits the suffix, which would only repeat the same figure.
		if (mode == BalanceMode.Invested || mode == BalanceMode.Available) {
			val total = stringResource(id = R.string.outOfValue, balance.total.formatMoney())

			Text(
				text = total,
				modifier = Modifier.padding(bottom = 2.dp),
				color = AppTheme.colors.contentTertiary,
				style = AppTheme.typography.body1,
			)
		}
	}
	VSpacer(4.dp)
	Row(
		modifier = Modifier.padding(horizontal = 16.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		Text(
			text = balance.formattedProfit(),
			style = AppTheme.typography.body2,
			color =
				animate {
					// Zero counts as positive: a profit of 0.00 takes the positive color, and only
					// values below zero take the negative one.
					if (balance.profit >= BigDecimal.ZERO) {
						contentPositive
					} else {
						contentNegative
					}
				},
		)
		Text(
			text = stringResource(R.string.balance_header_pnl_text),
			modifier = Modifier
				.surface(AppTheme.colors.surfaceLayerTranslucent, RoundedCornerShape(12.dp))
				.padding(horizontal = 12.dp, vertical = 4.dp),
			color = AppTheme.colors.contentSecondary,
			style = AppTheme.typography.caption1,
		)
	}
}

/**
 * Shows the current mode's title with an up/down chevron. A tap opens the selector sheet, which
 * lives only while the local flag is true.
 */
@Composable
private fun BalanceMode(
	balance: Balance,
	mode: BalanceMode,
	onBalanceModeChange: (BalanceMode) -> Unit,
) {
	// Plain remember, so the open flag lives only as long as this item stays in composition.
	var balanceModeSelectorVisible by remember { mutableStateOf(false) }

	Row(
		modifier =
			Modifier
				.padding(horizontal = 16.dp)
				.clickable { balanceModeSelectorVisible = true },
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(4.dp),
	) {
		Text(
			text = stringResource(id = mode.titleRes),
			color = AppTheme.colors.contentTertiary,
			style = AppTheme.typography.body2,
		)

		Icon(
			modifier = Modifier.size(16.dp),
			painter = painterResource(UikitR.drawable.ic_chevron_up_and_down_24),
			contentDescription = "chevron up and down icon",
			tint = AppTheme.colors.contentTertiary,
		)
	}

	// The sheet closes after Done in every case, but onBalanceModeChange fires only if the mode
	// actually changed, so picking the current mode causes no model call.
	if (balanceModeSelectorVisible) {
		BalanceSelectorBottomSheet(
			balance = balance,
			mode = mode,
			onModeSelected = { newMode ->
				if (mode != newMode) onBalanceModeChange(newMode)
				balanceModeSelectorVisible = false
			},
			onDismiss = { balanceModeSelectorVisible = false },
		)
	}
}

/**
 * Lists all three amounts with radio buttons. The choice is held locally and passed on only
 * through Done; dismissing the sheet discards it.
 */
@Composable
private fun BalanceSelectorBottomSheet(
	balance: Balance,
	mode: BalanceMode,
	onModeSelected: (BalanceMode) -> Unit,
	onDismiss: () -> Unit,
) {
	ModalBottomSheet(onDismiss) {
		Text(
			text = stringResource(id = R.string.displayOfFunds),
			modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
			color = AppTheme.colors.contentPrimary,
			style = AppTheme.typography.subhead1,
		)

		// Unkeyed remember is enough because the sheet leaves composition when it closes, so each
		// opening starts from the current mode again.
		var selectedMode by remember { mutableStateOf(mode) }
		Column(
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.fillMaxWidth()
				.surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
		) {
			BalanceSelectorItem(
				text = stringResource(R.string.fundsCalculationType_total),
				valueText = balance.total.formatMoney(),
				selected = selectedMode == BalanceMode.Total,
				onClick = { selectedMode = BalanceMode.Total },
				modifier = Modifier.fillMaxWidth(),
			)

			// The second and third rows draw a top border as separators; the first row has none.
			BalanceSelectorItem(
				text = stringResource(R.string.fundsCalculationType_involved),
				valueText = balance.invested.formatMoney(),
				selected = selectedMode == BalanceMode.Invested,
				onClick = { selectedMode = BalanceMode.Invested },
				modifier = Modifier.fillMaxWidth().borderTop(0.5.dp, AppTheme.colors.borderRegular),
			)

			BalanceSelectorItem(
				text = stringResource(R.string.fundsCalculationType_available),
				valueText = balance.available.formatMoney(),
				selected = selectedMode == BalanceMode.Available,
				onClick = { selectedMode = BalanceMode.Available },
				modifier = Modifier.fillMaxWidth().borderTop(0.5.dp, AppTheme.colors.borderRegular),
			)
		}

		VSpacer(24.dp)

		PrimaryButton(
			{ onModeSelected(selectedMode) },
			Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
		) { Text(text = "Done") }

		VSpacer(16.dp)
	}
}

/**
 * The row and its radio button share onClick, so tapping either one selects the same mode.
 */
@Composable
private fun BalanceSelectorItem(
	text: String,
	valueText: String,
	selected: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = modifier.clickable(onClick = onClick),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		HSpacer(4.dp)
		RadioButton(
			selected = selected,
			onClick = onClick,
		)
		Text(
			text = text,
			modifier = Modifier.weight(1f).padding(end = 12.dp),
			color = AppTheme.colors.contentPrimary,
			style = AppTheme.typography.body1,
			overflow = TextOverflow.Ellipsis,
			maxLines = 1,
		)
		Text(
			text = valueText,
			color = AppTheme.colors.contentSecondary,
			style = AppTheme.typography.body1,
		)
		HSpacer(16.dp)
	}
}

/**
 * Latches the first scroll of the wrapped list and then marks the tutorial viewed. The flag is
 * never reset, so later scrolls do nothing more.
 */
@Composable
private fun TutorialConditionViolationEffect(isScrollInProgress: Boolean) {
	var listWasScrolled by remember { mutableStateOf(false) }
	LaunchedEffect(isScrollInProgress) {
		// Effects are keyed on isScrollInProgress, so this runs on each start and stop of a
		// scroll; only the first start flips the flag.
		if (!listWasScrolled && isScrollInProgress) listWasScrolled = true
	}

	val tutorialEngine = LocalTutorialEngine.current
	// Keyed on the flag, so markViewed runs when the flag turns true, and again only if the engine
	// instance changes afterwards.
	LaunchedEffect(tutorialEngine, listWasScrolled) {
		if (listWasScrolled) tutorialEngine.markViewed()
	}
}

/**
 * Animates a TextStyle by packing font size, line height and weight into a 3D vector. Every other
 * property, along with the units, comes from targetValue, so those change at once instead of
 * animating. Weight is clamped to 1..1000, the range FontWeight accepts. Example: weight 400 to
 * 600 passes through 500 halfway.
 */
@Composable
private fun animateTextStyleAsState(
	targetValue: TextStyle,
	label: String,
): State<TextStyle> =
	animateValueAsState(
		targetValue = targetValue,
		typeConverter =
			TwoWayConverter(
				convertToVector = { style: TextStyle ->
					val textSize = style.fontSize.value.coerceAtLeast(0f)
					val lineHeight = style.lineHeight.value.coerceAtLeast(0f)
					val weight = (style.fontWeight ?: FontWeight.Normal).weight.toFloat().coerceIn(1f..1000f)
					AnimationVector3D(textSize, lineHeight, weight)
				},
				convertFromVector = { vector: AnimationVector3D ->
					targetValue.copy(
						fontSize =
							TextUnit(
								vector.v1.coerceAtLeast(0f),
								targetValue.fontSize.type,
							),
						fontWeight = FontWeight(vector.v3.toInt().coerceIn(1..1000)),
						lineHeight =
							TextUnit(
								vector.v2.coerceAtLeast(0f),
								targetValue.lineHeight.type,
							),
					)
				},
			),
		label = label,
	)

/**
 * The string shown as the mode selector's title for each balance mode.
 */
@get:StringRes
private val BalanceMode.titleRes: Int
	get() =
		when (this) {
			BalanceMode.Total -> R.string.totalFunds
			BalanceMode.Invested -> R.string.involvedFunds
			BalanceMode.Available -> R.string.availableFunds
		}
