package adsrule

/** Decides, from how many banners were attached before, whether the alternate banner is asked for. */
abstract class BaseRule {
    abstract fun accept(count: Int): Boolean
}
