// Stand-in for androidx.biometric.BiometricPrompt of androidx.biometric:biometric (an AAR that no
// registry here serves): shows the framework's BiometricPrompt and passes its answers to the callback.
package androidx.biometric

import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

class BiometricPrompt(
    private val activity: FragmentActivity,
    private val executor: Executor,
    private val callback: AuthenticationCallback,
) {
    constructor(activity: FragmentActivity, callback: AuthenticationCallback) : this(activity, activity.mainExecutor, callback)

    class CryptoObject

    class AuthenticationResult internal constructor(val cryptoObject: CryptoObject?, val authenticationType: Int)

    abstract class AuthenticationCallback {
        open fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}
        open fun onAuthenticationSucceeded(result: AuthenticationResult) {}
        open fun onAuthenticationFailed() {}
    }

    class PromptInfo private constructor(
        val title: CharSequence,
        val subtitle: CharSequence?,
        val description: CharSequence?,
        val negativeButtonText: CharSequence,
        val allowedAuthenticators: Int,
        val isConfirmationRequired: Boolean,
    ) {
        class Builder {
            private var title: CharSequence? = null
            private var subtitle: CharSequence? = null
            private var description: CharSequence? = null
            private var negative: CharSequence? = null
            private var authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
            private var confirmationRequired = true

            fun setTitle(title: CharSequence) = apply { this.title = title }
            fun setSubtitle(subtitle: CharSequence?) = apply { this.subtitle = subtitle }
            fun setDescription(description: CharSequence?) = apply { this.description = description }
            fun setNegativeButtonText(text: CharSequence) = apply { negative = text }
            fun setAllowedAuthenticators(allowedAuthenticators: Int) = apply { authenticators = allowedAuthenticators }
            fun setConfirmationRequired(required: Boolean) = apply { confirmationRequired = required }

            fun build(): PromptInfo = PromptInfo(
                title ?: throw IllegalArgumentException("Title must be set and non-empty."),
                subtitle,
                description,
                negative ?: throw IllegalArgumentException("Negative text must be set and non-empty."),
                authenticators,
                confirmationRequired,
            )
        }
    }

    private var cancellation: CancellationSignal? = null

    fun authenticate(info: PromptInfo) {
        val prompt = android.hardware.biometrics.BiometricPrompt.Builder(activity)
            .setTitle(info.title)
            .apply { info.subtitle?.let(::setSubtitle) }
            .apply { info.description?.let(::setDescription) }
            .setAllowedAuthenticators(info.allowedAuthenticators)
            .setConfirmationRequired(info.isConfirmationRequired)
            .setNegativeButton(info.negativeButtonText, executor) { _, _ ->
                callback.onAuthenticationError(ERROR_NEGATIVE_BUTTON, info.negativeButtonText)
            }
            .build()
        val signal = CancellationSignal().also { cancellation = it }
        prompt.authenticate(signal, executor, object : android.hardware.biometrics.BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                callback.onAuthenticationError(errorCode, errString)

            override fun onAuthenticationSucceeded(result: android.hardware.biometrics.BiometricPrompt.AuthenticationResult) =
                callback.onAuthenticationSucceeded(AuthenticationResult(null, result.authenticationType))

            override fun onAuthenticationFailed() = callback.onAuthenticationFailed()
        })
    }

    fun cancelAuthentication() {
        cancellation?.cancel()
    }

    companion object {
        const val ERROR_HW_UNAVAILABLE = 1
        const val ERROR_UNABLE_TO_PROCESS = 2
        const val ERROR_TIMEOUT = 3
        const val ERROR_NO_SPACE = 4
        const val ERROR_CANCELED = 5
        const val ERROR_LOCKOUT = 7
        const val ERROR_VENDOR = 8
        const val ERROR_LOCKOUT_PERMANENT = 9
        const val ERROR_USER_CANCELED = 10
        const val ERROR_NO_BIOMETRICS = 11
        const val ERROR_HW_NOT_PRESENT = 12
        const val ERROR_NEGATIVE_BUTTON = 13
        const val ERROR_NO_DEVICE_CREDENTIAL = 14
    }
}
