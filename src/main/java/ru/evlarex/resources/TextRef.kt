package ru.evlarex.resources

import android.content.Context
import androidx.compose.runtime.Immutable

/**
 * A text to show, resolved against the resources only where it is shown.
 */
@Immutable
sealed interface TextRef {
  data class Str(val value: String) : TextRef

  /** A string resource; TextRef arguments are resolved before formatting. */
  data class Res(val id: Int, val args: List<Any> = emptyList()) : TextRef

  /** A plurals resource picked by [quantity]. */
  data class QtyRes(val id: Int, val quantity: Int, val args: List<Any> = emptyList()) : TextRef

  /** A text built from the resolved texts of [refs]. */
  data class Linked(val refs: List<TextRef>, val build: (List<Any>) -> TextRef) : TextRef

  /** Texts shown one after another. */
  data class Concat(val parts: List<TextRef>) : TextRef
}

fun resRef(id: Int, vararg args: Any): TextRef.Res = TextRef.Res(id, args.toList())

@JvmName("resRefOf")
fun Int.resRef(vararg args: Any): TextRef.Res = TextRef.Res(this, args.toList())

fun strRef(value: String): TextRef.Str = TextRef.Str(value)

@JvmName("strRefOf")
fun String.strRef(): TextRef.Str = strRef(this)

fun resQtyRef(id: Int, quantity: Int, vararg args: Any): TextRef.QtyRes = TextRef.QtyRes(id, quantity, args.toList())

fun emptyTextRef(): TextRef = strRef("")

fun TextRef?.orEmpty(): TextRef = this ?: emptyTextRef()

fun TextRef.append(other: TextRef): TextRef =
  TextRef.Concat((if (this is TextRef.Concat) parts else listOf(this)) + other)

operator fun TextRef.plus(other: TextRef): TextRef = append(other)

fun Context.resolveRef(ref: TextRef): String = when (ref) {
  is TextRef.Str -> ref.value
  is TextRef.Res -> getString(ref.id, *resolveArgs(ref.args))
  is TextRef.QtyRes -> resources.getQuantityString(ref.id, ref.quantity, *resolveArgs(ref.args))
  is TextRef.Linked -> resolveRef(ref.build(ref.refs.map { resolveRef(it) }))
  is TextRef.Concat -> ref.parts.joinToString("") { resolveRef(it) }
}

private fun Context.resolveArgs(args: List<Any>): Array<Any> =
  args.map { if (it is TextRef) resolveRef(it) else it }.toTypedArray()
