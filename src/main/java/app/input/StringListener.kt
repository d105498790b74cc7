package app.input

/** Told that a lookup for the given text found nothing. */
interface StringListener {
    fun onEmpty(s: String)
}
