package modules

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** The installed and available versions of a dynamite module, read through the library's IVersions. */
class ModuleVersions(private val versions: DynamiteModule.VersionPolicy.IVersions) {

    /** Version of [module] bundled locally with the app, 0 when there is none. */
    fun getLocalVersion(context: Context, module: String): Int = versions.zza(context, module)

    /**
     * Version of [module] that Google Play services can load, 0 when there is none.
     * [noLocalVersion] is true when the module has no local version to fall back on.
     */
    fun getRemoteVersion(context: Context, module: String, noLocalVersion: Boolean): Int =
        versions.zzb(context, module, noLocalVersion)
}
