/*
 * Maps profile verification data to what the banners show. Verification becomes a
 * PersonalDataConfirmation, with the optional applications grouped into one nullable block. That
 * confirmation becomes a comma-separated list of the localized names of every item still
 * unverified. A VerificationBanner's type picks its icon, style, title and description resources.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner.Type
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.entity.PersonalDataConfirmation
import com.garmetor.uikit.component.BannerStyle
import com.garmetor.uikit.R as UiKitR

@Composable
internal fun toBannerArguments(confirmation: PersonalDataConfirmation): String {
  // Names are added in a fixed order: email, phone, then the personal items. With email verified,
  // phone unverified and a WithSumsub status not verified, the result reads phone, personality,
  // address. If everything is verified, the list stays empty and joinToString returns an empty
  // string.
  val needVerify = mutableListOf<String>()
  if (confirmation.email !is Verification.Status.Verified) {
    val emailText = stringResource(R.string.profileInfo_banners_verification_arguments_email)
    needVerify.add(emailText)
  }
  if (confirmation.phone !is Verification.Status.Verified) {
    val phoneText = stringResource(R.string.profileInfo_banners_verification_arguments_phone)
    needVerify.add(phoneText)
  }

  // The two personal-verification variants report differently. One has separate address and
  // identity statuses; the other has one combined status.
  when (val personal = confirmation.personal) {
    is Verification.PersonalVerification.WithoutSumsub -> {
      if (personal.address !is Verification.Status.Verified) {
        val addressText = stringResource(R.string.profileInfo_banners_verification_arguments_address)
        needVerify.add(addressText)
      }

      if (personal.identity !is Verification.Status.Verified) {
        val identityText = stringResource(R.string.profileInfo_banners_verification_arguments_personality)
        needVerify.add(identityText)
      }
    }

    is Verification.PersonalVerification.WithSumsub -> {
      // A single status covers both checks here, so both names are added together. Identity comes
      // before address, which is the reverse of the WithoutSumsub branch.
      if (personal.status !is Verification.Status.Verified) {
        val identityText = stringResource(R.string.profileInfo_banners_verification_arguments_personality)
        needVerify.add(identityText)
        val addressText = stringResource(R.string.profileInfo_banners_verification_arguments_address)
        needVerify.add(addressText)
      }
    }
  }

  return needVerify.joinToString(", ")
}

/**
 * The arguments are positional, so their order must match the PersonalDataConfirmation constructor
 * parameters.
 */
internal fun Verification.toUiModel() =
  PersonalDataConfirmation(emailStatus,
                           phoneStatus,
                           personal,
                           riskAcceptanceStatus,
                           euQuestionnaireStatus,
                           extractApplications())

private fun Verification.extractApplications(): PersonalDataConfirmation.Applications? {
  // Applications is null only when all three statuses are null. If any one is set, the block is
  // built and the others stay null inside it.
  if (islamicAccountStatus == null && politicallyExposedPersonStatus == null && partnerChangeStatus == null) return null
  return PersonalDataConfirmation.Applications(islamicAccountStatus,
                                              politicallyExposedPersonStatus,
                                              partnerChangeStatus)
}

/**
 * Only Verified and EuQuestionnaire get their own icons; every other type falls through to the
 * warning icon.
 */
internal fun VerificationBanner.toIconRes() =
  when (type) {
    Type.Verified -> UiKitR.drawable.ic_shield_check_24_bulk
    Type.EuQuestionnaire -> UiKitR.drawable.ic_pencil_paper_bulk_24
    else -> UiKitR.drawable.ic_warning_error_24_bulk
  }

/**
 * Verified and EuQuestionnaire share the Accent style; every other type is shown as Negative.
 */
internal fun VerificationBanner.toBannerStyle() =
  when (type) {
    Type.Verified -> BannerStyle.Accent
    Type.EuQuestionnaire -> BannerStyle.Accent
    else -> BannerStyle.Negative
  }

/**
 * There is no else branch, so adding a new Type value requires a new branch here and in
 * toDescription before the code compiles.
 */
internal fun VerificationBanner.toTitle() =
  when (type) {
    Type.Email -> R.string.profileInfo_banners_rejection_email_title
    Type.Identity -> R.string.profileInfo_banners_rejection_identity_title
    Type.Phone -> R.string.profileInfo_banners_rejection_phone_title
    Type.Address -> R.string.profileInfo_banners_rejection_address_title
    Type.Verified -> R.string.profileInfo_banners_verification_title
    Type.EuQuestionnaire -> R.string.profileInfo_banners_questionnaire_title
  }

internal fun VerificationBanner.toDescription() =
  when (type) {
    Type.Email -> R.string.profileInfo_banners_rejection_email_description
    Type.Identity -> R.string.profileInfo_banners_rejection_identity_description
    Type.Phone -> R.string.profileInfo_banners_rejection_phone_description
    Type.Address -> R.string.profileInfo_banners_rejection_address_description
    Type.Verified -> R.string.profileInfo_banners_verification_singleArgument
    Type.EuQuestionnaire -> R.string.profileInfo_banners_questionnaire_description
  }
