package fragment

/**
 * A request a fragment launched (through its FragmentManager) that still waits for its result;
 * [who] is the internal name of the fragment that asked.
 */
class PendingRequest(@JvmField val who: String)
