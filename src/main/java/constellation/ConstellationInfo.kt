package constellation

/** One zodiac sign: its id (1-12, Aries first), name and date range (month-day to month-day). */
data class ConstellationInfo(
    val id: Int,
    val name: String,
    val startMonth: Int,
    val startDay: Int,
    val endMonth: Int,
    val endDay: Int
)
