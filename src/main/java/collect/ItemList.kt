/*
 * A read-only list over a copy made by copyOf, so source changes don't show.
 */
package collect

/** An immutable list of queue entries. */
class ItemList private constructor(items: List<Any?>) : List<Any?> by items {
    companion object {
        @JvmStatic fun copyOf(list: List<Any?>) = ItemList(ArrayList(list))
    }
}
