/*
 * Turns domain verification data into values the profile screen can show. `toUiModel` copies the
 * verification statuses into a `PersonalDataConfirmation`. It groups the three application
 * statuses through `extractApplications`. `toBannerArguments` builds a comma-joined list of
 * localized names for the items that are not verified yet. The `VerificationBanner` mappers pick a
 * style, a title, a description and an icon for each banner type; `toBannerArguments` is
 * composable because it reads string resources.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.ui.screen.profile.entity.PersonalDataConfirmation
import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiR
import com.garmetor.uikit.component.BannerStyle

/**
 * Returns null only when all three application statuses are null, so a non-null `Applications`
 * always holds at least one status; for example, only `partnerChangeStatus` set gives
 * `Applications` with the other two null.
 */
private fun Verification.extractApplications(): PersonalDataConfirmation.Applications?{
    if(islamicAccountStatus == null &&
        politicallyExposedPersonStatus == null &&
        partnerChangeStatus == null) return null

    return PersonalDataConfirmation.Applications(
        islamicAccountStatus = islamicAccountStatus,
        politicallyExposedPersonStatus = politicallyExposedPersonStatus,
        partnerChangeStatus = partnerChangeStatus,
    )
}

@Composable
fun PersonalDataConfirmation.toBannerArguments(): String {
    // Items are added in a fixed order: email, phone, then the personal items, and the joined text
    // follows that order.
    val arguments = mutableListOf<String>()
    // Any status other than `Verified`, such as pending or rejected, counts as still missing.
    if (email !is Verification.Status.Verified) {
        arguments += stringResource(R.string.profileInfo_banners_verification_arguments_email)
    }
    if (phone !is Verification.Status.Verified) {
        arguments += stringResource(R.string.profileInfo_banners_verification_arguments_phone)
    }
    // `WithoutSumsub` checks address and identity separately and adds address first. A
    // `WithSumsub` status that is not `Verified` adds both words with personality first. Any other
    // kind of personal value adds nothing.
    when (personal) {
        is Verification.PersonalVerification.WithoutSumsub -> {
            if (personal.address !is Verification.Status.Verified) {
                arguments += stringResource(R.string.profileInfo_banners_verification_arguments_address)
            }
            if (personal.identity !is Verification.Status.Verified) {
                arguments += stringResource(R.string.profileInfo_banners_verification_arguments_personality)
            }
        }
        else ->
            if (personal is Verification.PersonalVerification.WithSumsub &&
                personal.status !is Verification.Status.Verified) {
                arguments += stringResource(R.string.profileInfo_banners_verification_arguments_personality)
                arguments += stringResource(R.string.profileInfo_banners_verification_arguments_address)
            }
    }
    // `joinToString` separates items with ", " and gives an empty string for an empty list; for
    // example, a verified email, an unverified phone and an unverified `WithSumsub` produce
    // "phone, personality, address" in localized form.
    return arguments.joinToString()
}

/**
 * Only `Verified` and `EuQuestionnaire` get the accent style; every other type, including any
 * added later, falls into negative.
 */
fun VerificationBanner.toBannerStyle(): BannerStyle = when(type) {
    VerificationBanner.Type.Verified -> BannerStyle.Accent
    VerificationBanner.Type.EuQuestionnaire -> BannerStyle.Accent
    else -> BannerStyle.Negative
}

/**
 * This `when` has no `else`, so it must list every type; adding a `Type` without a branch here
 * will not compile.
 */
fun VerificationBanner.toDescription(): Int = when (type) {
    VerificationBanner.Type.Email -> R.string.profileInfo_banners_rejection_email_description
    VerificationBanner.Type.Identity -> R.string.profileInfo_banners_rejection_identity_description
    VerificationBanner.Type.Phone -> R.string.profileInfo_banners_rejection_phone_description
    VerificationBanner.Type.Address -> R.string.profileInfo_banners_rejection_address_description
    VerificationBanner.Type.Verified -> R.string.profileInfo_banners_verification_singleArgument
    VerificationBanner.Type.EuQuestionnaire -> R.string.profileInfo_banners_questionnaire_description
}

/**
 * Unlike `toDescription` and `toTitle`, new types fall back to the warning icon here.
 */
fun VerificationBanner.toIconRes(): Int = when(type) {
    VerificationBanner.Type.Verified -> UiR.drawable.ic_shield_check_24_bulk
    VerificationBanner.Type.EuQuestionnaire -> UiR.drawable.ic_pencil_paper_bulk_24
    else -> UiR.drawable.ic_warning_error_24_bulk
}

/**
 * Has the same branches as `toDescription`, so a new type needs a title and a description added
 * together.
 */
fun VerificationBanner.toTitle(): Int = when(type) {
    VerificationBanner.Type.Email -> R.string.profileInfo_banners_rejection_email_title
    VerificationBanner.Type.Identity -> R.string.profileInfo_banners_rejection_identity_title
    VerificationBanner.Type.Phone -> R.string.profileInfo_banners_rejection_phone_title
    VerificationBanner.Type.Address -> R.string.profileInfo_banners_rejection_address_title
    VerificationBanner.Type.Verified -> R.string.profileInfo_banners_verification_title
    VerificationBanner.Type.EuQuestionnaire -> R.string.profileInfo_banners_questionnaire_title
}

/**
 * Status fields are passed through unchanged; only applications are derived, and they may be null.
 */
fun Verification.toUiModel(): PersonalDataConfirmation {
    return PersonalDataConfirmation(
        email = emailStatus,
        phone = phoneStatus,
        personal = personal,
        riskAcceptance = riskAcceptanceStatus,
        questionnaire = euQuestionnaireStatus,
        applications = extractApplications(),
    )
}
