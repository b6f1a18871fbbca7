package adsrule

/** The plain banner every time. */
class DefaultRule : BaseRule() {
    override fun accept(count: Int): Boolean = false
}
