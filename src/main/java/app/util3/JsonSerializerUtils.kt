/*
 * Holds helpers for Json-only serializers and for rendering names and Java/Kotlin type strings.
 * Names are escaped and dot-joined. mapMutableTypeName tries three prefix pairs through
 * tryRenderFlexible and keeps the first flexible form it gets. tryRenderFlexible falls back to
 * isNullableEquivalent when the suffixes differ.
 */
package app.util3

import app.keywords.KeywordsHolder
import app.names.JvmNames
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

/**
 * Throws IllegalStateException through error() for a decoder of any other format; the encoder
 * version below does the same.
 */
fun Decoder.asJsonDecoder(): JsonDecoder =
    this as? JsonDecoder ?: error("This serializer can be used only with Json format." +
                "Expected Decoder to be JsonDecoder, got ${this::class}")

fun Encoder.asJsonEncoder(): JsonEncoder =
    this as? JsonEncoder ?: error("This serializer can be used only with Json format." +
                "Expected Encoder to be JsonEncoder, got ${this::class}")

fun JvmNames.escapeIdentifier(): String {
    val text = name
    return when {
        // isEmpty is needed because all{} is true for an empty string and codePointAt(0) would
        // then throw; short-circuiting keeps that call last. For example, "1abc" fails the start
        // check and comes out as `1abc`.
        text !in KeywordsHolder.keywords && text.all { it.isLetterOrDigit() || it == '_' } &&
                !text.isEmpty() && Character.isJavaIdentifierStart(text.codePointAt(0)) -> name

        else -> "`$name`"
    }
}

fun List<JvmNames>.joinQualifiedName(): String = buildString {
    for (name in this@joinQualifiedName) {
        // isNotEmpty tests the StringBuilder, so a dot goes before every name but the first: [a,
        // b] gives a.b.
        if (isNotEmpty()) {
            append(".")
        }
        append(name.escapeIdentifier())
    }
}

fun mapMutableTypeName(
    java: String,
    kotlin: String,
    prefix: () -> String,
    arrayPrefix: () -> String,
    renderArray: (String) -> String
): String? {
    val collectionsPrefix = prefix()
    // With prefix kotlin.collections., Java kotlin.collections.MutableList<String> and Kotlin
    // kotlin.collections.List<String> both leave List<String>, giving
    // kotlin.collections.(Mutable)List<String>.
    val mappingForClass: String? = tryRenderFlexible(
        java, collectionsPrefix + "Mutable", kotlin, collectionsPrefix, collectionsPrefix + "(Mutable)"
    )
    if (mappingForClass != null) return mappingForClass

    val mappingForInner: String? = tryRenderFlexible(
        java, collectionsPrefix + "MutableMap.MutableEntry", kotlin, collectionsPrefix + "Map.Entry",
        collectionsPrefix + "(Mutable)Map.(Mutable)Entry"
    )
    if (mappingForInner != null) return mappingForInner

    val prefixForArrays = arrayPrefix()
    return tryRenderFlexible(
        java, prefixForArrays + renderArray("Array<"), kotlin, prefixForArrays + renderArray("Array<out "),
        prefixForArrays + renderArray("Array<(out) ")
    )
}

fun tryRenderFlexible(
    java: String,
    javaPrefix: String,
    kotlin: String,
    kotlinPrefix: String,
    flexiblePrefix: String
): String? {
    if (!java.startsWith(javaPrefix) || !kotlin.startsWith(kotlinPrefix)) return null
    val javaPostfix = java.substring(javaPrefix.length)
    val kotlinPostfix = kotlin.substring(kotlinPrefix.length)
    val flexiblePart = "$flexiblePrefix$javaPostfix"
    if (javaPostfix == kotlinPostfix) return flexiblePart
    // Differing suffixes still match when only nullability differs: List<String> against
    // List<String>? yields the flexible form plus a trailing !.
    return if (javaPostfix.isNullableEquivalent(kotlinPostfix)) "$flexiblePart!" else null
}

/**
 * Case-sensitive; true when inner equals this after removing every '?', is this plus '?', or is
 * this in parentheses plus '?'.
 */
fun String.isNullableEquivalent(inner: String): Boolean =
    equals(inner.replace("?", ""), false)
            || (inner.endsWith("?") && "$this?" == inner)
            || ("($this)?" == inner)
