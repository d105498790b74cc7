package inject

import javax.inject.Provider

/**
 * Provides an instance on each call (a dependency provider, as the injection library's Provider).
 * It is also the provider type of the library object graphs the merged handlers build (fa.c_2),
 * whose a() is the same call.
 */
interface InstanceProvider : Provider<Any>, fa.c_2 {
    override fun get(): Any

    override fun a(): Any = get()
}
