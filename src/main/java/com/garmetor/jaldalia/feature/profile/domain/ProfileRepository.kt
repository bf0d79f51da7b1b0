/*
 * Declares the data and actions the profile feature needs: streams for verification, sessions,
 * linked accounts, notifications and banners, plus suspend fetch calls that ProfileModel runs as
 * tasks. It also has a read/submit pair for each form. Forms and submit results are nullable. The
 * EU questionnaire pair takes a step number, so one pair of methods serves every step.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.common.feature.profile.domain.entity.AuthStatus
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.LinkedAccountCredentials
import com.garmetor.common.feature.profile.domain.entity.LinkedAccounts
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.profile.domain.entity.SetUsernameResult
import com.garmetor.common.feature.profile.domain.entity.SubmitChangePartnerResult
import com.garmetor.common.feature.profile.domain.entity.SubmitEditCredentialResult
import com.garmetor.common.feature.profile.domain.entity.SubmitEuQuestionnaireResult
import com.garmetor.common.feature.profile.domain.entity.SubmitNotificationsResult
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult
import com.garmetor.common.feature.profile.domain.entity.SumSubToken
import com.garmetor.common.feature.profile.domain.entity.UploadDocumentInfo
import com.garmetor.common.feature.profile.domain.entity.UserSession
import com.garmetor.common.feature.profile.domain.entity.UserSessions
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.jaldalia.feature.profile.domain.entity.VerificationBanner

import kotlinx.coroutines.flow.Flow

/**
 * Consumed by ProfileModel, which reads the streams and calls the suspend functions from its tasks
 * and form generators.
 */
interface ProfileRepository {

    /**
     * ProfileModel drops nulls from this before exposing authStatus, and runs fetchAuthStatus from
     * a task.
     */
    val authStatus: Flow<AuthStatus>

    val verification: Flow<Verification>

    val isVerified: Flow<Boolean>

    val isEu: Flow<Boolean>

    /**
     * Banner types listed here are filtered out of ProfileModel.verificationRequestsInfo.
     */
    val closedBanners: Flow<List<VerificationBanner.Type>>

    /**
     * Elements are nullable. ProfileModel only removes repeats, so null reaches its collectors.
     */
    val euQuestionnaireProgress: Flow<FormProgress?>

    val uid: Flow<String>

    val linkedAccounts: Flow<LinkedAccounts>

    val userSessions: Flow<UserSessions>

    val notificationCategories: Flow<List<NotificationCategory>>

    /**
     * ProfileModel.setBanner calls this directly rather than through a task. deleteBanner takes
     * the same banner type.
     */
    suspend fun setBannerState(bannerName: VerificationBanner.Type)

    /**
     * May emit other UploadDocumentInfo subtypes. ProfileModel and RiskAcceptanceFlow keep only
     * RiskAcceptance values.
     */
    fun uploadDocumentInfo(document: Document): Flow<UploadDocumentInfo>

    /**
     * Keyed by a free-form type string. ProfileModel passes the same string to
     * fetchEditRequestInfo.
     */
    fun editRequestInfo(type: String): Flow<List<EditRequestInfo>>

    suspend fun swapFreeEnable()

    suspend fun uploadFile(type: UploadType, file: File, extension: String)

    suspend fun fetchUploadDocumentInfo(document: Document)

    suspend fun fetchEditRequestInfo(type: String)

    /**
     * Both ProfileModel call sites wrap this in commonRepository.runInRegisteredUserMode.
     */
    suspend fun fetchVerification()

    suspend fun fetchAuthStatus()

    suspend fun fetchUserSessions()

    suspend fun deleteBanner(type: VerificationBanner.Type)

    /**
     * The extension has no dot, as readExtension produces it: png for an image/png file, pdf for a
     * PDF.
     */
    suspend fun uploadAvatar(file: File, extension: String)

    suspend fun fetchNotifications()

    suspend fun destroyAllUserSessions()

    suspend fun destroyUserSession(id: UserSession.Id)

    suspend fun deleteAvatar()

    /**
     * In ProfileModel the step starts at 1. Decrementing stops at 1, and a NextStep submit result
     * sets the step to the value that result carries.
     */
    suspend fun readEuQuestionnaireForm(step: Int): Form?

    suspend fun submitEuQuestionnaireForm(step: Int, form: Form): SubmitEuQuestionnaireResult?

    suspend fun readIdentityVerificationForm(): Form?

    suspend fun submitIdentityVerificationForm(form: Form): SubmitVerificationResult?

    suspend fun readAddressVerificationForm(): Form?

    suspend fun submitAddressVerificationForm(form: Form): SubmitVerificationResult?

    suspend fun readPoliticalExposureForm(): Form?

    suspend fun submitPoliticalExposureForm(form: Form): SubmitVerificationResult?

    suspend fun readEditEmailForm(): Form?

    suspend fun readEditPhoneForm(): Form?

    suspend fun submitEditEmailForm(form: Form): SubmitEditCredentialResult?

    suspend fun submitEditPhoneForm(form: Form): SubmitEditCredentialResult?

    suspend fun readUsernameForm(): Form?

    suspend fun submitUsernameForm(form: Form): SetUsernameResult?

    suspend fun readPasswordChangingForm(): Form?

    suspend fun submitPasswordChangingForm(form: Form): SubmitPasswordChangingResult?

    suspend fun readChangePartnerForm(): Form?

    suspend fun submitChangePartnerForm(form: Form): SubmitChangePartnerResult?

    suspend fun readNotificationsForm(): Form?

    suspend fun submitNotificationsForm(form: Form): SubmitNotificationsResult?

    suspend fun readSubUserCredentials(accountId: String): LinkedAccountCredentials?

    suspend fun readSumSubToken(): SumSubToken?
}
