/*
 * Describes a named single-choice field, holding its available items and the chosen Item, and
 * meets NamedItem through name.
 */
package app.ralvovo.model

data class Select(
    override val name: String,
    val title: String,
    val label: String,
    val items: List<Item>,
    val selected: Item
) : NamedItem
