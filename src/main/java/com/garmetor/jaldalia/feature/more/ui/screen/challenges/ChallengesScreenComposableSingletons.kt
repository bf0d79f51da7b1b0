/*
 * Holds the composable lambdas for the challenges screen: one draws the whole screen from a
 * ViewState and sends user actions through ViewIntents, and three small ones render caption and
 * button labels from string resources. The screen lambda shows a top bar, then lets LceContent
 * handle loading and error states; once ready with a contest, it shows the contest header, a tab
 * row and a pager. A tab click goes to intents.selectTab, and the resulting change to
 * state.currentTab moves the pager through an effect, so the page always follows state rather than
 * swipes. Each tab page uses its own load state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.component.CompletedChallengesTabContent
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TabRowBadge
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.Text as ButtonText
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

internal object ChallengesScreenComposableSingletons {
  /**
   * Both the system back press and the top bar's back action call intents.navigateBack, so either
   * path leaves the screen the same way.
   */
  val lambda1: @Composable (ViewState, ViewIntents) -> Unit =
    { state, intents ->
      OnBackPressedHandler(intents.navigateBack)
      Column(
        modifier = Modifier
          .navigationBarPaddings()
          .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        TopAppBar(
          navigationIcon = {
            TopAppBar.BackAction(intents.navigateBack)
          },
        )
        // Nothing below the top bar renders until loadState is ready, and even then only when
        // contest is non-null; a ready state with a null contest leaves the area empty.
        LceContent(
          state = state.loadState,
          ready = {
            if (state.contest != null) {
              Column(
                modifier = Modifier
                  .fillMaxWidth()
                  .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
              ) {
                AsyncImage(
                  model = state.contest.image,
                  contentDescription = "contest image",
                  modifier = Modifier.fillMaxWidth(),
                  contentScale = ContentScale.Crop,
                )
                VSpacer(24.dp)
                Text(
                  text = state.contest.competitionTitle,
                  modifier = Modifier.padding(horizontal = 16.dp),
                  color = AppTheme.colors.contentPrimary,
                  style = AppTheme.typography.headline5,
                )
                VSpacer(8.dp)
                Text(
                  text = state.contest.competitionDescription,
                  modifier = Modifier.padding(horizontal = 16.dp),
                  color = AppTheme.colors.contentSecondary,
                  style = AppTheme.typography.body2,
                )
                RoundedHorizontalDivider()
                TabRow(
                  tabs = state.tabs,
                  isSelected = remember(state) { { tab: ViewState.Tab -> state.currentTab == tab } },
                  tabTitle = { it.title.resolveRef() },
                  onTabClick = intents.selectTab,
                  modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth(),
                  badge = {
                    val tasksLength = state.tasks?.length
                    if (it == ViewState.Tab.Tasks && tasksLength != null) {
                      TabRowBadge.Count(tasksLength)
                    } else {
                      null
                    }
                  },
                )
                // Page index is the tab's position in ViewState.Tab.entries, so page order is the
                // enum's declaration order; if currentTab is the second entry, the pager starts on
                // page 1. initialPage only matters when the pager state is first created.
                val pagerState = rememberPagerState(
                  initialPage = ViewState.Tab.entries.indexOf(state.currentTab),
                  pageCount = { ViewState.Tab.entries.size },
                )
                val currentTab = state.currentTab
                // Keyed on currentTab, the effect restarts on each tab change and animates to the
                // matching page; a newer change cancels an animation still in progress.
                LaunchedEffect(key1 = currentTab) {
                  pagerState.animateScrollToPage(ViewState.Tab.entries.indexOf(state.currentTab))
                }
                HorizontalPager(
                  state = pagerState,
                  verticalAlignment = Alignment.Top,
                  // Pages are switched only through the tab row
                  userScrollEnabled = false,
                  pageContent = { page ->
                    when (ViewState.Tab.entries[page]) {
                      // Task content appears only when tasksLoadState is ready and tasks is
                      // non-null, with subscribe and social-network clicks forwarded to intents.
                      ViewState.Tab.Tasks -> LceTab(state.tasksLoadState) {
                        if (state.tasks != null) {
                          Tasks(
                            state.tasks,
                            onSubscribe = intents.subscribe,
                            onSocialNetworkClick = intents.openSocialNetwork,

                            modifier = Modifier
                              .padding(16.dp)
                              .fillMaxWidth(),
                          )
                        }
                      }

                      ViewState.Tab.Challenges -> {
                        // Undefined and Active contests use the ongoing challenges load state,
                        // while Completed uses completedChallengesLoadState, so the loading or
                        // error shown matches the data the page will display.
                        val challengesLoadState = when (state.contest.status) {
                          Contest.Status.Undefined,
                          Contest.Status.Active,
                          -> state.challengesLoadState

                          Contest.Status.Completed -> state.completedChallengesLoadState
                        }
                        LceTab(challengesLoadState) {
                          // This branch must mirror the status split above so each status draws
                          // content from the same data whose load state was checked.
                          when (state.contest.status) {
                            Contest.Status.Undefined,
                            Contest.Status.Active,
                            -> if (state.challengeCurrent != null) {
                              Challenges(
                                state.challengeCurrent,
                                onClick = intents.selectChallenge,
                                modifier = Modifier
                                  .padding(16.dp)
                                  .fillMaxWidth(),
                              )
                            }

                            // Completed contests list previousChallenges together with a value
                            // taken from contest.endDate; clicks go to
                            // intents.selectCompletedChallenge.
                            Contest.Status.Completed -> CompletedChallengesTabContent(
                              state.previousChallenges,
                              state.contest.endDate.b(),
                              onClick = intents.selectCompletedChallenge,
                              modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                            )
                          }
                        }
                      }

                      // Terms receives only whether contestUrl is non-null, not the URL itself,
                      // and has no load state of its own; clicks go to intents.openAllTerms.
                      ViewState.Tab.Terms -> Terms(
                        state.contestUrl != null,
                        onTermsClick = intents.openAllTerms,
                        modifier = Modifier
                          .padding(16.dp)
                          .fillMaxWidth(),
                      )
                    }
                  },
                )
              }
            }
          },
        )
      }
    }

  /**
   * Caption-sized label showing R.string.next in the contentQuaternary color.
   */
  val lambda2: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.next),
      color = AppTheme.colors.contentQuaternary,
      style = AppTheme.typography.caption1,
    )
  }

  /**
   * Button label for R.string.all, drawn through the ButtonScope's own text component so it takes
   * the button's styling.
   */
  val lambda3: @Composable (ButtonScope) -> Unit = {
    it.ButtonText(stringResource(R.string.all))
  }

  /**
   * Button label for R.string.retry, drawn the same way as the label above.
   */
  val lambda4: @Composable (ButtonScope) -> Unit = {
    it.ButtonText(stringResource(R.string.retry))
  }
}
