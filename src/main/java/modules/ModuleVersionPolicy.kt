package modules

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/**
 * DynamiteModule.VersionPolicy whose choice is made by [chooseModule] from the module's versions
 * as [ModuleVersions].
 */
interface ModuleVersionPolicy : DynamiteModule.VersionPolicy {

    fun chooseModule(
        context: Context,
        module: String,
        fileManagerWrapper: ModuleVersions
    ): DynamiteModule.VersionPolicy.SelectionResult

    override fun selectModule(
        context: Context,
        moduleId: String,
        versions: DynamiteModule.VersionPolicy.IVersions
    ): DynamiteModule.VersionPolicy.SelectionResult =
        chooseModule(context, moduleId, ModuleVersions(versions))
}
