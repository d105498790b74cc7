package factory

/** Builds a new handler object on each call. */
interface HandlerFactory {
    fun createHandler(): Any
}
