package fragment

/**
 * A request a fragment launched (through its FragmentManager) that still waits for its result;
 * [who] is the internal name of the fragment that asked, [requestCode] the code it asked with.
 */
class PendingRequest(@JvmField val who: String, @JvmField val requestCode: Int)
