package results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The result callback of ParentActivity's launcher for the outside AEPS screens (kind 20). Those screens report to
 * the backend themselves, so the result they hand back is not read.
 */
class ResultHandler(@JvmField val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
