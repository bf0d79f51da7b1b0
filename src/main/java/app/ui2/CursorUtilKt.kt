/*
 * Draws a menu body from a state value and looks up cursor columns by name, with two matching
 * fallbacks. ObserveValue reads menu.a.value and goes on only when it is a d1.n_2. In that case it
 * builds or reuses a d1.j_2 from status.a and hands it, with items and onSelect, to d1.r_2.d.
 * ObserveValueAnimated packs its argument flags into dirty2, adds a click modifier when enabled,
 * invokes switching, and then calls ObserveValue with the flags moved to ObserveValue's layout.
 * findColumnIndexOrThrow wraps findColumnIndex and turns its -1 into an exception.
 */
package app.ui2

import android.database.Cursor
import android.os.Build
import android.util.Log

public fun ObserveValue(
  menu: d1.p_2,
  items: () -> Unit,
  modifier: o2.p_2?,
  onSelect: (Any?) -> Unit,
  changed: c2.n_2,
  changed1: Int,
) {
  changed.f0(645832757)
  // The menu flags sit in mask 6 of changed1. When both bits are zero, 4 or 2 is picked from
  // changed.g(menu) and ORed in, so changed1 = 0 yields dirty 4 or 2.
  var dirty = if ((changed1 and 6) == 0) {
    (if (changed.g(menu)) 4 else 2) or changed1
  } else {
    changed1
  }
  if ((changed1 and 0x30) == 0) {
    dirty = dirty or (if (changed.i(items)) 32 else 16)
  }
  // The modifier bits 0x180 are always set without any check, so the modifier argument never
  // affects dirty.
  dirty = dirty or 0x180
  if ((changed1 and 0xc00) == 0) {
    dirty = dirty or (if (changed.i(onSelect)) 2048 else 1024)
  }
  var resolvedModifier = modifier
  // 1170 is 0x492, so the second argument is false only when bit 1 is clear and bits 2, 16, 128
  // and 1024 are all set. For example, dirty = 0x592 masks to 0x492, while any 4, 32 or 2048
  // result makes it true.
  if (changed.T(dirty and 1, (dirty and 0x493) != 1170)) {
    // The cast throws ClassCastException if the value is not a d1.o_2.
    val status = menu.a.value as d1.o_2
    if (status !is d1.n_2) {
      // Nothing to show while the menu is closed.
      val it = changed.u()
      if (it != null) {
        it.d = d1.a_2(menu, items, onSelect, changed1)
      }
      return
    }
    val invalid = changed.g(status)
    var provider = changed.O()
    // provider is rebuilt from status.a and stored with o0 when changed.g(status) is true or
    // changed.O() returns the c2.j_2.a marker; otherwise the earlier value is reused.
    if (invalid || provider === c2.j_2.a) {
      provider = d1.j_2(zc.a9_2.d(status.a))
      changed.o0(provider)
    }
    // Mask 0x1ff0 keeps the items, modifier and onSelect bits and drops bit 1 and the menu bits.
    d1.r_2.d(provider as d1.j_2, items, onSelect, changed, dirty and 0x1ff0)
    // After this branch the stored lambda receives o2.m_2.a; the else branch keeps the caller's
    // modifier.
    resolvedModifier = o2.m_2.a
  } else {
    changed.W()
  }
  val it2 = changed.u()
  if (it2 != null) {
    // The lambda captures the caller's changed1, not the computed dirty.
    it2.d = d1.b_2(menu, items, resolvedModifier, onSelect, changed1)
  }
}

