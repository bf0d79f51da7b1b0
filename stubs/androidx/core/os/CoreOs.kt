// Stand-in for androidx.core.os (ConfigurationCompat, LocaleListCompat) of androidx.core:core and
// bundleOf of core-ktx (AARs that no registry here serves): wrappers over the framework's LocaleList
// and Bundle.
package androidx.core.os

import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.os.Parcelable
import java.io.Serializable
import java.util.Locale

class LocaleListCompat private constructor(private val list: LocaleList) {
    operator fun get(index: Int): Locale? = list.get(index)
    fun size(): Int = list.size()
    fun isEmpty(): Boolean = list.isEmpty
    fun toLanguageTags(): String = list.toLanguageTags()
    fun unwrap(): Any = list
    override fun equals(other: Any?): Boolean = other is LocaleListCompat && other.list == list
    override fun hashCode(): Int = list.hashCode()
    override fun toString(): String = list.toString()

    companion object {
        @JvmStatic
        fun wrap(localeList: LocaleList) = LocaleListCompat(localeList)

        @JvmStatic
        fun forLanguageTags(list: String?) = LocaleListCompat(LocaleList.forLanguageTags(list))

        @JvmStatic
        fun create(vararg localeList: Locale) = LocaleListCompat(LocaleList(*localeList))

        @JvmStatic
        fun getDefault() = LocaleListCompat(LocaleList.getDefault())

        @JvmStatic
        fun getEmptyLocaleList() = LocaleListCompat(LocaleList.getEmptyLocaleList())
    }
}

object ConfigurationCompat {
    @JvmStatic
    fun getLocales(configuration: Configuration): LocaleListCompat = LocaleListCompat.wrap(configuration.locales)
}

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null)
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value.javaClass.canonicalName} for key \"$key\"")
        }
    }
}
