package app.input

/** Receives the text typed into a search box, to filter a list by it. */
interface QueryListener {
    fun searchOperators(s: String)
}
