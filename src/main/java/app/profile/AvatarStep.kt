/*
 * Carries out profile actions for the FormVm passed to the constructor: biometry flags, avatar
 * upload and removal, loading forms, statuses, sessions and notifications, user sync and logout.
 * It keeps no state of its own. Each suspend method reaches through owner to its session,
 * dependencies, resources, navigator or settings at call time. Avatar upload reads the image from
 * owner's state and works out a content type before uploading.
 */
package app.profile

import android.graphics.BitmapFactory
import app.auth.remote.AuthManager
import app.coroutines.collectWhenLinked
import app.media.FileType
import account.AgreementType
import account.SumSubToken
import kotlin.text.t_2

class AvatarStep internal constructor(private val owner: FormVm) {
    /**
     * Shows the biometric prompt and, once it returns, stores `isBiometryActive` as true.
     */
    suspend fun enableBiometry() {
        (owner.session as AuthManager).showAuth(owner.activity)
        (owner.session as AuthManager).accountsHost.putString("isBiometryActive", "true")
    }

    /**
     * Writes "false" under the same key that enableBiometry sets, without showing any prompt.
     */
    suspend fun disableBiometry() {
        (owner.session as AuthManager).accountsHost.putString("isBiometryActive", "false")
    }

    suspend fun removeAvatar() {
        owner.dependencies.removeAvatar()
    }

    suspend fun loadApiStatus() {
        owner.dependencies.api.loadStatus()
    }

    suspend fun fetchFormThree() = owner.dependencies.fetchFormThree()

    suspend fun fetchFormFour() = owner.dependencies.fetchFormFour()

    /**
     * The step is read from owner's state on each call, so it follows the current
     * questionnaireStep.
     */
    suspend fun loadQuestionnaireStep() =
        owner.dependencies.loadFormStep(owner.state.value.questionnaireStep)

    suspend fun loadAuthStatuses() {
        owner.dependencies.loadAuthStatuses()
    }

    suspend fun loadAltAuthStatus() {
        owner.dependencies.loadAltAuthStatus()
    }

    suspend fun enableUserSync() {
        owner.resources.syncUserProperties(enable = true)
    }

    suspend fun loadNotifications() {
        owner.dependencies.loadNotifications()
    }

    suspend fun loadDownloadFormHint() {
        owner.dependencies.loadDownloadFormHint(AgreementType.RiskAcceptance)
    }

    suspend fun loadSumSubToken(): SumSubToken {
        return owner.dependencies.loadSumSubStatus()
    }

    suspend fun disableUserSync() {
        owner.resources.syncUserProperties(enable = false)
    }

    /**
     * Turns sync on before collecting the account; collectAccountSync does only the collecting.
     */
    suspend fun syncAndCollectAccount() {
        owner.resources.syncUserProperties(enable = true)
        owner.resources.collectWhenLinked { owner.dependencies.loadAccount() }
    }

    suspend fun loadSessions() {
        owner.dependencies.loadSessions()
    }

    suspend fun collectAccountSync() {
        owner.resources.collectWhenLinked { owner.dependencies.loadAccount() }
    }

    /**
     * The navigator logs out before the settings, so an exception from the first skips the second.
     */
    suspend fun logoutAll() {
        owner.navigator.logout()
        owner.settings.logout()
    }

    suspend fun refreshApi() {
        owner.dependencies.api.refresh()
    }

    /**
     * Throws IllegalStateException when the state holds no avatar image.
     */
    suspend fun uploadAvatarFromState() {
        val image = owner.state.value.avatarImage
            ?: error("avatar image is null")
        owner.dependencies.uploadAvatar(
            image = image,
            contentType = when (image.type) {
                FileType.IMAGE -> {
                    val cr = owner.activity.contentResolver
                    val deferredTypeResult = when (val uri = image.uri) {
                        else -> cr.openInputStream(uri)
                            ?: error("failed to open file input stream by uri $uri")
                    }
                    // try to extract extension from metadata
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    // With inJustDecodeBounds set, decodeStream reads only the image header to
                    // fill outMimeType and returns no bitmap; use then closes the stream.
                    deferredTypeResult.use { BitmapFactory.decodeStream(it, null, options) }
                    // outMimeType, for example "image/png", is passed with "/" to t_2.T, and its
                    // result becomes the content type.
                    t_2.T(options.outMimeType, "/")
                }

                // PDF files skip stream inspection and send the fixed type "pdf".
                FileType.PDF -> "pdf"
            }
        )
    }
}
