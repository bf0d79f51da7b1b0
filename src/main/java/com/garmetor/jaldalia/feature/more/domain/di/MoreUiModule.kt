/*
 * Registers each screen view model of the More feature into the set of ViewModelProvider entries
 * of the MoreScope graph. Each entry pairs the view model's class with a creation lambda that the
 * injector generates. Screens that need data get lambdas with parameters, such as a string, a
 * challenge, a ranking or contest info, and callers supply those values at creation time; the
 * other screens take none. Adding a screen means adding one more @Provides @IntoSet method here.
 */
package com.garmetor.jaldalia.feature.more.domain.di

import com.garmetor.core.ui.viewmodel.ViewModelProvider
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
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Contributed to MoreScope, so its bindings merge into that component and can use the flow scope
 * and the other MoreScope bindings.
 */
@ContributesTo(MoreScope::class)
interface MoreUiModule {

    /**
     * IntoSet adds this entry to the multibound set instead of binding ViewModelProvider itself,
     * since several providers of the same type would otherwise clash.
     */
    @Provides
    @IntoSet
    fun bindMoreViewModel(factory: () -> MoreViewModel): ViewModelProvider =
        ViewModelProvider(MoreViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindContestsViewModel(factory: () -> ContestsViewModel): ViewModelProvider =
        ViewModelProvider(ContestsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindSocialsViewModel(factory: () -> SocialsViewModel): ViewModelProvider =
        ViewModelProvider(SocialsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindPartnersViewModel(factory: () -> PartnersViewModel): ViewModelProvider =
        ViewModelProvider(PartnersViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindAboutViewModel(factory: () -> AboutViewModel): ViewModelProvider =
        ViewModelProvider(AboutViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindUpdateViewModel(factory: () -> UpdateViewModel): ViewModelProvider =
        ViewModelProvider(UpdateViewModel::class, factory)

    /**
     * The lambda takes a String argument that the caller passes when creating the view model; the
     * graph supplies the remaining constructor dependencies.
     */
    @Provides
    @IntoSet
    fun bindWebViewViewModel(factory: (args: String) -> WebViewViewModel): ViewModelProvider =
        ViewModelProvider(WebViewViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindAnniversaryViewModel(factory: () -> AnniversaryViewModel): ViewModelProvider =
        ViewModelProvider(AnniversaryViewModel::class, factory)

    /**
     * Needs an AnniversaryChallenge, passed in by the caller at creation time.
     */
    @Provides
    @IntoSet
    fun bindAnniversaryPreviousRankingListViewModel(
        factory: (args: AnniversaryChallenge) -> AnniversaryPreviousRankingListViewModel,
    ): ViewModelProvider = ViewModelProvider(AnniversaryPreviousRankingListViewModel::class, factory)

    /**
     * Takes two arguments in order, the challenge and then a ChallengePreviousRanking.Success, so
     * only a successful ranking can be passed to this view model.
     */
    @Provides
    @IntoSet
    fun bindAnniversaryPreviousRankingDetailsViewModel(
        factory: (challenge: AnniversaryChallenge, ranking: ChallengePreviousRanking.Success) -> AnniversaryPreviousRankingDetailsViewModel,
    ): ViewModelProvider = ViewModelProvider(AnniversaryPreviousRankingDetailsViewModel::class, factory)

    /**
     * Typed to AnniversaryChallenge.Active, so only that type is accepted as the creation
     * argument.
     */
    @Provides
    @IntoSet
    fun bindAnniversaryChallengeViewModel(
        factory: (challenge: AnniversaryChallenge.Active) -> AnniversaryChallengeViewModel,
    ): ViewModelProvider = ViewModelProvider(AnniversaryChallengeViewModel::class, factory)

    /**
     * No-argument factory: every dependency comes from the MoreScope graph, as with the other
     * parameterless entries.
     */
    @Provides
    @IntoSet
    fun bindNewYearViewModel(factory: () -> NewYearViewModel): ViewModelProvider =
        ViewModelProvider(NewYearViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindNewYearNumbersViewModel(factory: () -> NewYearNumbersViewModel): ViewModelProvider =
        ViewModelProvider(NewYearNumbersViewModel::class, factory)

    /**
     * Kept separate from its application view model below, which needs contest arguments that this
     * one does not.
     */
    @Provides
    @IntoSet
    fun bindBestOfTheBestViewModel(factory: () -> BestOfTheBestViewModel): ViewModelProvider =
        ViewModelProvider(BestOfTheBestViewModel::class, factory)

    /**
     * Two arguments, ContestInfo and then the contest title String; the title is passed separately
     * from the info object.
     */
    @Provides
    @IntoSet
    fun bindBestOfTheBestApplicationViewModel(
        factory: (
            contestInfo: ContestInfo,
            contestTitle: String,
        ) -> BestOfTheBestApplicationViewModel,
    ): ViewModelProvider = ViewModelProvider(BestOfTheBestApplicationViewModel::class, factory)
}
