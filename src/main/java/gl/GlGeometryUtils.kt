/*
 * Holds three independent static helpers: an argument check that names the value in its message, a
 * fill of eight texture coordinates for a rectangle inside a width by height area, and a recursive
 * test of callable member descriptors against SpecialMembers.
 */
package gl

import builtins.BuiltinChecks
import collections.IterableHelpers
import descriptors.CallableMemberDescriptor
import render.gl.PointRect
import resolve.DescriptorNames
import specialmembers.SpecialMembers

object GlGeometryUtils {
    @JvmStatic fun checkNonNegativeWithName(value: Int, name: String) {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
    }
    @JvmStatic fun fillTexCoords(
        width: Int,
        height: Int,
        rect: PointRect,
        array: FloatArray
    ) {
        // Float division normalizes the rectangle: width 100, height 50 and a rect at (10, 5)
        // sized 20 by 10 give x 0.1, y 0.1, xMax 0.3 and yMax 0.3. A zero width or height gives
        // infinite or NaN values, and the array needs at least eight slots.
        val x = (rect.x).toFloat() / width
        val y = (rect.y).toFloat() / height
        val xMax = ((rect.x).toFloat() + rect.width) / width
        val yMax = ((rect.y).toFloat() + rect.height) / height

        // corners in order: (x, y), (x, yMax), (xMax, y), (xMax, yMax)
        array[0] = x
        array[1] = y
        array[2] = x
        array[3] = yMax
        array[4] = xMax
        array[5] = y
        array[6] = xMax
        array[7] = yMax
    }
    @JvmStatic fun isSpecialOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
        val name = callableMemberDescriptor.name
        if (!SpecialMembers.names.contains(name)) return false
        // Once the name matches, a matching fully qualified name with no value parameters gives
        // true; otherwise only built-in members go on, and they pass when any overridden
        // descriptor passes the same test.
        if (!IterableHelpers.contains(SpecialMembers.fqNames, DescriptorNames.fqNameOf(callableMemberDescriptor)) ||
            !callableMemberDescriptor.valueParameters.isEmpty()
        ) {
            if (!BuiltinChecks.isBuiltIn(callableMemberDescriptor)) return false

            val overridden = callableMemberDescriptor.overriddenDescriptors
            if (overridden.isEmpty()) return false

            return overridden.any { isSpecialOverride(it) }
        }
        return true
    }
}
