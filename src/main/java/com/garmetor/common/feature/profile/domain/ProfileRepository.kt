/*
 * Defines the profile data contract: observable flows of state that may be null until loaded,
 * fetch methods that return nothing and refresh that state, and read and submit pairs for
 * server-provided forms that return typed results. ProfileModel subscribes to the flows, filtering
 * nulls and duplicates, and calls the fetch methods from its tasks. The form pairs are handed to
 * form generators, so each read must yield a Form that the matching submit accepts.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.filepicker.entity.File
import com.garmetor.common.feature.filepicker.entity.UploadType
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.domain.entity.FormProgress
import com.garmetor.common.feature.profile.domain.entity.AuthStatus
import com.garmetor.common.feature.profile.domain.entity.Document
import com.garmetor.common.feature.profile.domain.entity.EditRequestInfo
import com.garmetor.common.feature.profile.domain.entity.FinancialAltAuth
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
import com.garmetor.common.feature.profile.domain.entity.UserSessions
import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    /**
     * Null until known; ProfileModel exposes only non-null values.
     */
    val uid: Flow<String?>
    val isEu: Flow<Boolean>
    val isVerified: Flow<Boolean>
    val authStatus: Flow<AuthStatus?>
    val verification: Flow<Verification?>
    val linkedAccounts: Flow<LinkedAccounts?>
    val financialAltAuth: Flow<FinancialAltAuth?>
    val userSessions: Flow<UserSessions?>
    val closedBanners: Flow<List<VerificationBanner.Type>>
    val notificationCategories: Flow<List<NotificationCategory>>
    val euQuestionnaireProgress: Flow<FormProgress?>

    /**
     * Keyed by the same type string that fetchEditRequestInfo takes.
     */
    fun editRequestInfo(type: String): Flow<List<EditRequestInfo>>

    /**
     * May emit null or another document's info; ProfileModel narrows the flow with
     * filterIsInstance.
     */
    fun uploadDocumentInfo(document: Document): Flow<UploadDocumentInfo?>

    suspend fun setBannerState(bannerName: VerificationBanner.Type)
    suspend fun deleteBanner(type: VerificationBanner.Type)
    suspend fun deleteAvatar()

    /**
     * The extension carries no dot, for example "png" or "pdf" as produced by
     * ProfileModel.readExtension.
     */
    suspend fun uploadAvatar(file: File, extension: String)
    suspend fun uploadFile(type: UploadType, file: File, extension: String)

    /**
     * ProfileModel passes UserSession.Id.value here.
     */
    suspend fun destroyUserSession(id: Any)
    suspend fun destroyAllUserSessions()
    suspend fun fetchAuthStatus()
    suspend fun fetchVerification()
    suspend fun fetchNotifications()
    suspend fun fetchEditRequestInfo(type: String)
    suspend fun fetchUserSessions()
    suspend fun fetchUploadDocumentInfo(document: Document)
    suspend fun fetchFinancialAltAuth()

    suspend fun swapFreeEnable()
    suspend fun readUsernameForm(): Form
    suspend fun submitUsernameForm(form: Form): SetUsernameResult
    suspend fun readIdentityVerificationForm(): Form
    suspend fun submitIdentityVerificationForm(form: Form): SubmitVerificationResult
    suspend fun readNotificationsForm(): Form
    suspend fun submitNotificationsForm(form: Form): SubmitNotificationsResult
    suspend fun readEditEmailForm(): Form
    suspend fun submitEditEmailForm(form: Form): SubmitEditCredentialResult
    suspend fun readEditPhoneForm(): Form
    suspend fun submitEditPhoneForm(form: Form): SubmitEditCredentialResult
    suspend fun readPasswordChangingForm(): Form
    suspend fun submitPasswordChangingForm(form: Form): SubmitPasswordChangingResult
    suspend fun readPoliticalExposureForm(): Form
    suspend fun submitPoliticalExposureForm(form: Form): SubmitVerificationResult
    suspend fun readAddressVerificationForm(): Form
    suspend fun submitAddressVerificationForm(form: Form): SubmitVerificationResult
    /**
     * Steps are 1-based: ProfileModel starts at 1 and never decrements below it.
     */
    suspend fun readEuQuestionnaireForm(step: Int): Form
    suspend fun submitEuQuestionnaireForm(step: Int, form: Form): SubmitEuQuestionnaireResult
    /**
     * ProfileModel converts these credentials into the active session when a linked account is
     * selected.
     */
    suspend fun readSubUserCredentials(accountId: String): LinkedAccountCredentials
    suspend fun readChangePartnerForm(): Form
    suspend fun submitChangePartnerForm(form: Form): SubmitChangePartnerResult
    suspend fun readSumSubToken(): SumSubToken
}
