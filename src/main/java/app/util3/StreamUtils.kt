/*
 * Draws a clickable card row with a title, a one-line subtitle and a selection indicator, and
 * supplies small I/O and array helpers. The I/O helpers copy through an 8192-byte buffer and never
 * close or flush the streams they are given. closeQuietly swallows only checked exceptions.
 */
package app.util3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.io.InputSource
import app.io.OutputSink
import app.ui.components.SelectionIndicator
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui2.clickableCard
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable

@Composable
internal fun TitledWeightedRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The card and the indicator share onClick, so a tap anywhere in the row triggers the same
    // action.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableCard(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp), onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts all the width left over, which keeps the indicator pinned to
        // the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.titleText,
            )
            // Unlike the title, the subtitle is cut to one line with an ellipsis.
            Text(
                text = subtitle,
                color = LocalAppColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.captionText,
            )
        }
        SelectionIndicator(checked, onClick)
    }
}

object StreamUtils {
    /**
     * A null argument does nothing. RuntimeExceptions still reach the caller.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Checked exceptions on close are ignored
            }
        }
    }

    /**
     * An IntArray is widened element by element into a new array, for example [1, 2] becomes [1L,
     * 2L]. A LongArray is returned as the same instance. Null or any other type gives null.
     */
    fun toLongArray(serializable: Serializable?): LongArray? {
        if (serializable is IntArray) {
            val intArray = serializable
            val longArray = LongArray(intArray.size)
            for (i in intArray.indices) {
                longArray[i] = intArray[i].toLong()
            }
            return longArray
        } else if (serializable is LongArray) {
            return serializable
        } else {
            return null
        }
    }

    /**
     * Each read must return exactly the chunk size it asked for, or an IOException is thrown. For
     * example, 10000 bytes are read as 8192 and then 1808. A byteCount of zero or less copies
     * nothing.
     */
    @Throws(IOException::class)
    fun copyBytes(
        inputSource: InputSource,
        outputSink: OutputSink,
        byteCount: Int
    ) {
        val buffer = ByteArray(8192)
        var remaining = byteCount
        while (remaining > 0) {
            val length = Math.min(remaining, 8192)
            val reads = inputSource.read(buffer, 0, length)
            if (reads != length) {
                throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
            }
            remaining -= reads
            outputSink.write(buffer, 0, reads)
        }
    }

    /**
     * Copies until read returns -1, so this can block on a stream that never ends.
     */
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) {
                return
            }
            outputStream.write(buffer, 0, read)
        }
    }
}
