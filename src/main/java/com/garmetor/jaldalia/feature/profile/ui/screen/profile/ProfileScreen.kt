/*
 * Builds the profile screen in Compose. ProfileScreen gets a ProfileViewModel from the current
 * flow's view model store, renders ProfileScreenContent through MviScreen, and hands the model's
 * screen events to the flow engine. ProfileScreenContent stacks a top bar, a pull-to-refresh
 * header, a tab row and animated tab content, and can show the avatar bottom sheet on top. A
 * HeaderHeightState is fed the top inset, a fixed spacer and the measured heights of the top bar
 * and header. Its height tells vip how tall to paint the VIP gradient behind the column. The tabs
 * offered depend on LocalUserMode.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.profile.ui.screen.profile.component.AvatarSettingsBottomSheet
import com.garmetor.common.feature.profile.ui.screen.profile.component.ProfileInfo
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.ProfileTabCallbacks
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.ProfileTabContent
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.SecurityTabContent
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.component.SettingsTabContent
import com.garmetor.common.feature.profile.ui.screen.profile.entity.ProfileTab
import com.garmetor.uikit.R
import com.garmetor.uikit.component.PullToRefreshBox
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

/**
 * Stateless renderer: everything it shows comes from state, and every user action goes out through
 * a lambda in intents.
 */
@Composable
internal fun ProfileScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // System back and the toolbar back icon both trigger the same intent.
    OnBackPressedHandler(intents.navigateBack)

    val density = LocalDensity.current
    // Remembered without keys, so one instance lives as long as this composition and keeps the
    // heights reported by the onPlaced callbacks below across recompositions.
    val headerHeightState = remember { HeaderHeightState() }

    val statusBarsTopPadding = WindowInsets.statusBars.getTop(density)
    val cutoutTopPadding = WindowInsets.displayCutout.getTop(density)
    // getTop returns pixels, and the larger of the two top insets is used. For example, a 24 px
    // status bar under a 32 px cutout gives 32 px.
    val topInsets = maxOf(statusBarsTopPadding, cutoutTopPadding)
    // Converts to dp again only when the pixel inset changes.
    val topInsetsDp = remember(topInsets) { with(density) { topInsets.toDp() } }
    // Registers the fixed header parts whenever the top inset changes
    LaunchedEffect(topInsetsDp) {
        // headerSpacer is the same 24 dp placed by VSpacer below the header, so the registered
        // height matches the gap that is actually laid out.
        headerHeightState.addPersistenceHeight(headerSpacer)
        headerHeightState.addSystemBarsHeight(topInsetsDp)
    }

    Column(
        modifier = Modifier
            .then(if (state.user?.isVip == true) vip(Modifier, headerHeightState.height) else Modifier)
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each time the bar is placed, its measured pixel height is converted to dp and reported
        // as the top bar part of the header.
        TopAppBar(
            modifier = Modifier.onPlaced { coordinates ->
                headerHeightState.addTopAppBarHeight(with(density) { coordinates.size.height.toDp() })
            },
            navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
        )
        // The header and the tabs sit inside the refresh box, so the whole area below the top bar
        // can be pulled to refresh.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = intents.refresh,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(Modifier.fillMaxWidth()) {
                // The header's placed height is reported like the top bar's. The VIP stamp and the
                // gradient end follow it.
                ProfileInfo(
                    state = state.headerLoadState,
                    avatarUrl = state.user?.avatarUrl,
                    avatarLabel = state.user?.avatarName,
                    title = state.user?.nickname,
                    subtitle = state.user?.fullName,
                    onClick = intents.openAvatarSettings,
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .onPlaced { coordinates ->
                            headerHeightState.addContentHeight(with(density) { coordinates.size.height.toDp() })
                        }
                        .fillMaxWidth(),
                    showAccessBadge = state.user?.isVip == true,
                )
                VSpacer(headerSpacer)
                val tabsModifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                val tradingMode = LocalUserMode.current
                // The when covers both user modes. Onboarding users get only Profile and Settings.
                // Registered users get every ProfileTab entry in declaration order.
                val tabs = when (tradingMode) {
                    is UserMode.Onboarding -> listOf(ProfileTab.Profile, ProfileTab.Settings)
                    is UserMode.Registered -> ProfileTab.entries
                }
                TabRow(
                    tabs = tabs,
                    isSelected = { tab ->
                        tab == state.currentTab
                    },
                    tabTitle = { tab -> resolveRef(ref = tab.title) },
                    onTabClick = intents.changeTab,
                    modifier = tabsModifier,
                )
                VSpacer(24.dp)
                // weight(1f) gives the tab content all height left in the column. Switching
                // currentTab animates between tab bodies with the shared enum transition.
                AnimatedContent(
                    targetState = state.currentTab,
                    transitionSpec = enumAnimationSpec(),
                    label = "trading mode animation",
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 16.dp),
                ) { tab ->
                    when (tab) {
                        ProfileTab.Profile -> ProfileTabContent(
                            email = state.user?.email,
                            phone = state.user?.phone,
                            loadState = state.verificationLoadState,
                            personalDataConfirmation = state.personalDataConfirmation,
                            profileTabCallbacks = rememberProfileTabCallbacks(intents),
                            showLinkedAccountsListItem = state.user?.hasLinkedAccounts == true,
                            banners = state.verificationBanners,
                            onBannerClick = intents.openBannerContent,
                            onBannerCloseClick = intents.hideBanner,
                        )
                        ProfileTab.Security -> SecurityTabContent(
                            onPinCodeAndBiometryClick = intents.openPinCodeSettings,
                            onChangePasswordClick = intents.openPasswordChanging,
                            onAuthenticationClick = intents.openAuthentication,
                            onDevicesClick = intents.openUserSessions,
                            onDeleteAccountClick = intents.deleteAccount,
                        )
                        ProfileTab.Settings -> SettingsTabContent(
                            languageValue = state.currentLanguage?.let { resolveRef(ref = it) },
                            themeRef = state.currentTheme,
                            onNotificationsClick = intents.openNotificationSettings,
                            onLanguageClick = intents.openLanguageSettings,
                            onThemeClick = intents.openThemeSettings,
                            onCopyingTradeClick = intents.openTradeSettings,
                            onTimeZoneClick = intents.openTimeZoneSettings,
                        )
                    }
                }
            }
        }
    }

    // Declared after the Column, so the sheet composes above the screen content.
    if (state.showAvatarSettingsBottomSheet) {
        AvatarSettingsBottomSheet(
            hasAvatar = state.user?.avatarUrl != null,
            onDismiss = intents.dismissAvatarSettings,
            onCameraClick = intents.openAvatarFromCamera,
            onGalleryClick = intents.openAvatarFromGallery,
            onDeletePhoto = intents.requestAvatarDeletion,
        )
    }
}

