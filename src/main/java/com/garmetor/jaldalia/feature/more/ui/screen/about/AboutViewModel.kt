/*
 * Drives the About screen with a state machine: it starts with a version label, starts fetching
 * document URLs, stores them when they arrive and emits the chosen URL as the screen's result.
 * Back and share intents go straight to navigation and the app launcher.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.about

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.BaseViewModel
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

@ViewModel(scope = MoreScope::class)
@Stable
@Inject
class AboutViewModel(
    private val buildConfig: BuildConfiguration,
    private val appLauncher: AppLauncher,
    private val moreModel: MoreModel,
) : BaseViewModel<ViewState, ViewIntents, UrlPath>() {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Start loading the document links as soon as the screen's state machine starts
        initial = ViewState(formatVersion(buildConfig)) to {
            moreModel.fetchAboutAppUrls.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(intent0(ViewIntents::shareApp)) {
            action { _, _, _ ->
                viewModelScope.launch(Dispatchers.Main.immediate) {
                    // Dispatchers.Main.immediate runs the launch at once when already on the main
                    // thread instead of posting it.
                    appLauncher.shareAppLink(null)
                }
            }
        }
        onEach(moreModel.aboutAppUrls) {
            // Each emission replaces the stored URLs and keeps the version label.
            transitionTo { state, urls -> state.copy(urls = urls) }
        }
        onEach(intent0(ViewIntents::openAmlPolicy)) {
            // Until aboutAppUrls emits, urls is null, so a tap on this or any other link is
            // dropped, not queued.
            action { state, _, _ -> state.urls?.let { emitResult(it.amlPolicy) } }
        }
        onEach(intent0(ViewIntents::openRiskDisclosure)) {
            action { state, _, _ ->
                state.urls?.let { emitResult(it.riskDisclosure) }
            }
        }
        onEach(intent0(ViewIntents::openPrivacyPolicy)) {
            action { state, _, _ -> state.urls?.let { emitResult(it.privacyPolicy) } }
        }
        onEach(intent0(ViewIntents::openTermsOfUse)) {
            action { state, _, _ -> state.urls?.let { emitResult(it.termsOfUse) } }
        }
    }
}

/**
 * Keeps the text before the first hyphen after one leading "v" is removed, so "v1.2.3-rc1" with
 * build type "release" gives "1.2.3(release)".
 */
internal fun formatVersion(buildConfig: BuildConfiguration): String {
    val version = buildConfig.version
        .removePrefix("v")
        .split("-")
        .first()

    val buildType = buildConfig.buildType

    return "$version($buildType)"
}
