/*
 * Maps protocol identifier strings to dc0.e0_2 constants and chooses one protocol from a set,
 * given two preferred values, an optional broken one and whether the caller is a server.
 */
package app.ui2

import java.io.IOException

object ProtocolParser {

    @JvmStatic
    @Throws(IOException::class)
    fun String.parseProtocol(): dc0.e0_2 {
        // Only these six exact lowercase strings are accepted; any other value throws IOException
        // instead of returning null.
        return when (this) {
            "http/1.0" -> dc0.e0_2.HTTP_1_0
            "http/1.1" -> dc0.e0_2.HTTP_1_1
            "h2_prior_knowledge" -> dc0.e0_2.H2_PRIOR_KNOWLEDGE
            "h2" -> dc0.e0_2.HTTP_2
            "spdy/3.1" -> dc0.e0_2.SPDY_3
            "quic" -> dc0.e0_2.QUIC
            else -> throw IOException("Unexpected protocol: $this")
        }
    }

    @JvmStatic
    fun <T : Any> Set<T>.pickCommonEnum(
        enum1: T,
        enum2: T,
        brokenProtocol: T?,
        isServer: Boolean
    ): T? {
        return if (isServer) {
            val selectedProtocol = when {
                contains(enum1) -> enum1
                contains(enum2) -> enum2
                else -> null
            }
            when {
                // On the server side, finding enum1 while enum2 is the broken protocol yields
                // null; otherwise a non-null broken protocol overrides the selection.
                selectedProtocol == enum1 && brokenProtocol == enum2 -> null
                brokenProtocol != null -> brokenProtocol
                else -> selectedProtocol
            }
        } else {
            val protocols = when {
                brokenProtocol != null -> {
                    // If this call yields null, the original set is used unchanged.
                    s70.d0_2.q0(s70.v0_2.g(this, brokenProtocol)) ?: this
                }
                else -> this
            }
            s70.d0_2.d0(protocols)
        }
    }
}
