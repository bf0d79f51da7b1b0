/*
 * Groups a page selection with the category and widget lists.
 */
package app.catalog

data class ViewState(
  val page: SelectionState,
  val categories: List<CatalogCategoryItem>,
  val widgets: List<CatalogWidgetItem>
)
