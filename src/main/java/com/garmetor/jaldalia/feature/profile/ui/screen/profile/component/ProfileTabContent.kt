/*
 * Renders the profile tab as one vertically scrolling column: an onboarding banner, a
 * registered-only section, then a logout item. ProfileTabContent picks what to show from the user
 * mode read from LocalUserMode and from loadState. It passes the Ready data to PersonalDataGroup
 * and ApplicationsGroup, which build rounded cards from PersonalDataItem and ApplicationDataItem
 * rows. Each row turns a Verification.Status into a caption, a status icon and colours through the
 * mapper extensions. Clicks go back out through ProfileTabCallbacks or the banner lambdas, so this
 * file keeps no state beyond the banner pager and the scroll position.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.ui.screen.profile.component.ErrorBanner
import com.garmetor.common.feature.profile.ui.screen.profile.component.ProfileListItem
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.contentColor
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.iconRes
import com.garmetor.common.feature.profile.ui.screen.verification.mappers.textRes
import com.garmetor.common.ui.entity.restrictions.OnboardingUserModeBanner
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.formatter.adjustPlusInRtl
import com.garmetor.common.feature.profile.ui.screen.profile.entity.PersonalDataConfirmation
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toBannerArguments
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toBannerStyle
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toDescription
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toIconRes
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toTitle
import com.garmetor.uikit.R
import com.garmetor.uikit.component.Banner
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.HorizontalPagerIndicator
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import com.garmetor.core.translations.R as TranslationsR

/**
 * Entry composable for the tab, and the only non-private function here. Callers supply the data
 * and every click handler. The email, phone and confirmation values are only shown when the user
 * is registered and loadState is Ready, apart from the banner text arguments. The column scrolls
 * vertically as a whole, so none of the sections below set their own height limits.
 */
