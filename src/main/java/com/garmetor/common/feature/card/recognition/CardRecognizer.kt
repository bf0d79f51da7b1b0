/*
 * Starts a card-scanning activity and publishes its outcome as `Ok` or `Err` values on a shared
 * flow. The constructor registers an activity-result launcher on the host activity's registry
 * under a random key, and the callback turns the returned card, or its absence, into a result.
 * `recognize()` checks the camera permission, builds the scan intent using the current locale's
 * language and launches it. `unregister()` releases the launcher, because this registration is not
 * tied to a lifecycle.
 */
package com.garmetor.common.feature.card.recognition

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.garmetor.common.app.domain.locale.AppLocaleModel
import com.garmetor.common.feature.card.recognition.entity.CardRecognitionError
import com.garmetor.common.feature.card.recognition.entity.RecognizedCard
import com.garmetor.core.domain.randomUuid
import com.garmetor.core.domain.scope.ActivityContext

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

import me.tatarka.inject.annotations.Inject

/**
 * This class allows to start credit card recognition activity
 * and has [cardRecognitionResult] to observe the result
 */
class CardRecognizer @Inject constructor(
    @ActivityContext context: Activity,
    private val localeModel: AppLocaleModel,
) {

    /**
     * With no replay, values emitted while nobody collects are lost. The extra buffer lets
     * `tryEmit` succeed for up to three values that slow collectors have not yet taken.
     */
    private val _cardRecognitionResult =
        MutableSharedFlow<Result<RecognizedCard, Throwable>>(extraBufferCapacity = 3)
    val cardRecognitionResult: Flow<Result<RecognizedCard, Throwable>> = _cardRecognitionResult

    /**
     * Throws `ClassCastException` if the injected activity is not a `ComponentActivity`.
     */
    private val activity = context as ComponentActivity
    /**
     * Registering without a lifecycle owner keeps the callback active until `unregister()` is
     * called.
     */
    private val cardRecognizerLauncher =
        activity.activityResultRegistry.register(
            key = randomUuid(),
            contract = ActivityResultContracts.StartActivityForResult(),
            callback = { result: ActivityResult ->
                result.data?.let {
                    // Yields null when the result carries no data intent, such as after a cancel,
                    // or no card under this key. Both cases fall through to the error branch.
                    IntentCompat.getParcelableExtra(
                        /* intent = */ it,
                        /* name = */ "io.card.payment.scanResult",
                        /* clazz = */ CreditCard::class.java
                    )
                }?.apply {
                    // `apply` returns the non-null card, so the elvis branch below runs only when
                    // no card came back.
                    _cardRecognitionResult.tryEmit(
                        Ok(
                            RecognizedCard(
                                number = cardNumber,
                                expiryMonth = expiryMonth,
                                expiryYear = expiryYear,
                                holder = cardholderName,
                                cvv = cvv,
                            )
                        )
                    )
                } ?: run {
                    // Cancellation and failed scans both end up here as `WrongRecognition`.
                    _cardRecognitionResult.tryEmit(Err(CardRecognitionError.WrongRecognition))
                }
            }
        )

    @Suppress("SwallowedException", "TooGenericExceptionCaught")
    fun recognize() {
        // Nothing is launched without the permission, and requesting it is left to the caller.
        if (ContextCompat.checkSelfPermission(
                /* context = */ activity,
                /* permission = */ Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            _cardRecognitionResult.tryEmit(Err(CardRecognitionError.CameraPermissionDenied))
            return
        }
        try {
            // Blocks the calling thread until the locale flow emits its first value.
            val lang = runBlocking { localeModel.locale.first().language }
            val scanIntent = Intent(activity, CardIOActivity::class.java).apply {
                putExtra("io.card.payment.returnCardImage", false)
                putExtra("io.card.payment.requireExpiry", false)
                // Expiry is scanned when visible but not required, so `RecognizedCard` may lack
                // it.
                putExtra("io.card.payment.scanExpiry", true)
                putExtra("io.card.payment.requireCVV", false)
                putExtra("io.card.payment.requirePostalCode", false)
                putExtra("io.card.payment.requireCardholderName", false)
                putExtra("io.card.payment.suppressManual", true)
                putExtra("io.card.payment.languageOrLocale", lang)
                putExtra("io.card.payment.hideLogo", true)
                putExtra("io.card.payment.intentSenderIsPayPal", false)
                putExtra("io.card.payment.suppressConfirmation", true)
                putExtra("io.card.payment.keepApplicationTheme", true)
                putExtra("io.card.payment.scanInstructions", false)
            }
            cardRecognizerLauncher.launch(scanIntent)
        } catch (e: ActivityNotFoundException) {
            // Only this exception is caught. The user sees a toast, but nothing is emitted, so
            // collectors receive no result for this call.
            Toast.makeText(
                /* context = */ activity,
                /* text = */ "Card recognition action handler not found",
                /* duration = */ Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * After this, `recognize()` must not be called, since `launch` on an unregistered launcher
     * fails.
     */
    fun unregister() {
        cardRecognizerLauncher.unregister()
    }
}
