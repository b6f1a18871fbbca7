/*
 * Bundles unrelated helpers: a view-tree pass that runs callbacks kept in each view's tag,
 * SimpleDateFormat builders driven by UnitPreferences, a day index mapping, a byte escaper, and a
 * builder that wires registry, manager and client objects together. The companion has no fields of
 * its own, and each format builder returns a new SimpleDateFormat. The instance methods implement
 * C10, aV, ED and yw mostly by casting their arguments, so an argument of the wrong type throws
 * ClassCastException.
 */
package ads

import adsruntime.AdsRuntime
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.ads.Ac0
import com.google.android.gms.internal.ads.C10
import com.google.android.gms.internal.ads.ED
import com.google.android.gms.internal.ads.GZ
import com.google.android.gms.internal.ads.I40
import com.google.android.gms.internal.ads.TY
import com.google.android.gms.internal.ads.Ta_2
import com.google.android.gms.internal.ads.Wa_2
import com.google.android.gms.internal.ads.aV
import com.google.android.gms.internal.ads.ab_2
import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.ads.cb_2
import com.google.android.gms.internal.ads.g40
import com.google.android.gms.internal.ads.iv
import com.google.android.gms.internal.ads.r6_2
import com.google.android.gms.internal.ads.t40
import com.google.android.gms.internal.ads.xd
import com.google.android.gms.internal.ads.yw
import com.google.android.gms.internal.ads.z00
import com.google.android.gms.internal.ads.zzbbm
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import viewcallbacks.ViewCallbackHolder

class ViewAndDateUtils : C10, aV, ED, yw {
    companion object {
        // Yields the view itself, then its descendants depth first.
        private suspend fun SequenceScope<View>.yieldViews(view: View) {
            yield(view)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    yieldViews(view.getChildAt(i))
                }
            }
        }

        @JvmStatic @JvmSuppressWildcards
        fun invokeViewCallbacks(view: View) {
            // Views are visited in pre-order: the given view first, then each child subtree in
            // child index order, so the recursion is as deep as the tree.
            for (v in sequence { yieldViews(view) }) {
                var holder = v.getTag(R.id.j_key1) as ViewCallbackHolder?
                if (holder == null) {
                    holder = ViewCallbackHolder()
                    v.setTag(R.id.j_key1, holder)
                }
                val array = holder.callbacks
                // Callbacks run from the last index to the first; for three entries the order is
                // 2, 1, 0.
                for (idx in array.lastIndex downTo 0) {
                    array[idx].call()
                }
            }
        }

        @JvmStatic fun formatCurrentDate(pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(System.currentTimeMillis()))

        /**
         * Drops the year by text replacement, each call removing every occurrence of its token:
         * "yyyy-MM-dd" becomes "MM-dd" and "MM/dd/yyyy" becomes "MM/dd".
         */
        @JvmStatic fun getShortDateFormat(): SimpleDateFormat =
            SimpleDateFormat(
                UnitPreferences.datePattern().replace("yyyy/", "").replace("/yyyy", "").replace("yyyy-", ""),
                Locale.getDefault()
            )

        /**
         * Locale.US is fixed, so the AM/PM marker does not follow the device locale; in 12-hour
         * mode 14:05 prints as "2:05 PM".
         */
        @JvmStatic fun getTimeFormat(): SimpleDateFormat =
            SimpleDateFormat(if (UnitPreferences.is24HourFormat()) "HH:mm" else "h:mm a", Locale.US)

        /**
         * The 12-hour pattern here has no minutes, so 14:05 prints as "2 PM".
         */
        @JvmStatic fun getShortTimeFormat(): SimpleDateFormat =
            SimpleDateFormat(if (UnitPreferences.is24HourFormat()) "HH:mm" else "h a", Locale.US)

        @JvmStatic fun getWeekdayFormat(): SimpleDateFormat =
            SimpleDateFormat("E", Locale.getDefault())

        /**
         * Example: 0 gives 1 and 5 gives 6, while 6, -1 or any value outside 0..5 falls through
         * the loop and also gives 1.
         */
        @JvmStatic fun findMatchingDay(dayOfWeek: Int): Int {
            // Returns the value whose zero-based index equals the argument, or 1 if none matches
            val days = intArrayOf(1, 2, 3, 4, 5, 6)
            for (d in days) {
                val zeroBased = d - 1
                if (zeroBased == dayOfWeek) return d
            }
            return 1
        }

        @JvmStatic @JvmSuppressWildcards
        fun createRequestManager(context: Context, config: zzbbm): Wa_2 {
            val registry = cb_2(context)
            val manager = Wa_2(registry)
            val callbacks = ab_2(registry, config, manager)
            val errorListener = bb_2(registry, manager)
            // The client is created, stored into registry.a and sent q() while the lock on
            // registry.c is held, so other code synchronizing on that object cannot run between
            // these steps.
            val c = registry.c
            synchronized(c) {
                val client = Ta_2(context, AdsRuntime.instance.threading.looper(), callbacks, errorListener)
                registry.a = client
                client.q()
                return manager
            }
        }

        @JvmStatic @JvmSuppressWildcards
        fun escapeBytes(byteString: I40): String {
            // The builder is presized to o(), and each index below o() is read through h(i) and
            // converted to Int before matching.
            val builder = StringBuilder(byteString.o())
            for (i in 0 until byteString.o()) {
                val c = byteString.h(i).toInt()
                when (c) {
                    // These cases are checked before the printable range, so 34, 39 and 92 get
                    // backslash escapes and never reach the plain-append branch.
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7  -> builder.append("\\a")
                    8  -> builder.append("\\b")
                    9  -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (c in 32..126) {
                            builder.append(c.toChar())
                        } else {
                            // Other values become a backslash and three octal digits, each a bit
                            // group plus 48, the code of '0'; for 200 the groups are 3, 1 and 0,
                            // giving "\310". Only the low eight bits pass the masks, so a negative
                            // c gives the digits of those bits.
                            builder.append('\\')
                            builder.append(((c ushr 6 and 3) + 48).toChar())
                            builder.append(((c ushr 3 and 7) + 48).toChar())
                            builder.append(((c and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }
    }

    override fun a(): Any? {
        throw IllegalStateException()
    }

    override fun b_5(item: Any?) {
        (item as iv).i()
    }

    /**
     * The cast is the only effect: a non-null item that is not xd throws ClassCastException, null
     * passes, and extra is not read.
     */
    override fun c(item: Any?, extra: Ac0) {
        item as xd?
    }

    @Throws(GeneralSecurityException::class)
    override fun e(key: r6_2): Any {
        val gz = key as GZ
        // TY.a is read here; the value itself is not used
        val unused = TY.a
        // Both branches get the same two arguments; only whether z00.f currently holds a value
        // decides between z00 and g40.
        return if (z00.f.get() != null) {
            z00((gz.b.t as t40).b(), gz.c.b())
        } else {
            g40((gz.b.t as t40).b(), gz.c.b())
        }
    }
}