@Suppress("ComplexMethod", "LongMethod")
@Composable
internal fun ProfileTabContent(
    email: String?,
    phone: String?,
    loadState: ContentLoadState,
    personalDataConfirmation: PersonalDataConfirmation?,
    profileTabCallbacks: ProfileTabCallbacks,
    showLinkedAccountsListItem: Boolean,
    banners: List<VerificationBanner>,
    onBannerClick: (VerificationBanner) -> Unit,
    onBannerCloseClick: (VerificationBanner) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The page count is given as a lambda, so the pager follows the current size of banners when
    // the list changes. The state is created even when no pager is shown, because composables must
    // be called in the same order on every recomposition.
    val bannerPagerState: PagerState = rememberPagerState { banners.size }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Shown for every user mode, before the registered check, with 16dp of space above and
        // below.
        OnboardingUserModeBanner(Modifier.padding(vertical = 16.dp))
        // Everything up to the logout item is shown only for UserMode.Registered. Any other mode
        // sees only the onboarding banner and logout.
        if (LocalUserMode.current is UserMode.Registered) {
            if (banners.isNotEmpty()) {
                // Each page reads its banner by index. Only the Verified type hides the close
                // button, and only the EuQuestionnaire type turns off clicks on the banner body.
                // When personalDataConfirmation is still null, orEmpty() supplies empty format
                // arguments instead of null.
                HorizontalPager(
                    state = bannerPagerState,
                    pageSpacing = 16.dp,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = true,
                ) { page ->
                    Banner(
                        title = stringResource(banners[page].toTitle()),
                        description = stringResource(
                            banners[page].toDescription(),
                            personalDataConfirmation?.toBannerArguments().orEmpty(),
                        ),
                        style = banners[page].toBannerStyle(),
                        showCloseButton = banners[page].type != VerificationBanner.Type.Verified,
                        clickable = banners[page].type != VerificationBanner.Type.EuQuestionnaire,
                        iconRes = banners[page].toIconRes(),
                        onClose = { onBannerCloseClick(banners[page]) },
                        onClick = { onBannerClick(banners[page]) },
                    )
                }
                // With one banner there is nothing to swipe to, so the dots and their 8dp gap
                // appear only from two banners upward.
                if (banners.size > 1) {
                    VSpacer(height = 8.dp)
                    HorizontalPagerIndicator(state = bannerPagerState)
                }
                // Inside the isNotEmpty branch, so the 24dp gap appears only when a pager was
                // drawn above.
                VSpacer(height = 24.dp)
            }
            // Error shows the error's message on a card. Loading and NotStarted share placeholder
            // skeletons. Only Ready draws the real rows and their click targets.
            when (loadState) {
                is ContentLoadState.Error -> {
                    ErrorBanner(
                        message = loadState.error.message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .surface(
                                shape = RoundedCornerShape(16.dp),
                                color = AppTheme.colors.surfaceLayer1,
                            ),
                        padding = PaddingValues(16.dp),
                    )
                }

                is ContentLoadState.Loading,
                is ContentLoadState.NotStarted,
                -> Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Two full-width shimmer blocks, each 240dp tall and 16dp apart, stand in for
                    // the cards.
                    repeat(2) {
                        ShimmerSpacer(
                            width = Dp.Unspecified,
                            height = 240.dp,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }

                is ContentLoadState.Ready -> {
                    // The personal data card is skipped when there is no confirmation. The
                    // questionnaire click is wrapped so it passes the questionnaire status from
                    // the confirmation shown in this composition.
                    personalDataConfirmation?.let { personalData ->
                        PersonalDataGroup(
                            email = email,
                            phone = phone,
                            personalDataConfirmation = personalData,
                            onEmailClick = profileTabCallbacks.onEmailClick,
                            onPhoneClick = profileTabCallbacks.onPhoneClick,
                            onIdentityAndAddressClick = profileTabCallbacks.onIdentityAndAddressConfirmationClick,
                            onIdentityClick = profileTabCallbacks.onIdentityConfirmationClick,
                            onAddressClick = profileTabCallbacks.onAddressConfirmationClick,
                            onRiskAcceptanceClick = profileTabCallbacks.onRiskAcceptanceClick,
                            onQuestionnaireClick = {
                                profileTabCallbacks.onQuestionnaireClick(personalData.questionnaire)
                            },
                        )
                    }
                    // Not inside the let above, so the nickname item keeps its 24dp gap even when
                    // the personal data card is missing.
                    VSpacer(height = 24.dp)
                    // The nickname item is drawn whenever the state is Ready, whatever the
                    // confirmation data holds.
                    ProfileListItem(
                        modifier = Modifier.surface(
                            shape = RoundedCornerShape(16.dp),
                            color = AppTheme.colors.surfaceLayer1,
                            onClick = profileTabCallbacks.onNicknameClick,
                        ),
                        textRes = TranslationsR.string.nickname,
                        iconRes = R.drawable.ic_chat_user_24_bulk,
                    )
                    // The applications card needs both a confirmation and non-null applications.
                    // The referral callback runs only when partnerChangeStatus is non-null and
                    // receives that status. A click while it is null does nothing.
                    personalDataConfirmation?.applications?.let { applications ->
                        VSpacer(height = 24.dp)
                        ApplicationsGroup(
                            applications = applications,
                            onIslamicAccountsClick = profileTabCallbacks.onIslamicAccountsClick,
                            onPoliticalStatusClick = profileTabCallbacks.onPoliticalStatusClick,
                            onChangeReferralGroupClick = {
                                applications.partnerChangeStatus?.let(
                                    profileTabCallbacks.onChangeReferralGroupClick,
                                )
                            },
                        )
                    }
                    // Whether the linked accounts item appears is decided only by the caller's
                    // flag.
                    @Suppress("ComplexCondition")
                    if (showLinkedAccountsListItem) {
                        VSpacer(height = 24.dp)
                        ProfileListItem(
                            modifier = Modifier.surface(
                                shape = RoundedCornerShape(16.dp),
                                color = AppTheme.colors.surfaceLayer1,
                                onClick = profileTabCallbacks.onLinkedAccountsClick,
                            ),
                            textRes = TranslationsR.string.linkedAccounts,
                            iconRes = R.drawable.ic_add_account_24_bulk,
                        )
                    }
                }
            }
        }
        // Outside the registered and loadState checks, so logout is reachable in every mode and
        // every load state, including Error.
        VSpacer(height = 24.dp)
        // Unlike the other list items in this file, it passes endIconRes = null.
        ProfileListItem(
            modifier = Modifier.surface(
                shape = RoundedCornerShape(16.dp),
                color = AppTheme.colors.surfaceLayer1,
                onClick = profileTabCallbacks.onLogoutClick,
            ),
            textRes = TranslationsR.string.logout,
            iconRes = R.drawable.ic_logout_24_bulk,
            endIconRes = null,
        )
        // Bottom padding, so the logout card does not touch the end of the scroll area.
        VSpacer(height = 16.dp)
    }
}

/**
 * Groups the contact and verification rows into one rounded card. Rows are separated by 0.5dp
 * dividers inset 16dp from the start. Each divider is placed before the row it separates, so the
 * card never ends with a divider.
 */