public fun ObserveValueAnimated(
  menu: d1.p_2,
  items: () -> Unit,
  onSelect: (Any?) -> Unit,
  modifier: o2.p_2?,
  expanded: Boolean,
  onDismiss: (() -> Unit)?,
  switching: k2.b_2,
  changed: c2.n_2,
  changed1: Int,
  changed2: Int,
) {
  changed.f0(1969259374)
  var dirty = if ((changed1 and 6) == 0) {
    (if (changed.g(menu)) 4 else 2) or changed1
  } else {
    changed1
  }
  if ((changed1 and 0x30) == 0) {
    dirty = dirty or (if (changed.i(items)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty = dirty or (if (changed.i(onSelect)) 256 else 128)
  }
  // Here the modifier bits are 0xc00, and they are always set.
  var dirty2 = dirty or 0xc00
  val expandedDefault = changed2 and 0x10
  // Bit 0x10 of changed2 marks expanded as defaulted. dirty2 is then rebuilt from dirty with
  // 0x6c00, which is 0x6000 for expanded plus the 0xc00 modifier bits.
  if (expandedDefault != 0) {
    dirty2 = dirty or 0x6c00
  } else if ((changed1 and 0x6000) == 0) {
    dirty2 = dirty2 or (if (changed.h(expanded)) 16384 else 8192)
  }
  val onDismissDefault = changed2 and 0x20
  var dismiss = onDismiss
  if (onDismissDefault != 0) {
    dirty2 = dirty2 or 0x30000
  } else if ((0x30000 and changed1) == 0) {
    dirty2 = dirty2 or (if (changed.i(onDismiss)) 131072 else 65536)
  }
  if ((0x180000 and changed1) == 0) {
    dirty2 = dirty2 or (if (changed.i(switching)) 1048576 else 524288)
  }
  var enabled = expanded
  val resolvedModifier: o2.p_2?
  if (changed.T(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
    // Defaults are applied only in this branch; in the else branch, enabled keeps its passed value
    // and dismiss may stay null.
    if (expandedDefault != 0) {
      enabled = true
    }
    if (onDismissDefault != 0) {
      dismiss = d1.c_2.f
    }
    val baseModifier = o2.m_2.a
    resolvedModifier = baseModifier
    val modifierWithGesture: o2.p_2
    if (enabled) {
      changed.d0(1021907653)
      // callback is rebuilt when the onDismiss bits equal 131072, the value chosen when
      // changed.i(onDismiss) is true, or when the menu bits equal 4.
      val invalid = ((0x70000 and dirty2) == 131072) or ((dirty2 and 0xe) == 4)
      var callback = changed.O()
      if (invalid || callback === c2.j_2.a) {
        callback = a1.f_2(25, dismiss, menu)
        changed.o0(callback)
      }
      // The cast throws ClassCastException if the stored callback is not a Function1.
      val onClick = d1.g_2(0, callback as Function1<*, *>)
      modifierWithGesture = h3.b0_2.a(baseModifier, d1.i_2.a, onClick)
      changed.q(false)
    } else {
      // Each branch uses its own d0 key and closes with q(false), so both paths pair the calls in
      // the same way.
      changed.d0(1022064513)
      changed.q(false)
      modifierWithGesture = baseModifier
    }
    val measurePolicy = i1.p_2.d(o2.c_2.a, true)
    val compositeKeyHash = changed.P
    val localMap = changed.m()
    val materialized = o2.a_2.c(changed, modifierWithGesture)
    val factory = n3.j_2.b
    changed.h0()
    if (changed.O) {
      changed.l(factory)
    } else {
      changed.r0()
    }
    c2.b_2.B(changed, measurePolicy, n3.j_2.f)
    c2.b_2.B(changed, localMap, n3.j_2.e)
    val setCompositeKeyHash = n3.j_2.g
    // a1.a_2.w runs when changed.O is true or when changed.O() differs from the hash read from
    // changed.P.
    if (changed.O || changed.O() != compositeKeyHash) {
      a1.a_2.w(compositeKeyHash, changed, compositeKeyHash, setCompositeKeyHash)
    }
    c2.b_2.B(changed, materialized, n3.j_2.d)
    // Shifting right by 18 moves the switching bits into 0xe, so 1048576 becomes 4 and 524288
    // becomes 2.
    switching.invoke(changed, (dirty2 shr 18) and 0xe)
    ObserveValue(
      menu,
      items,
      null,
      onSelect,
      changed,
      (dirty2 and 0x7e) or ((dirty2 shl 3) and 0x1c00),
    )
    changed.q(true)
  } else {
    changed.W()
    resolvedModifier = modifier
  }
  // The lambda captures the original changed1 and changed2 together with the resolved enabled and
  // dismiss.
  val it = changed.u()
  if (it != null) {
    it.d = d1.d_2(
      menu,
      items,
      onSelect,
      resolvedModifier,
      enabled,
      dismiss,
      switching,
      changed1,
      changed2,
    )
  }
}

/**
 * Tries the exact name first, then the name wrapped in backticks, then a suffix scan on API 25 and
 * below, and returns -1 when none of them match.
 */
public fun findColumnIndex(c: Cursor, name: String): Int {
  var index = c.getColumnIndex(name)
  if (index >= 0) {
    return index
  } else {
    index = c.getColumnIndex("`" + name + "`")
    if (index >= 0) {
      return index
    } else {
      // On API 25 and below, also match names carrying a table prefix.
      if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
        val columnNames = c.columnNames
        val dotSuffix = ".$name"
        val backtickSuffix = m6.n0.m('`', ".", name)
        var i = 0
        for (element in columnNames) {
          // A match needs at least two more characters than name, so for "id" a column must be at
          // least 4 long, such as "t.id". Only names that start with a backtick are checked
          // against backtickSuffix.
          if (element.length >= name.length + 2 &&
            (element.endsWith(dotSuffix) ||
              element[0] == '`' && element.endsWith(backtickSuffix))
          ) {
            // Returns the first match in columnNames order, so with duplicates the earliest column
            // wins.
            return i
          }
          i++
        }
      }
      return -1
    }
  }
}

public fun findColumnIndexOrThrow(cursor: Cursor, name: String): Int {
  val columnIndex = findColumnIndex(cursor, name)
  if (columnIndex >= 0) {
    return columnIndex
  } else {
    // Column names are collected only for the message; if that fails, "unknown" is used and the
    // IllegalArgumentException is still thrown.
    val columnNames = try {
      cursor.columnNames.joinToString()
    } catch (e: Exception) {
      Log.d(
        "RoomCursorUtil",
        "Cannot collect column names for debug purposes", e,
      )
      "unknown"
    }
    throw IllegalArgumentException(
      "column '" + name + "' does not exist. Available columns: " + columnNames)
  }
}
