package support

/** Supplies the current value of one configuration flag (Boolean, Int, Long or String). */
interface ValueSource {
    fun getFlagValue(): Any?
}
