package payment

/**
 * Holds the source a payment screen loads its data from; LoadCoroutine kind 11 runs one
 * [Source.fetch] and returns its result.
 */
class PaymentHolder(@JvmField val delegate: Source) {

    /** Loads the payment data, suspending until it is there. */
    fun interface Source {
        suspend fun fetch(): Any?
    }
}
