/*
 * Serialization proxy that keeps only the enum class and rebuilds the list from its constants when
 * read back.
 */
package enumlist

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : java.io.Serializable {
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>
    private fun readResolve(): Any = EnumEntriesList(enumClass.enumConstants)
    companion object { private const val serialVersionUID = 0L }
}
