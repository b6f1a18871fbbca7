package collections

import collect.CompactCollection
import scope.Scope

// Keeps the non-null scopes, leaving out the empty one.
fun filterValid(list: java.util.ArrayList<*>): CompactCollection<Scope> {
    val arrayList = CompactCollection<Scope>()
    for (item in list) {
        val scope = item as Scope?
        if (scope != null && scope !== Scope.Empty) {
            arrayList.add(scope)
        }
    }

    return arrayList
}

// Adds collection to first, reusing first when it is already a LinkedHashSet.
fun <T> plus(first: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return first

    if (first == null) return collection

    // A LinkedHashSet first is changed in place, so the caller's set also gains the new elements.
    return if (first is LinkedHashSet<T>) {
        first.addAll(collection)

        first
    } else {
        // The copy keeps first's order and drops duplicates from collection.
        val result = LinkedHashSet(first)

        result.addAll(collection)

        result
    }
}
