/*
 * Models the currencies that money amounts are expressed in. Each fixed currency is a singleton
 * object carrying a code, an optional display symbol and the number of minor units per whole
 * value. The data class OTHER carries the same fields as constructor values for anything else. The
 * derived scale turns the unit count into a count of decimal digits. The companion maps code
 * strings back to currencies: lookup by exact code first, then a fallback that builds OTHER, with
 * cent amounts forced to one unit per value.
 */
package com.garmetor.common.domain.entity.money

import androidx.compose.runtime.Immutable
import kotlin.math.log10
import kotlin.math.roundToInt

/**
 * Compose's Immutable annotation promises the compiler that instances never change after
 * construction. Every property below is a val, and the fixed objects return constants.
 */
@Immutable
sealed class Currency {
    /**
     * Matched by exact, case-sensitive string equality in fromCode. Each fixed object's code is
     * the same text as its object name.
     */
    abstract val code: String
    /**
     * May be null. Many fixed objects and every OTHER built by the two-argument fromCode have no
     * symbol, so display code has to supply its own fallback.
     */
    abstract val symbol: String?
    abstract val unitsPerValue: Int
    /**
     * Only OTHER overrides this, through its constructor. Every fixed object reports false, so a
     * true value always means the currency is an OTHER instance.
     */
    open val isCent = false

    /**
     * The number of decimal digits implied by unitsPerValue, recomputed on each read. For example,
     * 100 gives log10 = 2.0, so 2; 10 gives 1; 1 gives 0. A value that is not a power of ten is
     * rounded: 50 gives 1.699, so 2. A unitsPerValue of 0 gives log10 = -Infinity, which
     * roundToInt turns into Int.MIN_VALUE. A negative value gives NaN, which makes roundToInt
     * throw IllegalArgumentException.
     */
    val scale get() = log10(unitsPerValue.toFloat()).roundToInt()

    /**
     * Each fixed currency is a data object, so equality is identity of the singleton and toString
     * prints the object name. To add one, also add a branch to the single-argument fromCode;
     * otherwise its code resolves to null there, or to OTHER in the fallback overload.
     */
    @Immutable data object AED : Currency() {
        override val code = "AED"
        override val symbol = "د.إ"
        override val unitsPerValue = 100
    }

    @Immutable data object ARS : Currency() {
        override val code = "ARS"
        override val symbol = "N$"
        override val unitsPerValue = 100
    }

    @Immutable data object AUD : Currency() {
        override val code = "AUD"
        override val symbol = "A$"
        override val unitsPerValue = 100
    }

