package pelsafen;

import java.util.Iterator;
import java.util.Set;

/**
 * Holds the formatted static library versions together with a source of dynamically added ones.
 */
public final class LibraryVersionInfo {
  public final String pelsaFenText;
  public final ObjectHolder source;

  /** Constructs this class from a set of {@link LibraryVersion}. */
  public LibraryVersionInfo(Set<LibraryVersion> versions, ObjectHolder source) {
    // The static versions are formatted once here, while dynamic ones are read again on every
    // describe().
    this.pelsaFenText = formatPelsaFen(versions);
    this.source = source;
  }

  /**
   * Returns the static library versions, followed by any dynamically registered ones.
   */
  public String describe() {
    Set<LibraryVersion> dynamicPelsaFen = source.getSnapshot();
    // With no dynamic versions the static text is returned alone, so no trailing space is added.
    if (dynamicPelsaFen.isEmpty()) {
      return pelsaFenText;
    }
    return pelsaFenText + " " + formatPelsaFen(dynamicPelsaFen);
  }

  /** Joins the given versions as name/version pairs separated by spaces. */
  public static String formatPelsaFen(Set<LibraryVersion> versions) {
    // The order follows the set's iteration order. For example {a/1, b/2} gives "a/1 b/2", and an
    // empty set gives "".
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> it = versions.iterator();
    while (it.hasNext()) {
      LibraryVersion version = it.next();
      builder.append(version.libraryName).append('/').append(version.version);
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }
}
