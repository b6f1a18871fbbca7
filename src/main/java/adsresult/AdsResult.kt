package adsresult

import adunit.AdUnit

/** A banner that filled, with the format it came from. */
class AdsResult(val unit: AdUnit)
