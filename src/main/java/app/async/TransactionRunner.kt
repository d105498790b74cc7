package app.async

import android.database.SQLException
import data.ReadRequest

class TransactionRunner(
    val job: ReadJob,
    val kind: Int,
) {

	/**
	 * Must be set before run: ReadRequest for kind 0, TransactionHandle otherwise.
	 */
	lateinit var argument: Any

	// The transaction path yields an empty set when already inside a transaction or when the read fails.
	suspend fun run(): Any? = when (kind) {
		0 -> ReadJob.handleRequest(job, argument as ReadRequest)

		else -> with(argument as TransactionHandle) {
			// A nested call reads nothing and returns an empty set.
			if (inTransaction()) {
				emptySet<String>()
			} else {
				try {
					withTransaction(TransactionType.IMMEDIATE) { currentRequest ->
						TransactionRunner(job, 0).also {
							it.argument = currentRequest
						}.run()
					} as Set<String>
				} catch (ex: SQLException) {
					// A failed transaction yields an empty set rather than an exception.
					emptySet<String>()
				}
			}
		}
	}
}
