/*
 * Bridges a Guava ListenableFuture into a suspending call and adds extension helpers on types from
 * the dc0 and tc0 packages. These helpers hash a string field with MD5, read a non-negative int
 * that must fill the rest of a line, and gather Vary header field names. Failures from the future
 * reach the coroutine as their underlying cause rather than as ExecutionException.
 */
package app.ui2

import java.io.IOException
import java.security.MessageDigest
import java.util.TreeSet
import java.util.concurrent.ExecutionException
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object NetUtils {
    suspend fun <T> ListenableFuture<T>.awaitFuture(): T {
        // An already finished future is read without suspending; its ExecutionException is
        // rethrown as the wrapped cause.
        try {
            if (isDone) {
                return p4.h_2.f(this)
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return suspendCancellableCoroutine { continuation ->
            addListener(
                {
                    // Listeners run once the future has completed, so get() here does not block.
                    // An ExecutionException is unwrapped to its cause, or passed through itself
                    // when it has none.
                    runCatching { continuation.resume(get()) }
                        .onFailure { throwable ->
                            continuation.resumeWithException(
                                if (throwable is ExecutionException) {
                                    throwable.cause ?: throwable
                                } else {
                                    throwable
                                },
                            )
                        }
                },
                p4.m_2.INSTANCE,
            )
            // Cancelling the waiting coroutine cancels the future without interrupting a running
            // task.
            continuation.invokeOnCancellation {
                cancel(false)
            }
        }
    }

    /**
     * Hashes the UTF-8 bytes of field i with MD5 and hands the 16-byte digest to tc0.l, returning
     * what e() produces.
     */
    fun dc0.w_2.md5Hex(): String =
        tc0.l(MessageDigest.getInstance("MD5").digest(this.i.toByteArray())).e()

    /**
     * Accepts only a value from 0 to Int.MAX_VALUE followed by nothing else on the line. For
     * example "42" gives 42, while "42 x" or "-1" fail with both parts quoted in the message.
     * NumberFormatException is rethrown as IOException, so callers handle one failure type.
     */
    fun tc0.b0_2.readInt(): Int {
        try {
            val result = b()
            val line = t(Long.MAX_VALUE)
            if (result < 0L || result > Int.MAX_VALUE || line.isNotEmpty()) {
                throw IOException("expected an int but was \"$result$line\"")
            }
            return result.toInt()
        } catch (e: NumberFormatException) {
            throw IOException(e.message)
        }
    }

    /**
     * The set is created only when a Vary header appears, and emptySet is returned otherwise. The
     * TreeSet ignores case, so "Accept-Encoding, accept-encoding" yields one entry. A trailing
     * comma adds an empty string.
     */
    fun dc0.u_2.parseVaryHeaders(): Set<String> {
        var result: MutableSet<String>? = null
        for (i in 0 until size) {
            if (!"Vary".equals(d(i), ignoreCase = true)) continue

            val value = m(i)
            if (result == null) result = TreeSet(String.CASE_INSENSITIVE_ORDER)
            for (varyField in value.split(',')) {
                result.add(varyField.trim())
            }
        }
        return result ?: emptySet()
    }
}
