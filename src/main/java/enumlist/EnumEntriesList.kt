/*
 * Presents an enum's constant array as a read-only List. contains and indexOf answer in constant
 * time through each constant's ordinal. The list serializes as a small proxy that rebuilds it from
 * the enum class.
 */
package enumlist

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), java.io.Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        val n = size
        if (index < 0 || index >= n) {
            throw IndexOutOfBoundsException("index: $index, size: $n")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Enums support reference equality
        return element is Enum<*> && entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        if (element !is Enum<*>) return -1

        val ordinal = element.ordinal
        // The identity check rejects a constant whose ordinal fits but which is not the stored
        // entry.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Enum constants are distinct, so the first and last index always match.
        return indexOf(element)
    }

    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
