package installations;

/** Where the messaging client gets its Firebase installation from; see {@link InstallationsClient}. */
public interface InstallationsSource {
}
