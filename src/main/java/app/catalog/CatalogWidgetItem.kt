/*
 * Value type for one catalog widget, equal to another only when kind, title and enabled all match;
 * CatalogCategoryItem depends on this equality when it compares widget lists.
 */
package app.catalog

import app.catalog.model.WidgetKind
import app.compose.util.ComposeUtils
import resource2.UiText

class CatalogWidgetItem(
  val kind: WidgetKind,
  val title: UiText,
  val enabled: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CatalogWidgetItem) {
      return false
    }
    if (kind != other.kind) {
      return false
    }
    if (title != other.title) {
      return false
    }
    return enabled == other.enabled
  }

  override fun hashCode(): Int {
    val i = kind.hashCode() * 31
    // Uses the same 31-multiplier scheme as CatalogCategoryItem and ends with the Boolean hash
    // value 1231 or 1237.
    return (title.hashCode() + i) * 31 + (if (enabled) 1231 else 1237)
  }

  override fun toString(): String {
    return ComposeUtils.appendBooleanAndString(
      StringBuilder("CatalogWidgetItem(kind=").append(kind).append(", title=").append(title)
        .append(", enabled="),
      enabled,
      ")"
    )
  }
}
