/*
 * Packs several roles into one class through two untyped fields, and each method casts those
 * fields back to the types its matching constructor stored. The no-argument constructor creates a
 * lock object and a map from WorkGenerationalId to StartStopToken. The four entry methods
 * synchronize on that lock before they touch the map. a_6 expects the go/RZ constructor, while b,
 * a and d expect the fz/ViewGroup constructor. Calling a method on an instance built by a
 * different constructor throws ClassCastException.
 */
package app.tracker

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.ads.Hy
import com.google.android.gms.internal.ads.L9_2
import com.google.android.gms.internal.ads.QT
import com.google.android.gms.internal.ads.RZ
import com.google.android.gms.internal.ads.Yn
import com.google.android.gms.internal.ads.b00
import com.google.android.gms.internal.ads.fz
import com.google.android.gms.internal.ads.go
import com.google.android.gms.internal.ads.re
import org.json.JSONObject
import androidx.work.impl.StartStopToken
import androidx.work.impl.model.WorkGenerationalId

/**
 * Holds two values whose meaning depends on the constructor used: a lock with its entry map,
 * an ad source with its delegate or view group, or int values with their float positions.
 */
class WorkTracker : RZ, re {

    @JvmField
    val primary: Any

    @JvmField
    val secondary: Any

    constructor(source: go, delegate: RZ) {
        primary = source
        secondary = delegate
    }

    constructor(source: fz, group: ViewGroup) {
        primary = source
        secondary = group
    }

    constructor() {
        primary = Any()
        secondary = LinkedHashMap<WorkGenerationalId, StartStopToken>()
    }

    /**
     * Copies the lists element by element into primitive arrays sized by values. positions must be
     * at least that long, and each element must be an Int or a Float or the cast throws. Example:
     * values [10, 20] with positions [0.0, 1.0] give intArrayOf(10, 20) and floatArrayOf(0.0f,
     * 1.0f).
     */
    constructor(values: ArrayList<*>, positions: ArrayList<*>) {
        val size = values.size
        val valueArray = IntArray(size)
        val positionArray = FloatArray(size)
        primary = valueArray
        secondary = positionArray
        for (i in 0 until size) {
            valueArray[i] = values[i] as Int
            positionArray[i] = positions[i] as Float
        }
    }

    /**
     * Same result as the list constructor given [start, end] and [0f, 1f].
     */
    constructor(start: Int, end: Int) {
        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Places center halfway, at 0.5, between start at 0 and end at 1.
     */
    constructor(start: Int, center: Int, end: Int) {
        primary = intArrayOf(start, center, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Returns the stored token for this id, or creates, stores and returns a new one. Repeated
     * calls with the same id therefore get the same StartStopToken until that entry is removed.
     */
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateEntry(id: WorkGenerationalId): StartStopToken =
        synchronized(primary) {
            (secondary as MutableMap<WorkGenerationalId, StartStopToken>).getOrPut(id) { StartStopToken(id) }
        }

    @Suppress("UNCHECKED_CAST")
    fun takeAllForWorkSpec(workSpecId: String): List<StartStopToken> =
        synchronized(primary) {
            val entries = secondary as MutableMap<WorkGenerationalId, StartStopToken>
            // filterKeys builds a separate map, so removing from the live map inside forEach does
            // not disturb iteration. Example: keys (a,0), (a,1) and (b,0) with workSpecId a return
            // two tokens and leave only (b,0). No match returns an empty list.
            val matching = entries.filterKeys { it.workSpecId == workSpecId }
            matching.keys.forEach { entries.remove(it) }
            matching.values.toList()
        }

    @Suppress("UNCHECKED_CAST")
    fun hasEntry(id: WorkGenerationalId): Boolean =
        synchronized(primary) { id in (secondary as MutableMap<WorkGenerationalId, StartStopToken>) }

    /**
     * Returns the removed token, or null when the id had no entry.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeEntry(id: WorkGenerationalId): StartStopToken? =
        synchronized(primary) { (secondary as MutableMap<WorkGenerationalId, StartStopToken>).remove(id) }

    /**
     * The delegate's own a_6 runs first on every call. Its result is combined with fields of the
     * stored go object and a new QT around it into a fresh Yn.
     */
    override fun a_6(): b00 {
        val base = (secondary as RZ).a_6()
        val source = primary as go
        val qt = QT(source)
        val key = source.Y
        val code = source.Z
        val context = source.L
        return Yn(context, base, key, code, source, qt)
    }

    override fun b(): JSONObject = (primary as fz).o()

    override fun d() {
        val keys = Hy.Y
        // The same primary object is cast to L9_2, to fz and to View.OnClickListener, so it must
        // be all three.
        val source = primary as L9_2
        val map = (source as fz).k()
        if (map != null) {
            // The bound is checked before each lookup, so a count of 0 returns without any lookup.
            // The loop stops at the first key whose value is non-null, and a null map from k()
            // skips everything.
            val count = keys.M
            var index = 0
            var value: Any?
            // Clicks only when at least one of the keys has a value
            do {
                if (index >= count) {
                    return
                }
                value = map[keys.get(index) as String]
                index++
            } while (value == null)
            (source as View.OnClickListener).onClick(secondary as ViewGroup)
        }
    }

    /**
     * The view argument is always null here; only the event is passed on.
     */
    override fun f(event: MotionEvent?) {
        (primary as View.OnTouchListener).onTouch(null, event)
    }

    override fun a(): JSONObject = (primary as fz).p()
}
