/*
 * Turns sets of library/version pairs into one space-separated label. The label for the set given
 * to the constructor is built once. toFullString appends the pairs held in the registry's versions
 * set at call time, which it copies while holding that set's monitor.
 */
package app.dispatch3;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
  public final String versionLabel;
  public final CallbackDispatcher registry;

  public LibraryVersionList(Set<LibraryVersion> libraryVersions, CallbackDispatcher registry) {
    this.versionLabel = formatLibraries(libraryVersions);
    this.registry = registry;
  }

  /**
   * Joins entries as name/version with single spaces and no trailing space, in the set's iteration
   * order. For example, (core, 1.2) and (ui, 3) give "core/1.2 ui/3", and an empty set gives "".
   */
  public static String formatLibraries(Set<LibraryVersion> libraryVersions) {
    StringBuilder result = new StringBuilder();
    Iterator<LibraryVersion> iterator = libraryVersions.iterator();
    while (iterator.hasNext()) {
      LibraryVersion libraryVersion = iterator.next();
      result.append(libraryVersion.libraryName);
      result.append('/');
      result.append(libraryVersion.version);
      if (iterator.hasNext()) {
        result.append(' ');
      }
    }
    return result.toString();
  }

  public String toFullString() {
    String value = versionLabel;
    Set<LibraryVersion> registered;
    // The registry's set is guarded by its own monitor.
    synchronized ((HashSet) registry.versions) {
      // The cast requires registry.versions to be a HashSet at run time. Taking a copy lets the
      // formatting below run after the lock is released.
      registered = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) registry.versions));
    }
    // With nothing registered, the result is the constructor-time label alone, with no trailing
    // space added.
    if (registered.isEmpty()) {
      return value;
    }
    Set<LibraryVersion> current;
    synchronized ((HashSet) registry.versions) {
      current = registered;
    }
    value += ' ';
    value += formatLibraries(current);
    return value;
  }
}
