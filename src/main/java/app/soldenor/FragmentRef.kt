package app.soldenor

import androidx.fragment.app.Fragment

/**
 * Holds the fragment that owns an alert list, so the list's click listeners can reach its views.
 */
class FragmentRef(val fragment: Fragment)