/**
 * Navigation and results go through the flow engine in the effect below, so this function returns
 * null in every case.
 */
@Composable
fun ProfileScreen(
    // By default the view model is taken from the store of the current flow
    model: ProfileViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The lookup is remembered per store, so the model is fetched once and cast to
        // ProfileViewModel on the first composition with a given store.
        remember(store) { store.get(flowKey, ProfileViewModel::class, false) as ProfileViewModel }
    },
): ProfileResult? {
    // Read during composition because composition locals can't be read inside the effect's
    // coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        ProfileScreenContent(state, intents)
    }

    // Keyed on the model, so a new model instance cancels this collector and starts a new one.
    // collectLatest cancels the handling of an event when a newer one arrives.
    LaunchedEffect(model) {
        // NavigateBack pops through the engine and ScreenResult is passed to engine.accept. An
        // event of any other type matches no branch and is dropped.
        model.screenEvents
            .collectLatest { event: ScreenEvent ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    return null
}

@Composable
internal fun rememberProfileTabCallbacks(intents: ViewIntents) = remember(intents) {
    ProfileTabCallbacks(
        onEmailClick = intents.openEmailVerification,
        onPhoneClick = intents.openPhoneVerification,
        onIdentityAndAddressConfirmationClick = intents.openIdentityAndAddressConfirmation,
        onIdentityConfirmationClick = intents.openIdentityConfirmation,
        onAddressConfirmationClick = intents.openAddressConfirmation,
        onRiskAcceptanceClick = intents.openRiskAcceptance,
        onQuestionnaireClick = intents.openQuestionnaire,
        onNicknameClick = intents.openNicknameSettings,
        onIslamicAccountsClick = intents.openIslamicAccountsApplication,
        onPoliticalStatusClick = intents.openPoliticallySignificantPerson,
        onChangeReferralGroupClick = intents.openReferralGroupChanging,
        onLinkedAccountsClick = intents.openLinkedAccounts,
        onLogoutClick = intents.requestLogout,
    )
}

/**
 * Used both as the gap under the header and as the fixed part of the header height.
 */
private val headerSpacer = 24.dp

// Draws the accent gradient behind the content with the VIP stamp near its bottom end
@Composable
private fun vip(modifier: Modifier, vipCaptionBottomPadding: Dp): Modifier {
    // The stamp bitmap comes from resources, with a light or dark variant picked by the current
    // theme.
    val res = LocalContext.current.resources
    val bitmap = ImageBitmap.imageResource(
        res,
        if (AppTheme.colors.isLight) R.drawable.img_vip_stamp_light_200_140 else R.drawable.img_vip_stamp_dark_200_140,
    )
    val gradient = AppTheme.colors.gradientAccentPaleToBottom
    // drawWithCache keeps the brush, offset and size until the drawn size or the inputs read in
    // the block change.
    return modifier.drawWithCache {
        val gradientHeight = vipCaptionBottomPadding.toPx()
        // The stamp is right-aligned past the edge and sits 32 dp above the gradient's bottom. For
        // example, at density 2 with a 400 px width, a 200 x 140 px bitmap and a 600 px header: x
        // = 25 + 400 - 200 = 225, so 25 px of the stamp hangs off the right edge, and y = 600 - 64
        // - 140 = 396.
        val vipOffset: Offset = Offset(
            12.5.dp.toPx() + size.width - bitmap.width,
            gradientHeight - 32.dp.toPx() - bitmap.height,
        )

        // The gradient runs from the top to endY, the header height, with the theme's colors
        // spread evenly along it.
        val gradientBrush = Brush.verticalGradient(
            *gradient.toTypedArray(),
            endY = gradientHeight,
        )
        // The rectangle stops at the header height, so the area below the header is not painted by
        // this modifier.
        val gradientSize = Size(size.width, gradientHeight)

        // Drawn behind the content, so the column's children paint over the gradient and the
        // stamp.
        onDrawBehind {
            drawRect(
                brush = gradientBrush,
                size = gradientSize,
            )
            drawImage(image = bitmap, topLeft = vipOffset)
        }
    }
}