@Composable
private fun PersonalDataGroup(
    email: String?,
    phone: String?,
    personalDataConfirmation: PersonalDataConfirmation,
    onEmailClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onIdentityAndAddressClick: () -> Unit,
    onIdentityClick: (Verification.Status) -> Unit,
    onAddressClick: (Verification.Status) -> Unit,
    onRiskAcceptanceClick: () -> Unit,
    onQuestionnaireClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                shape = RoundedCornerShape(16.dp),
                color = AppTheme.colors.surfaceLayer1,
            ),
    ) {
        PersonalDataItem(
            name = email?.let { strRef(it) } ?: resRef(TranslationsR.string.email),
            status = personalDataConfirmation.email,
            modifier = Modifier.clickable(onClick = onEmailClick),
            iconRes = R.drawable.ic_mail_24_bulk,
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp,
        )
        // A non-null phone number goes through adjustPlusInRtl before display, so its leading plus
        // is handled in right-to-left layouts. When phone is null, the translated "phone" label is
        // shown instead.
        PersonalDataItem(
            name = phone?.let { strRef(it.adjustPlusInRtl()) } ?: resRef(TranslationsR.string.phone),
            status = personalDataConfirmation.phone,
            modifier = Modifier.clickable(onClick = onPhoneClick),
            iconRes = R.drawable.ic_phone_24_bulk,
        )
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp,
        )
        // The personal verification variant decides the layout. WithSumsub gives one combined
        // identity and address row with a single status and a click that takes no argument.
        // WithoutSumsub gives two rows, and each click passes that row's own status to its
        // callback.
        when (val p = personalDataConfirmation.personal) {
            is Verification.PersonalVerification.WithSumsub -> {
                PersonalDataItem(
                    name = resRef(TranslationsR.string.personalityAndAddressConfirmation),
                    status = p.status,
                    modifier = Modifier.clickable(onClick = onIdentityAndAddressClick),
                    iconRes = R.drawable.ic_user_rectangle_24_bulk,
                )
            }

            is Verification.PersonalVerification.WithoutSumsub -> {
                PersonalDataItem(
                    name = resRef(TranslationsR.string.personalityConfirmation),
                    status = p.identity,
                    modifier = Modifier.clickable(onClick = { onIdentityClick(p.identity) }),
                    iconRes = R.drawable.ic_user_rectangle_24_bulk,
                )
                HorizontalDivider(
                    modifier = Modifier.padding(start = 16.dp),
                    thickness = 0.5f.dp,
                )
                PersonalDataItem(
                    name = resRef(TranslationsR.string.addressConfirmation),
                    status = p.address,
                    modifier = Modifier.clickable(onClick = { onAddressClick(p.address) }),
                    iconRes = R.drawable.ic_house_24_bulk,
                )
            }
        }
        // The risk acceptance and questionnaire rows appear only when the user mode reports isEu.
        // Each checks the flag separately and draws its own leading divider. Both override the
        // default caption with a status-specific text resource.
        if (LocalUserMode.current.isEu) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5f.dp,
            )
            PersonalDataItem(
                name = resRef(TranslationsR.string.risksAcceptance),
                status = personalDataConfirmation.riskAcceptance,
                modifier = Modifier.clickable(onClick = onRiskAcceptanceClick),
                iconRes = R.drawable.ic_doc_bulk_24,
                textRes = personalDataConfirmation.riskAcceptance.riskAcceptanceTextRes,
            )
        }
        if (LocalUserMode.current.isEu) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp),
                thickness = 0.5f.dp,
            )
            PersonalDataItem(
                name = resRef(TranslationsR.string.mainSurvey),
                status = personalDataConfirmation.questionnaire,
                modifier = Modifier.clickable(onClick = onQuestionnaireClick),
                iconRes = R.drawable.ic_list_24_bulk,
                textRes = personalDataConfirmation.questionnaire.questionnaireTextRes,
            )
        }
    }
}

/**
 * One tappable status row: a leading accent icon, then the name with an optional caption, then an
 * optional status icon and a chevron. textRes defaults to the generic caption for the status.
 * Callers override it only for the risk acceptance and questionnaire rows.
 */
