/*
 * Collects entries through chained add calls; each build returns a separate ItemList copy.
 */
package collect

/** Collects entries into an [ItemList]. */
class ListBuilder {
    private val items = ArrayList<Any?>()

    fun add(item: Any?) = apply { items.add(item) }

    fun build() = ItemList.copyOf(items)
}
