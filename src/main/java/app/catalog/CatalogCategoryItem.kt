/*
 * Value type for one catalog category with its widgets, compared and hashed by all four fields so
 * that two rebuilt categories with equal content are equal.
 */
package app.catalog

import app.catalog.model.CategoryKind
import resource2.UiText
import glance.GlanceUtils

class CatalogCategoryItem(
  val category: CategoryKind,
  val title: UiText,
  val widgets: List<CatalogWidgetItem>,
  val enabled: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CatalogCategoryItem) {
      return false
    }
    if (category != other.category) {
      return false
    }
    if (title != other.title) {
      return false
    }
    // List equality relies on CatalogWidgetItem.equals, so widgets must match in both order and
    // content.
    if (widgets != other.widgets) {
      return false
    }
    return enabled == other.enabled
  }

  override fun hashCode(): Int {
    val i = category.hashCode() * 31
    val i1 = (title.hashCode() + i) * 31
    // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
    return GlanceUtils.hashCombineWithList(widgets, i1, 31) + (if (enabled) 1231 else 1237)
  }

  override fun toString(): String {
    return "CatalogCategoryItem(category=" + category + ", title=" + title + ", widgets=" + widgets + ", enabled=" + enabled + ")"
  }
}
