/*
 * Turns recognized text frames into a card scan progress value and, once it is reached, a card
 * result. Each frame's digits are searched for a 16-digit number that passes the Luhn check.
 * Progress grows with the elapsed time while such a number is seen and shrinks otherwise;
 * processFailure only shrinks it. When progress reaches 1, the expiry is parsed from the raw text
 * and a Completed result is returned. Progress and the last frame time persist between calls, so
 * one instance must be reused across frames.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import android.os.SystemClock
import com.google.mlkit.vision.text.Text
import com.garmetor.common.feature.finances.domain.cardscanner.entity.RecognizedCard
import kotlin.math.max
import kotlin.math.min

class CardRecognitionProcessor {

    /**
     * Kept within 0..RECOGNITION_THRESHOLD by the min and max clamps below.
     */
    private var currentProgress = 0f
    private var lastFrameAt = 0L

    fun processFrame(visionText: Text): RecognitionFrameResult {
        val now = SystemClock.elapsedRealtime()
        // On the first call the delta is 0, so the first frame never changes progress.
        if (lastFrameAt == 0L) {
            lastFrameAt = now
        }
        val deltaMs = now - lastFrameAt
        lastFrameAt = now

        // Digits from every line are joined, so a number split by spaces or line breaks is still
        // found, but nearby digits can merge into it.
        val digits = visionText.text.replace(Regex("[^0-9]"), "")
        val number = extractCardNumber(digits)

        currentProgress = if (number != null) {
            // Progress grows by elapsed time over 150 ms: frames 50 ms apart add about 0.33 each,
            // so roughly 150 ms of sightings completes the scan.
            min(RECOGNITION_THRESHOLD, currentProgress + deltaMs / LOCK_DURATION_MS.toFloat())
        } else {
            max(0f, currentProgress - deltaMs / DECAY_DURATION_MS.toFloat())
        }

        if (number != null && currentProgress >= RECOGNITION_THRESHOLD) {
            val (month, year) = extractExpiry(visionText.text)
            return RecognitionFrameResult.Completed(
                card = RecognizedCard(
                    number = number,
                    expiryMonth = month,
                    expiryYear = year,
                ),
                progress = currentProgress,
            )
        }

        return RecognitionFrameResult.Processing(number, currentProgress)
    }

    fun processFailure(): RecognitionFrameResult {
        val now = SystemClock.elapsedRealtime()
        if (lastFrameAt == 0L) {
            lastFrameAt = now
        }
        val deltaMs = now - lastFrameAt
        lastFrameAt = now

        currentProgress = max(0f, currentProgress - deltaMs / DECAY_DURATION_MS.toFloat())
        return RecognitionFrameResult.Processing(
            cardNumber = null,
            progress = currentProgress,
        )
    }

    private fun extractCardNumber(digits: String): String? {
        // Only the first 16-digit run is checked; if it fails the Luhn check, later positions are
        // not tried.
        val match = Regex("[0-9]{16}").find(digits) ?: return null
        val value = match.value
        return value.takeIf(::passesLuhn)
    }

    private fun extractExpiry(text: String): Pair<Int?, Int?> {
        val patterns = listOf(
            Regex("(?i)(0[1-9]|1[0-2])\\s*[/\\-]\\s*(20[0-9]{2}|[0-9]{2})"),
            Regex("(?i)(?<![0-9]\\s?)(0[1-9]|1[0-2])([0-9]{2})(?!\\s?[0-9])"),
        )

        patterns.forEach { pattern ->
            val match = pattern.find(text) ?: return@forEach
            val month = match.groupValues[1].toInt()
            val rawYear = match.groupValues[2]
            val year = if (rawYear.length == 2) {
                2000 + rawYear.toInt()
            } else {
                rawYear.toInt()
            }
            return month to year
        }

        return null to null
    }

    private fun passesLuhn(number: String): Boolean {
        var sum = 0
        var alternate = false

        // Walks from the rightmost digit and doubles every second one, e.g. 8 becomes 16, then 7.
        for (index in number.lastIndex downTo 0) {
            var digit = number[index] - '0'
            if (alternate) {
                digit *= 2
                if (digit > 9) {
                    digit -= 9
                }
            }
            sum += digit
            alternate = !alternate
        }

        return sum % 10 == 0
    }

    companion object {
        private const val LOCK_DURATION_MS = 150L
        private const val DECAY_DURATION_MS = 150L

        private const val RECOGNITION_THRESHOLD = 1f
    }
}
