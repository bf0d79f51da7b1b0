/*
 * Draws a placeholder made of two colored blocks and turns UiText values into text. LoadingDots
 * sets up a background-colored container with an 8f spacing policy and adds two
 * ButtonKt.WeightedItem children of height 24f whose 16f corners sit on opposite sides. It then
 * stores a ComposableScreenLambda on it.u(). resolveText branches on the UiText subtype and
 * recurses for Compound and Linked values.
 */
package app.ui2

import android.content.Context
import app.ui.compose2.ButtonKt
import resource2.UiText
import app.screen.ComposableScreenLambda
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles

public fun LoadingDots(
  changed: Int,
  it: c2.n_2,
) {
  it.f0(204099779)
  // The second argument is changed != 0, so changed = 0 makes it false.
  if (it.T(changed and 1, changed != 0)) {
    val modifier3 = o2.m_2.a
    val modifier = androidx.compose.foundation.layout.d_2.c(modifier3, 1.0f)
    val colorsLocal = ThemeTextStyles.LocalThemeColors
    val modifier2 = androidx.compose.foundation.a_2.b(
      modifier,
      (it.k(colorsLocal) as ThemeColors).background,
      v2.k0_2.a,
    )
    val measurePolicy = i1.v_2.a(i1.j_2.g(8f), o2.c_2.m, it, 6)
    val compositeKeyHash = it.P
    val localMap = it.m()
    val materialized = o2.a_2.c(it, modifier2)
    val factory = n3.j_2.b
    it.h0()
    if (it.O) {
      it.l(factory)
    } else {
      it.r0()
    }
    c2.b_2.B(it, measurePolicy, n3.j_2.f)
    c2.b_2.B(it, localMap, n3.j_2.e)
    val setCompositeKeyHash = n3.j_2.g
    if (it.O || it.O() != compositeKeyHash) {
      a1.a_2.w(compositeKeyHash, it, compositeKeyHash, setCompositeKeyHash)
    }
    c2.b_2.B(it, materialized, n3.j_2.d)
    val cornerRadius = 16f
    val modifier4 = ng_2.a(modifier3, q1.e_2.c(0.0f, 0.0f, cornerRadius, cornerRadius, 3))
    val color = (it.k(colorsLocal) as ThemeColors).placeholder
    val blockHeight = 24f
    ButtonKt.WeightedItem(modifier4, color, blockHeight, null, it, 384, 8)
    // The two WeightedItem calls differ only in their corners: the first passes 16f in the last
    // two slots with 3, and the second passes 16f in the first two slots with 12.
    ButtonKt.WeightedItem(
      ng_2.a(modifier3, q1.e_2.c(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)),
      (it.k(colorsLocal) as ThemeColors).placeholder,
      blockHeight,
      null,
      it,
      384,
      8,
    )
    it.q(true)
  } else {
    it.W()
  }
  val it7 = it.u()
  if (it7 != null) {
    // The lambda captures the original changed value.
    it7.d = ComposableScreenLambda(changed, 12)
  }
}

/**
 * Non-empty args replace the formatArgs stored on Res and Plural values. For Str, non-empty args
 * turn value into a format pattern, while empty args return value unchanged.
 */
public fun resolveText(
  ctx: Context,
  text: UiText,
  vararg args: Any?,
): CharSequence {
  if (text is UiText.Res) {
    return if (args.isEmpty()) {
      ctx.getString(text.resId, *(text.formatArgs.toTypedArray()))
    } else {
      ctx.getString(text.resId, *args)
    }
  } else if (text is UiText.Plural) {
    return if (args.isEmpty()) {
      ctx.resources
        .getQuantityString(
          text.resId,
          text.quantity,
          *(text.formatArgs.toTypedArray()),
        )
    } else {
      ctx.resources
        .getQuantityString(
          text.resId,
          text.quantity,
          *args,
        )
    }
  } else if (text is UiText.Str) {
    if (args.isEmpty()) {
      return text.value
    }
    val left = text.value.toString()
    val right = args.copyOf()
    // String.format here uses the default locale.
    return String.format(left, *right)
  } else if (text is UiText.Compound) {
    val sb = StringBuilder()
    for (ref in text.refs) {
      // Each ref receives the same args, and an empty refs list gives "".
      sb.append(resolveText(ctx, ref, *args))
    }
    return sb.toString()
  } else if (text !is UiText.Linked) {
    // Any UiText other than the five handled subtypes throws NoWhenBranchMatchedException.
    throw NoWhenBranchMatchedException()
  } else {
    // Linked parts are resolved without the caller's arguments.
    val resolved = text.params.map { param -> resolveText(ctx, param) }
    val strings = resolved.map { sequence -> sequence.toString() }
    // The strings are passed to text.value, and its result is resolved again without args.
    return resolveText(ctx, text.value.invoke(strings))
  }
}
