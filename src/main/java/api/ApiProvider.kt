package api

import app.async.CachedValueSupplier

/**
 * Holds the Retrofit services of the in-house API. Each is built once, on first use, by
 * CachedValueSupplier: kind 6 gives the client with ApiInterceptor(0) (by-name calls), any other
 * kind the client with ApiInterceptor(1) (calls that bring their own SOAP envelope).
 */
object ApiProvider {

    @JvmField
    val lazyApi: Lazy<ApiService> = lazy { CachedValueSupplier(6).invoke() as ApiService }

    private val defaultApi: Lazy<ApiService> = lazy { CachedValueSupplier(7).invoke() as ApiService }

    @JvmStatic
    fun api(): ApiService = defaultApi.value
}
