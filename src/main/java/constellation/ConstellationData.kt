/*
 * Holds a list of the twelve zodiac signs, filled on first use, and resolves the user's saved
 * choice from preferences. Every lookup calls init first, so callers never need to fill the list
 * themselves. The early return in init keeps repeated calls from adding the signs twice.
 * Capricorn's range wraps the year end, from 12-22 to 1-19.
 */
package constellation

import android.content.Context
import ads.PreferenceStore
import quavitia.moon.common.ui.R
import store.PreferenceKeys

/** The twelve zodiac signs and the one the user chose. */
object ConstellationData {

    @JvmStatic
    val constellations: MutableList<ConstellationInfo> = ArrayList()

    /** Fills the list once. */
    @JvmStatic
    fun init() {
        // Once filled, the list is left as is, so each later call costs only this check.
        if (constellations.isNotEmpty()) return
        constellations.addAll(
            listOf(
                ConstellationInfo(1, "Aries", 3, 21, 4, 19),
                ConstellationInfo(2, "Taurus", 4, 20, 5, 20),
                ConstellationInfo(3, "Gemini", 5, 21, 6, 21),
                ConstellationInfo(4, "Cancer", 6, 22, 7, 22),
                ConstellationInfo(5, "Leo", 7, 23, 8, 22),
                ConstellationInfo(6, "Virgo", 8, 23, 9, 22),
                ConstellationInfo(7, "Libra", 9, 23, 10, 23),
                ConstellationInfo(8, "Scorpio", 10, 24, 11, 22),
                ConstellationInfo(9, "Sagittarius", 11, 23, 12, 21),
                ConstellationInfo(10, "Capricorn", 12, 22, 1, 19),
                ConstellationInfo(11, "Aquarius", 1, 20, 2, 18),
                ConstellationInfo(12, "Pisces", 2, 19, 3, 20)
            )
        )
    }

    @JvmStatic
    fun getById(id: Int): ConstellationInfo? {
        init()
        // Ids outside 1-12, such as 0 or 13, match no sign and give null.
        return constellations.firstOrNull { it.id == id }
    }

    @JvmStatic
    fun getIconRes(id: Int): Int = R.drawable.constellation_icon

    /** The chosen sign (saved under PreferenceKeys.constellationId), Aries until one is chosen. */
    @JvmStatic
    fun selected(context: Context): ConstellationInfo {
        init()
        // The default 1 means Aries when no choice was ever saved.
        val id = PreferenceStore.getInt(context.applicationContext, PreferenceKeys.constellationId, 1)
        // A saved id that matches no sign, such as 15, falls back to the first entry, Aries.
        return getById(id) ?: constellations[0]
    }
}