@Suppress("SameParameterValue")
@Composable
private fun PersonalDataItem(
    name: TextRef,
    status: Verification.Status,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    @StringRes textRes: Int = status.textRes,
) {
    // The caller's modifier comes first, so the click area also covers the 12dp and 16dp inner
    // padding.
    Row(
        modifier = modifier.padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
        )
        // weight(1f) lets the text column take all the free width, which pushes the status icon
        // and chevron to the end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name.resolveRef(),
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            // A Verified row shows only its name. Other statuses add one caption line in the
            // status colour, cut with an ellipsis when it is too long.
            if (status !is Verification.Status.Verified) {
                Text(
                    text = stringResource(textRes),
                    color = status.contentColor,
                    style = AppTheme.typography.caption1,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // NotSent rows get no status icon. Every other status gets a centred status icon plus a
        // 12dp gap before the chevron.
        if (status !is Verification.Status.NotSent) {
            Icon(
                painter = painterResource(status.iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = status.contentColor,
            )
            HSpacer(width = 12.dp)
        }
        // Unlike the decorative icons above, which have null content descriptions, the chevron
        // carries a content description.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = "chevron icon",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary,
        )
    }
}

/**
 * Card of optional application rows. Each row is drawn only when its status in applications is
 * non-null. Separators are placed between the three positions.
 */
@Composable
private fun ApplicationsGroup(
    applications: PersonalDataConfirmation.Applications,
    onIslamicAccountsClick: () -> Unit,
    onPoliticalStatusClick: (Verification.Status) -> Unit,
    onChangeReferralGroupClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .surface(
                shape = RoundedCornerShape(16.dp),
                color = AppTheme.colors.surfaceLayer1,
            ),
    ) {
        applications.islamicAccountStatus?.let {
            ApplicationDataItem(
                title = stringResource(TranslationsR.string.islamicAccountApplication),
                status = it,
                modifier = Modifier.clickable(onClick = onIslamicAccountsClick),
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp,
        )
        // The political status click passes along the status this row displays.
        applications.politicallyExposedPersonStatus?.let {
            ApplicationDataItem(
                title = stringResource(TranslationsR.string.politicallyExposedPersonApplication),
                status = it,
                modifier = Modifier.clickable(onClick = { onPoliticalStatusClick(it) }),
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
            thickness = 0.5f.dp,
        )
        // The referral click uses the wrapper built by ProfileTabContent, which forwards
        // partnerChangeStatus itself.
        applications.partnerChangeStatus?.let {
            ApplicationDataItem(
                title = stringResource(TranslationsR.string.changeReferralGroupApplication),
                status = it,
                modifier = Modifier.clickable(onClick = onChangeReferralGroupClick),
            )
        }
    }
}

/**
 * Application row with a fixed document icon. Unlike PersonalDataItem, it shows a caption only for
 * Rejected, a fixed negative-coloured "application rejected" text. It shows a status icon only for
 * InProcess and Verified, so NotSent and Rejected end with just the chevron.
 */
@Composable
private fun ApplicationDataItem(
    title: String,
    status: Verification.Status,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(vertical = 12.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_doc_bulk_24),
            contentDescription = null,
            tint = AppTheme.colors.contentAccent,
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.body1,
            )
            if (status is Verification.Status.Rejected) {
                Text(
                    text = stringResource(TranslationsR.string.applicationRejected),
                    color = AppTheme.colors.contentNegative,
                    style = AppTheme.typography.caption1,
                )
            }
        }
        if (status is Verification.Status.InProcess || status is Verification.Status.Verified) {
            Icon(
                painter = painterResource(status.iconRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = status.contentColor,
            )
            HSpacer(width = 12.dp)
        }
        Icon(
            painter = painterResource(R.drawable.ic_chevron_forward_24),
            contentDescription = "chevron icon",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.contentTertiary,
        )
    }
}

/**
 * Caption for the risk acceptance row. The when has no else branch, so a new Verification.Status
 * subtype will not compile until it is mapped here.
 */
private val Verification.Status.riskAcceptanceTextRes: Int
    @Composable get() = when (this) {
        is Verification.Status.NotSent -> TranslationsR.string.acceptanceNotFilled
        is Verification.Status.Rejected -> TranslationsR.string.acceptanceRejected
        is Verification.Status.InProcess -> TranslationsR.string.acceptanceInProgress
        is Verification.Status.Verified -> TranslationsR.string.applicationInfo_verificationStatus_approved
    }

/**
 * Matches riskAcceptanceTextRes except for NotSent, which uses the main-survey "not passed" text.
 * Rejected and InProcess reuse the acceptance strings.
 */
private val Verification.Status.questionnaireTextRes: Int
    @Composable get() = when (this) {
        is Verification.Status.NotSent -> TranslationsR.string.profileInfo_item_mainSurveyStatus_notPassed
        is Verification.Status.Rejected -> TranslationsR.string.acceptanceRejected
        is Verification.Status.InProcess -> TranslationsR.string.acceptanceInProgress
        is Verification.Status.Verified -> TranslationsR.string.applicationInfo_verificationStatus_approved
    }
