package kotlin.text

public fun h(s: String): Nothing {
    throw NumberFormatException("Invalid number format: '$s'")
}

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toIntOrNull(): Int? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Int

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // non-sign character == EOS
        start = 1

        if (firstChar == '-') {
            isNegative = true
            limit = Int.MIN_VALUE
        } else if (firstChar != '+') {
            return null
        } else {
            isNegative = false
            // Digits accumulate as a negative number, since Int.MIN_VALUE has no positive
            // counterpart; a positive result may go no lower than -Int.MAX_VALUE.
            limit = -Int.MAX_VALUE
        }
    } else {
        start = 0
        isNegative = false
        limit = -Int.MAX_VALUE
    }
    val limitForMaxRadix = -59652323 // limit for the maximum radix (36)
    var limitBeforeMul = limitForMaxRadix
    var result = 0
    var i = start

    while (i < length) {
        // Character.digit also accepts non-ASCII decimal digits, such as Arabic-Indic ones.
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) {
            return null
        }
        // The Int.MIN_VALUE / 36 bound trips first; only then is the exact limit / 10 computed,
        // and a result below that means result * 10 would overflow.
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            limitBeforeMul = limit / 10
            if (result < limitBeforeMul) {
                return null
            }
        }
        result *= 10
        // Checks result - digit < limit without overflowing. For "2147483648", -2147483640 <
        // -2147483647 + 8, so the result is null; with a leading '-', the limit is Int.MIN_VALUE
        // and the same digits parse.
        if (result < limit + digit) {
            return null
        }
        result -= digit
        i++
    }
    return if (isNegative) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.toLongOrNull(): Long? {
    checkRadix(10)

    val length = this.length
    if (length == 0) return null

    val start: Int
    val isNegative: Boolean
    val limit: Long

    val firstChar = this[0]
    if (firstChar < '0') { // Possible leading sign
        if (length == 1) return null // non-sign character == EOS
        start = 1

        if (firstChar == '-') {
            isNegative = true
            limit = Long.MIN_VALUE
        } else if (firstChar != '+') {
            return null
        } else {
            isNegative = false
            limit = -Long.MAX_VALUE
        }
    } else {
        start = 0
        isNegative = false
        limit = -Long.MAX_VALUE
    }
    val limitForMaxRadix = -256204778801521550L // limit for the maximum radix (36)
    var limitBeforeMul = limitForMaxRadix
    var result = 0L
    var i = start

    while (i < length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) {
            return null
        }
        // Same two-step overflow check as toIntOrNull, with Long bounds.
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            limitBeforeMul = limit / 10
            if (result < limitBeforeMul) {
                return null
            }
        }
        result *= 10
        if (result < limit + digit) {
            return null
        }
        result -= digit
        i++
    }
    return if (isNegative) result else -result
}
