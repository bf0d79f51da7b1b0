/*
 * Adds fifteen entries to the set of ViewModelProvider values, one for each More-feature screen
 * view model, by overriding each MoreUiModule binding with IntoSet and Provides and delegating to
 * super. Each method receives a function that builds its view model. A parameterless function
 * serves screens that need no input, while the others take the screen's arguments, such as a
 * challenge, a ranking result or a string. Whatever consumes the set chooses providers from it.
 */
package amazon.lastmile.inject

import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.more.domain.di.MoreUiModule
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.AnniversaryViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge.AnniversaryChallengeViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.entity.AnniversaryChallenge
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.details.AnniversaryPreviousRankingDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list.AnniversaryPreviousRankingListViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.BestOfTheBestViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation.BestOfTheBestApplicationViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.NewYearViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers.NewYearNumbersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.update.UpdateViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.partners.PartnersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Component contribution originating from [MoreUiModule].
 */
@Origin(value = MoreUiModule::class)
interface ComGarmetorJaldaliaFeatureMoreDomainDiMoreUiModuleijmdejlglf :
  MoreUiModule {
  @IntoSet @Provides
  public override
      /**
       * The injected () -> AboutViewModel builds a view model on each call. The override keeps
       * super's wrapping of it into a ViewModelProvider as it is.
       */
      fun bindAboutViewModel(function: () -> AboutViewModel): ViewModelProvider = super.bindAboutViewModel(function)

  @IntoSet @Provides
  public override
      /**
       * This view model needs an AnniversaryChallenge.Active, so callers must pass an active
       * challenge when they invoke the function, and other challenge variants do not type-check.
       */
      fun bindAnniversaryChallengeViewModel(function: (AnniversaryChallenge.Active) -> AnniversaryChallengeViewModel): ViewModelProvider = super.bindAnniversaryChallengeViewModel(function)

  @IntoSet @Provides
  public override fun
      /**
       * Takes two arguments in a fixed order, first the challenge and then a ranking result. Only
       * the Success variant of ChallengePreviousRanking is accepted.
       */
      bindAnniversaryPreviousRankingDetailsViewModel(function: (AnniversaryChallenge, ChallengePreviousRanking.Success) -> AnniversaryPreviousRankingDetailsViewModel):
      ViewModelProvider = super.bindAnniversaryPreviousRankingDetailsViewModel(function)

  @IntoSet @Provides
  public override
      /**
       * Takes any AnniversaryChallenge variant, not only Active, unlike the challenge screen
       * binding above.
       */
      fun bindAnniversaryPreviousRankingListViewModel(function: (AnniversaryChallenge) -> AnniversaryPreviousRankingListViewModel):
      ViewModelProvider = super.bindAnniversaryPreviousRankingListViewModel(function)

  @IntoSet @Provides
  public override
      fun bindAnniversaryViewModel(function: () -> AnniversaryViewModel): ViewModelProvider = super.bindAnniversaryViewModel(function)

  @IntoSet @Provides
  public override fun
      /**
       * Builds from a ContestInfo followed by a String. Keep that argument order when changing the
       * signature, because the function type must match what super expects.
       */
      bindBestOfTheBestApplicationViewModel(function: (ContestInfo, String) -> BestOfTheBestApplicationViewModel):
      ViewModelProvider = super.bindBestOfTheBestApplicationViewModel(function)

  @IntoSet @Provides
  public override
      fun bindBestOfTheBestViewModel(function: () -> BestOfTheBestViewModel): ViewModelProvider = super.bindBestOfTheBestViewModel(function)

  @IntoSet @Provides
  public override
      fun bindContestsViewModel(function: () -> ContestsViewModel): ViewModelProvider = super.bindContestsViewModel(function)

  @IntoSet @Provides
  public override fun bindMoreViewModel(function: () -> MoreViewModel): ViewModelProvider =
      super.bindMoreViewModel(function)

  @IntoSet @Provides
  public override
      fun bindNewYearNumbersViewModel(function: () -> NewYearNumbersViewModel): ViewModelProvider = super.bindNewYearNumbersViewModel(function)

  @IntoSet @Provides
  public override
      fun bindNewYearViewModel(function: () -> NewYearViewModel): ViewModelProvider = super.bindNewYearViewModel(function)

  @IntoSet @Provides
  public override
      fun bindPartnersViewModel(function: () -> PartnersViewModel): ViewModelProvider = super.bindPartnersViewModel(function)

  @IntoSet @Provides
  public override
      fun bindSocialsViewModel(function: () -> SocialsViewModel): ViewModelProvider = super.bindSocialsViewModel(function)

  @IntoSet @Provides
  public override
      fun bindUpdateViewModel(function: () -> UpdateViewModel): ViewModelProvider = super.bindUpdateViewModel(function)

  @IntoSet @Provides
  public override
      /**
       * The single String argument is supplied at each call. This is the only binding here whose
       * sole input is a String.
       */
      fun bindWebViewViewModel(function: (String) -> WebViewViewModel): ViewModelProvider = super.bindWebViewViewModel(function)
}
