package app.math

/** The name Kotlin callers use for [ObjectTransformer]. */
typealias ElementMapper = ObjectTransformer
