/*
 * Turns each view model factory of the more feature into a set entry for kotlin-inject by
 * overriding every MoreUiModule method with @Provides and @IntoSet while keeping its body as the
 * super call. kotlin-inject supplies each createViewModel lambda, and the default body in
 * MoreUiModule wraps it into a provider. Lambdas with no parameters feed the ViewModelProvider set
 * and lambdas with arguments feed the AssistedViewModelProvider set, six of each here.
 */
package amazon.lastmile.inject

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.more.domain.di.MoreUiModule
import com.garmetor.jaldalia.feature.more.domain.entity.ChallengePreviousRanking
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.screen.about.AboutViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.ChallengeViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails.ChallengeDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.entity.Challenge
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.details.PreviousRankingDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.challenges.previous.list.PreviousRankingListViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.ContestDetailsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation.ConfirmationApplicationViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.ContestsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.partners.PartnersViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.socials.SocialsViewModel
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewViewModel

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(MoreUiModule::class)
public interface ComGarmetorJaldaliaFeatureMoreDomainDiMoreUiModule : MoreUiModule {
    /**
     * A zero-argument lambda means kotlin-inject builds AboutViewModel from the graph alone, so
     * the result joins the plain ViewModelProvider set.
     */
    @IntoSet
    @Provides
    public override fun bindAboutViewModel(
        createViewModel: () -> AboutViewModel,
    ): ViewModelProvider = super.bindAboutViewModel(createViewModel)

    /**
     * The Challenge.Active argument comes from whoever invokes the lambda, not from the graph,
     * which is why this returns an AssistedViewModelProvider.
     */
    @IntoSet
    @Provides
    public override fun bindChallengeDetailsViewModel(
        createViewModel: (Challenge.Active) -> ChallengeDetailsViewModel,
    ): AssistedViewModelProvider = super.bindChallengeDetailsViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindChallengeViewModel(
        createViewModel: () -> ChallengeViewModel,
    ): ViewModelProvider = super.bindChallengeViewModel(createViewModel)

    /**
     * Two arguments passed by position, a ContestInfoUi and then a String, both given at the call
     * site; swapping them in the type would break the override.
     */
    @IntoSet
    @Provides
    public override fun bindConfirmationApplicationViewModel(
        createViewModel: (ContestInfoUi, String) -> ConfirmationApplicationViewModel,
    ): AssistedViewModelProvider = super.bindConfirmationApplicationViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindContestDetailsViewModel(
        createViewModel: (Contest.Marker) -> ContestDetailsViewModel,
    ): AssistedViewModelProvider = super.bindContestDetailsViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindContestsViewModel(
        createViewModel: () -> ContestsViewModel,
    ): ViewModelProvider = super.bindContestsViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindMoreViewModel(
        createViewModel: () -> MoreViewModel,
    ): ViewModelProvider = super.bindMoreViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindPartnersViewModel(
        createViewModel: () -> PartnersViewModel,
    ): ViewModelProvider = super.bindPartnersViewModel(createViewModel)

    /**
     * A caller needs both the Challenge and a ChallengePreviousRanking.Success; a
     * ChallengePreviousRanking value that is not a Success does not fit this parameter.
     */
    @IntoSet
    @Provides
    public override fun bindPreviousRankingDetailsViewModel(
        createViewModel: (Challenge, ChallengePreviousRanking.Success) -> PreviousRankingDetailsViewModel,
    ): AssistedViewModelProvider = super.bindPreviousRankingDetailsViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindPreviousRankingListViewModel(
        createViewModel: (Challenge) -> PreviousRankingListViewModel,
    ): AssistedViewModelProvider = super.bindPreviousRankingListViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindSocialsViewModel(
        createViewModel: () -> SocialsViewModel,
    ): ViewModelProvider = super.bindSocialsViewModel(createViewModel)

    /**
     * Only a String is passed in when the view model is built, and the default body in
     * MoreUiModule decides how the lambda becomes an AssistedViewModelProvider.
     */
    @IntoSet
    @Provides
    public override fun bindWebViewViewModel(
        createViewModel: (String) -> WebViewViewModel,
    ): AssistedViewModelProvider = super.bindWebViewViewModel(createViewModel)
}
