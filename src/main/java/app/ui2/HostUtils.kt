/*
 * Turns host text into a canonical form, and picks the message to show for a form field from its
 * validation state. canonicalHost sends any text containing a colon through parseIpv6, which
 * decodes it into 16 bytes. The bytes are then written back as colon-separated groups, with the
 * longest zero run shortened to "::". Other text is converted to its ASCII IDN form and screened
 * for forbidden characters. Malformed input ends in null. extractHost shares nothing with the
 * other two.
 */
package app.ui2

import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

import bytes.ByteBuilder
import encoding.parseHexDigit
import validation.FieldState
import validation.ValidationError

object HostUtils {
    /**
     * The local validation error wins over the external one. Only when neither is a
     * ValidationError is the hint text returned.
     */
    public fun extractHost(state: FieldState): String {
        val local = state.localValidation
        if (local is ValidationError) {
            return local.message
        }
        
        val external = state.externalValidation
        if (external is ValidationError) {
            return external.message
        }
        
        val hint = state.hint
        return hint.text
    }
    
    public fun canonicalHost(s: String): String? {
        if (s.contains(":")) {
            // Brackets are stripped only when both are present. "[::1" keeps its bracket, and
            // parseIpv6 then rejects it because "[" is not a hex digit.
            val address: InetAddress? = if (s.startsWith("[") && s.endsWith("]")) {
                parseIpv6(s, 1, s.length - 1)
            } else {
                parseIpv6(s, 0, s.length)
            }
            if (address != null) {
                val addressBytes = address.address
                if (addressBytes.size == 16) {
                    // Find the longest run of zero groups (two groups at least) to write as "::".
                    var longestRunLength = 0
                    var longestRunOffset = -1
                    var runStart = 0
                    // Each pass measures the zero run starting at runStart, then jumps past both
                    // the run and the non-zero group that ended it. A run must cover at least two
                    // groups (4 bytes). The comparison is strict, so among equal runs the first
                    // wins: for 2001:db8:0:0:1:0:0:1 the run at byte 4 is chosen over the one at
                    // byte 10.
                    while (runStart < addressBytes.size) {
                        val runEnd: Int
                        var j = runStart
                        while (true) {
                            if (j >= 16) {
                                runEnd = j
                                break
                            }
                            if (addressBytes[j] == 0.toByte() && addressBytes[j + 1] == 0.toByte()) {
                                j += 2
                            } else {
                                runEnd = j
                                break
                            }
                        }
                        val runLength = runEnd - runStart
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = runStart
                            longestRunLength = runLength
                        }
                        runStart = runEnd + 2
                    }
                    val buffer = ByteBuilder()
                    var i = 0
                    while (i < addressBytes.size) {
                        // The run is written as one colon, and the next group adds its own
                        // separator. When the run reaches the end there is no next group, so a
                        // second colon is written. The all-zero address gives "::", and "::1"
                        // comes out as colon, colon, then 1.
                        if (i == longestRunOffset) {
                            buffer.writeByte(58)
                            i += longestRunLength
                            if (i == 16) {
                                buffer.writeByte(58)
                            }
                        } else {
                            if (i <= 0) {
                            } else {
                                buffer.writeByte(58)
                            }
                            val b = addressBytes[i]
                            // The two bytes of a group are recombined into one 16-bit value, high
                            // byte first. Each byte is masked to 0..255 so that negative bytes do
                            // not sign-extend.
                            buffer.writeHexadecimal(b.toInt() and 255 shl 8 or (addressBytes[i + 1].toInt() and 255))
                            i += 2
                        }
                    }
                    return buffer.readText()
                }
                if (addressBytes.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$s'")
                }
                return address.getHostAddress()
            }
        } else {
            try {
                val ascii = IDN.toASCII(s).lowercase(Locale.US)
                if (ascii.isEmpty()) {
                } else {
                    for (index in 0..<ascii.length) {
                        val c = ascii[index]
                        // Control characters, DEL, anything outside ASCII and the listed
                        // delimiters are refused; any one of them makes the whole name null.
                        if (c.code <= 31 || c.code >= 127 || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }
                    return ascii
                }
            } catch (e: IllegalArgumentException) {
                // not a valid internationalized name
            }
        }
        return null
    }
    
    /**
     * b is the next byte to write, compress is the byte index just after a "::", and groupOffset
     * is where the current group's text starts. Groups are written left to right. If there were
     * fewer than eight, the part after "::" is shifted to the end.
     */
    public fun parseIpv6(input: String, pos: Int, limit: Int): InetAddress? {
        val bs = ByteArray(16)
        var i: Int = pos
        var b: Int = 0
        var compress: Int = -1
        var groupOffset: Int = -1
        while (i < limit) {
            if (b == 16) {
                return null
            }
            val next = i + 2
            // b moves on by two before compress is recorded, so "::" stands for at least one zero
            // group. Eight groups plus "::" therefore overflow and hit the b == 16 check. A second
            // "::" is refused.
            if (next <= limit && input.startsWith("::", i)) {
                if (compress != -1) {
                    return null
                }
                b += 2
                compress = b
                if (next == limit) {
                    break
                }
                groupOffset = next
            } else {
                if (b != 0) {
                    if (!input.startsWith(":", i)) {
                        if (!input.startsWith(".", i)) {
                            return null
                        }
                        // An embedded IPv4 address is re-read from the start of the last group.
                        val start = b - 2
                        var p = groupOffset
                        var offset = start
                        while (true) {
                            if (p >= limit) {
                                break
                            }
                            if (offset != 16) {
                                if (offset != start) {
                                    if (input.get(p) != '.') {
                                        return null
                                    }
                                    p++
                                }
                                var octet = 0
                                var q = p
                                while (q < limit) {
                                    val c = input.get(q)
                                    if (c < '0' || c > '9') {
                                        break
                                    }
                                    // A digit after a leading zero is refused, so "01" fails while
                                    // "0" alone passes.
                                    if (octet == 0 && p != q) {
                                        return null
                                    }
                                    octet = (octet * 10) + (c.code - '0'.code)
                                    if (octet > 255) {
                                        return null
                                    }
                                    q++;
                                }
                                if (q - p == 0) {
                                    return null
                                }
                                bs[offset] = octet.toByte()
                                offset++
                                p = q
                                continue
                            }
                            return null
                        }
                        if (offset == b + 2) {
                            b += 2
                            break
                        }
                        return null
                    }
                    i++
                }
                groupOffset = i
            }
            var group = 0
            i = groupOffset
            while (true) {
                if (i >= limit) {
                    break
                }
                val digit = parseHexDigit(input.get(i))
                if (digit == -1) {
                    break
                }
                group = (group shl 4) + digit
                i++;
            }
            val groupLength = i - groupOffset
            // A group needs one to four hex digits, so "12345", or a trailing colon with nothing
            // after it, is refused.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }
            val low = b + 1
            bs[b] = (group ushr 8 and 255).toByte()
            b += 2
            bs[low] = (group and 255).toByte()
        }
        if (b != 16) {
            if (compress == -1) {
                return null
            }
            val count = b - compress
            // For "1::2", b is 6 and compress is 4. The two bytes of group 2 move to bytes 14-15,
            // and bytes 4-13 are zeroed, giving 1:0:0:0:0:0:0:2.
            System.arraycopy(bs, compress, bs, 16 - count, count)
            Arrays.fill(bs, compress, 16 - b + compress, 0.toByte())
        }
        return InetAddress.getByAddress(bs)
    }
}
