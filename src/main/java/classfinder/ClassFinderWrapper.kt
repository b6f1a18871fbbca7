/*
 * Lets one untyped target serve two interfaces. g casts the target to Callable and returns its
 * call result, and a searches the packages that La.I_2.d returns for class data.
 */
package classfinder

import java.util.concurrent.Callable

class ClassFinderWrapper(val target: Any?) : s6.a_2, xb.i_2 {
    override fun g(invocationContext: s6.i_2): Any? {
        return (target as Callable<out Any?>).call()
    }

    // Looks the class up in the fragments of its package
    override fun a(classId: kb.b_2): xb.h_2? {
        val target = target as La.J_2
        val packages = La.I_2.d(target, classId.g())
        packages.forEach { pkg ->
            if (pkg is xb.o_2) {
                val classData = pkg.M0().a(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        // Also reached when that package list is empty.
        return null
    }
}
