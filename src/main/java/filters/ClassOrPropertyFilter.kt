/*
 * A predicate that casts its argument to ResolvedType and accepts it only when its type
 * constructor's declaration is a class or property declaration.
 */
package filters

import descriptors.ClassDeclaration
import descriptors.PropertyDeclaration
import types.ResolvedType

object ClassOrPropertyFilter : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean {
        val type = value as ResolvedType
        val declaration = type.typeConstructor().declaration()
        return declaration != null && (declaration is ClassDeclaration || declaration is PropertyDeclaration)
    }
}
