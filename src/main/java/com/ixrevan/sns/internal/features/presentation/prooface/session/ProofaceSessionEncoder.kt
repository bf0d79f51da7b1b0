/*
 * Builds the encrypted, signed payload for one face-capture session. prepareSession turns the seed
 * bytes into a one-byte key and a long seed, and JPEG-compresses the frame. It serializes the
 * session metadata to JSON and encrypts both blobs with ProofaceCipher. packPayload then
 * length-prefixes the two blobs, signs them through the api and Base64-encodes the result. The
 * seed comes from the constructor's Base64 string, with a clock-based fallback when that string
 * cannot be read.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import android.util.Size
import com.ixrevan.sns.internal.core.common.AppLocaleProvider
import com.ixrevan.sns.internal.core.common.DeviceUtils
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceModel
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceRequest
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceResult
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceResultFactory
import com.ixrevan.sns.internal.features.data.model.prooface.ProofaceSessionRequest
import com.ixrevan.sns.internal.features.data.network.prooface.ProofaceApi
import com.ixrevan.sns.internal.features.data.network.prooface.ProofaceCipher
import com.ixrevan.sns.internal.features.presentation.prooface.utils.ProofaceLogger
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.coroutineContext

internal class ProofaceSessionEncoder(
    private val json: Json,
    private val api: ProofaceApi,
    private val sessionId: String,
    private var encodedSeed: String,
    private val crashReporter: CrashReporter,
    private val keyProvider: NNModelKeyProvider
) {

    /**
     * Built once per instance from the OS release and the host app's package name and version, and
     * sent inside the request metadata.
     */
    private val userAgent = "msdk2 / 1.38.0 (Android ${Build.VERSION.RELEASE}) - App ${AppLocaleProvider.packageName} ${AppLocaleProvider.versionName} / ${AppLocaleProvider.versionCode}"

    suspend fun prepareSession(
        originalVideo: Bitmap,
        analyzedFrameSize: Size,
        selfieType: String,
        algoVersions: ProofaceModel
    ): ProofaceResult {
        // This local byte array shadows the Base64 string field of the same name. Key and seed
        // below both come from it, so the key is also the seed's top byte.
        val encodedSeed = generateSeed()
        val key = encodedSeed[0]
        // Reads the first eight bytes as a big-endian long. Fewer than eight bytes would throw
        // BufferUnderflowException here, outside generateSeed's catch.
        val seed = ByteBuffer.wrap(encodedSeed).long

        val requestVideo = compressBitmap(originalVideo)

        val request = ProofaceSessionRequest(
            userAgent = userAgent,
            sessionId = sessionId,
            locale = DeviceUtils.locale(),
            analyzedFrameWidth = analyzedFrameSize.width,
            analyzedFrameHeight = analyzedFrameSize.height,
            selfieType = "user",
            endTime = dateFormat.format(Calendar.getInstance().time),
            originalFrameWidth = originalVideo.width,
            originalFrameHeight = originalVideo.height,
            cryptoData = ProofaceRequest(
                method = selfieType
            ),
            algorithmsVersions = algoVersions,
            nnKey = keyProvider.load()
        )
        val requestMetadata = json.encodeToString(ProofaceSessionRequest.serializer(), request).toByteArray()

        // Each ensureActive throws CancellationException if the calling coroutine was cancelled,
        // so a cancelled capture stops between the costly encryption and signing steps instead of
        // finishing them.
        coroutineContext.ensureActive()
        // Metadata and image are encrypted with the same key and seed.
        val encryptedMetadata = ProofaceCipher.encrypt(requestMetadata, 0, requestMetadata.size, key, seed)
        coroutineContext.ensureActive()
        val encryptedVideo = ProofaceCipher.encrypt(requestVideo.bytes, 0, requestVideo.bytes.size, key, seed)
        coroutineContext.ensureActive()
        val payloadBytes = packPayload(encryptedMetadata, encryptedVideo, encodedSeed)
        coroutineContext.ensureActive()
        return ProofaceResultFactory.create(
            payload = payloadBytes,
        )
    }

    // Layout: [metadata size][metadata][image size][image], then signed with the seed bytes.
    private fun packPayload(encryptedMetadata: ByteArray, encryptedVideo: ByteArray, seed: ByteArray): String {
        // The 8 extra bytes hold the two 4-byte Int length prefixes. For example, 120 bytes of
        // metadata and 40,000 of image give a 40,128-byte buffer, filled exactly, so array()
        // returns no unused tail.
        val payload = ByteBuffer.allocate(8 + encryptedMetadata.size + encryptedVideo.size)
            .putInt(encryptedMetadata.size)
            .put(encryptedMetadata)
            .putInt(encryptedVideo.size)
            .put(encryptedVideo)
            .array()

        val signaturePayload = api.sign(payload, seed)
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return Base64.encodeToString(signaturePayload, Base64.NO_WRAP)
    }

    private fun compressBitmap(bitmap: Bitmap): FaceDetector.Image {
        val bos = ByteArrayOutputStream()
        // Quality is 92 of 100; the in-memory stream grows to fit whatever size the JPEG comes out
        // at.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 92, bos)
        return FaceDetector.Image(bitmap.width, bitmap.height, bos.toByteArray()).also {
            bos.close()
        }
    }

    private fun generateSeed(): ByteArray {
        return try {
            // Invalid Base64 throws IllegalArgumentException, and fewer than eight decoded bytes
            // throw BufferUnderflowException; both land in the catch below.
            val seed = ByteBuffer.wrap(Base64.decode(encodedSeed, Base64.NO_WRAP)).long
            ProofaceCipher.encodeSeed(seed)
        } catch (e: Exception) {
            ProofaceLogger.error(e.message.orEmpty(), e)
            crashReporter.report(e)
            // On failure the session still goes ahead, seeded from System.nanoTime instead of the
            // supplied value.
            ProofaceCipher.encodeSeed(System.nanoTime())
        }
    }

    companion object {
        /**
         * Formats local time in the default time zone with no offset in the output; Locale.US
         * keeps the digits ASCII whatever the device language.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