    @Immutable data object AZN : Currency() {
        override val code = "AZN"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object BDT : Currency() {
        override val code = "BDT"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object BGN : Currency() {
        override val code = "BGN"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object BRL : Currency() {
        override val code = "BRL"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object BYN : Currency() {
        override val code = "BYN"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object CAD : Currency() {
        override val code = "CAD"
        override val symbol = "C$"
        override val unitsPerValue = 100
    }

    @Immutable data object CHF : Currency() {
        override val code = "CHF"
        override val symbol = "sFr"
        override val unitsPerValue = 100
    }

    @Immutable data object CLP : Currency() {
        override val code = "CLP"
        override val symbol = "CLP$"
        override val unitsPerValue = 100
    }

    /**
     * unitsPerValue 10 gives a scale of 1, so amounts here carry one decimal digit rather than the
     * two that a unit count of 100 gives.
     */
    @Immutable data object CNY : Currency() {
        override val code = "CNY"
        override val symbol = null
        override val unitsPerValue = 10
    }

    @Immutable data object COP : Currency() {
        override val code = "COP"
        override val symbol = "COL$"
        override val unitsPerValue = 100
    }

    @Immutable data object CZK : Currency() {
        override val code = "CZK"
        override val symbol = "Kč"
        override val unitsPerValue = 100
    }

    @Immutable data object DKK : Currency() {
        override val code = "DKK"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object DZD : Currency() {
        override val code = "DZD"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object EGP : Currency() {
        override val code = "EGP"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object ENJ : Currency() {
        override val code = "ENJ"
        override val symbol = "¥"
        override val unitsPerValue = 100
    }

    @Immutable data object EUR : Currency() {
        override val code = "EUR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object GBP : Currency() {
        override val code = "GBP"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object GHS : Currency() {
        override val code = "GHS"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object HKD : Currency() {
        override val code = "HKD"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object HUF : Currency() {
        override val code = "HUF"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object IDR : Currency() {
        override val code = "IDR"
        override val symbol = "Rp"
        override val unitsPerValue = 100
    }

    @Immutable data object ILS : Currency() {
        override val code = "ILS"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object INR : Currency() {
        override val code = "INR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object IRR : Currency() {
        override val code = "IRR"
        override val symbol = "﷼"
        override val unitsPerValue = 100
    }

    @Immutable data object JPY : Currency() {
        override val code = "JPY"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object KES : Currency() {
        override val code = "KES"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object KGS : Currency() {
        override val code = "KGS"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object KHR : Currency() {
        override val code = "KHR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    /**
     * unitsPerValue 1 gives a scale of 0: one stored unit is one whole value, with no fractional
     * digits.
     */
    @Immutable data object KRW : Currency() {
        override val code = "KRW"
        override val symbol = null
        override val unitsPerValue = 1
    }

    @Immutable data object KZT : Currency() {
        override val code = "KZT"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object LAK : Currency() {
        override val code = "LAK"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object MAD : Currency() {
        override val code = "MAD"
        override val symbol = "د.م"
        override val unitsPerValue = 100
    }

    @Immutable data object MBT : Currency() {
        override val code = "MBT"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object MDL : Currency() {
        override val code = "MDL"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object MMK : Currency() {
        override val code = "MMK"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object MMU : Currency() {
        override val code = "MMU"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object MNT : Currency() {
        override val code = "MNT"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object MXN : Currency() {
        override val code = "MXN"
        override val symbol = "M$"
        override val unitsPerValue = 100
    }

    @Immutable data object MYR : Currency() {
        override val code = "MYR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object NGN : Currency() {
        override val code = "NGN"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object NOK : Currency() {
        override val code = "NOK"
        override val symbol = "NKr"
        override val unitsPerValue = 100
    }

    @Immutable data object NZD : Currency() {
        override val code = "NZD"
        override val symbol = "NZ$"
        override val unitsPerValue = 100
    }

    /**
     * Holds any currency the fixed objects do not cover, and also known codes when used for cent
     * amounts. Data-class equality compares all four fields, so an OTHER with code USD never
     * equals the USD object. Two OTHER values with the same code but different unitsPerValue or
     * isCent are also unequal. The first parameter is unitsPerValue and code has no default, so
     * callers pass arguments by name.
     */
    data class OTHER(
        override val unitsPerValue: Int,
        override val symbol: String? = null,
        override val code: String,
        override val isCent: Boolean,
    ) : Currency()

    @Immutable data object PEN : Currency() {
        override val code = "PEN"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object PHP : Currency() {
        override val code = "PHP"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object PKR : Currency() {
        override val code = "PKR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object PLN : Currency() {
        override val code = "PLN"
        override val symbol = "zł"
        override val unitsPerValue = 100
    }

    @Immutable data object RON : Currency() {
        override val code = "RON"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object RUB : Currency() {
        override val code = "RUB"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object RWF : Currency() {
        override val code = "RWF"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object SAR : Currency() {
        override val code = "SAR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object SEK : Currency() {
        override val code = "SEK"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object SGD : Currency() {
        override val code = "SGD"
        override val symbol = "S$"
        override val unitsPerValue = 100
    }

    @Immutable data object THB : Currency() {
        override val code = "THB"
        override val symbol = "฿"
        override val unitsPerValue = 100
    }

    @Immutable data object TRY : Currency() {
        override val code = "TRY"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object TTD : Currency() {
        override val code = "TTD"
        override val symbol = "TT$"
        override val unitsPerValue = 100
    }

    @Immutable data object TZS : Currency() {
        override val code = "TZS"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object UAH : Currency() {
        override val code = "UAH"
        override val symbol = "₴"
        override val unitsPerValue = 100
    }

    @Immutable data object UGX : Currency() {
        override val code = "UGX"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object USD : Currency() {
        override val code = "USD"
        override val symbol = "$"
        override val unitsPerValue = 100
    }

    @Immutable data object UYU : Currency() {
        override val code = "UYU"
        /**
         * The backslash escapes the dollar sign so Kotlin does not read a string template; the
         * resulting text is $U. Symbols such as N$ need no escape because the dollar sign is
         * followed by the closing quote.
         */
        override val symbol = "\$U"
        override val unitsPerValue = 100
    }

    @Immutable data object UZS : Currency() {
        override val code = "UZS"
        override val symbol = null
        override val unitsPerValue = 100
    }

    /**
     * Like CNY, the unit count of 10 makes scale 1.
     */
    @Immutable data object VND : Currency() {
        override val code = "VND"
        override val symbol = null
        override val unitsPerValue = 10
    }

    /**
     * Here the symbol repeats the code text rather than being null, so display code that prefers
     * symbols shows the code.
     */
    @Immutable data object XAF : Currency() {
        override val code = "XAF"
        override val symbol = "XAF"
        override val unitsPerValue = 100
    }

    @Immutable data object XOF : Currency() {
        override val code = "XOF"
        override val symbol = "XOF"
        override val unitsPerValue = 100
    }

    @Immutable data object YER : Currency() {
        override val code = "YER"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object ZAR : Currency() {
        override val code = "ZAR"
        override val symbol = null
        override val unitsPerValue = 100
    }

    @Immutable data object ZMW : Currency() {
        override val code = "ZMW"
        override val symbol = "ZK"
        override val unitsPerValue = 100
    }

    /**
     * The two-argument fromCode gets its result in two steps. The exact lookup runs first, and
     * takeIf discards its result when isCent is set. Worked through: fromCode("USD", 100) gives
     * the USD object. fromCode("USD", 100, true) gives OTHER(unitsPerValue = 1, code = "USD",
     * isCent = true), whose scale is 0. fromCode("XYZ", 1000) gives OTHER(1000, null, "XYZ",
     * false), whose scale is 3. unknownCurrencyUnitsPerValue is read only when the code is unknown
     * and isCent is false. The symbol is always left null.
     */
    companion object {
        // Cent amounts always become OTHER with one unit per value, even for known codes.
        fun fromCode(
            code: String,
            unknownCurrencyUnitsPerValue: Int,
            isCent: Boolean = false,
        ): Currency =
            fromCode(code)
                ?.takeIf { !isCent }
                ?: OTHER(
                    unitsPerValue = if (isCent) 1 else unknownCurrencyUnitsPerValue,
                    code = code,
                    isCent = isCent,
                )

        /**
         * Compares the argument against each fixed object's code in turn and returns the first
         * match, or null when none matches. No trimming or case folding is done, so "usd", " USD"
         * and the empty string all return null. The codes are distinct, so the order of the
         * branches does not change any result. Each call costs at most one string comparison per
         * fixed object.
         */
        fun fromCode(code: String): Currency? =
            if (code == AED.code) AED
            else if (code == ARS.code) ARS
            else if (code == AUD.code) AUD
            else if (code == AZN.code) AZN
            else if (code == BDT.code) BDT
            else if (code == BGN.code) BGN
            else if (code == BRL.code) BRL
            else if (code == BYN.code) BYN
            else if (code == CAD.code) CAD
            else if (code == CHF.code) CHF
            else if (code == CLP.code) CLP
            else if (code == CNY.code) CNY
            else if (code == COP.code) COP
            else if (code == CZK.code) CZK
            else if (code == DKK.code) DKK
            else if (code == DZD.code) DZD
            else if (code == EGP.code) EGP
            else if (code == ENJ.code) ENJ
            else if (code == EUR.code) EUR
            else if (code == GBP.code) GBP
            else if (code == GHS.code) GHS
            else if (code == HKD.code) HKD
            else if (code == HUF.code) HUF
            else if (code == IDR.code) IDR
            else if (code == ILS.code) ILS
            else if (code == INR.code) INR
            else if (code == IRR.code) IRR
            else if (code == JPY.code) JPY
            else if (code == KES.code) KES
            else if (code == KGS.code) KGS
            else if (code == KHR.code) KHR
            else if (code == KRW.code) KRW
            else if (code == KZT.code) KZT
            else if (code == LAK.code) LAK
            else if (code == MAD.code) MAD
            else if (code == MBT.code) MBT
            else if (code == MDL.code) MDL
            else if (code == MMK.code) MMK
            else if (code == MMU.code) MMU
            else if (code == MNT.code) MNT
            else if (code == MXN.code) MXN
            else if (code == MYR.code) MYR
            else if (code == NGN.code) NGN
            else if (code == NOK.code) NOK
            else if (code == NZD.code) NZD
            else if (code == PEN.code) PEN
            else if (code == PHP.code) PHP
            else if (code == PKR.code) PKR
            else if (code == PLN.code) PLN
            else if (code == RON.code) RON
            else if (code == RUB.code) RUB
            else if (code == RWF.code) RWF
            else if (code == SAR.code) SAR
            else if (code == SEK.code) SEK
            else if (code == SGD.code) SGD
            else if (code == THB.code) THB
            else if (code == TRY.code) TRY
            else if (code == TTD.code) TTD
            else if (code == TZS.code) TZS
            else if (code == UAH.code) UAH
            else if (code == UGX.code) UGX
            else if (code == USD.code) USD
            else if (code == UYU.code) UYU
            else if (code == UZS.code) UZS
            else if (code == VND.code) VND
            else if (code == XAF.code) XAF
            else if (code == XOF.code) XOF
            else if (code == YER.code) YER
            else if (code == ZAR.code) ZAR
            else if (code == ZMW.code) ZMW
            else null
    }
}
