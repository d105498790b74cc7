package engine

import java.security.Provider

/**
 * Makes a javax.crypto.KeyAgreement for an algorithm, from a given security provider or, with
 * none, from the highest-priority provider that has it.
 */
interface DatePickerCallback {
    fun getKeyAgreement(algorithm: String, provider: Provider?): Any
}
