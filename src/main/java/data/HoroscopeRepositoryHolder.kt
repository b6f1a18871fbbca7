package data

/** The one horoscope repository of the app. */
object HoroscopeRepositoryHolder {
    val horoscopeRepository = HoroscopeRepository()
}
