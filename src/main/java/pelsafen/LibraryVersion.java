/*
 * Immutable value pairing a library name with its version string; both are required at
 * construction, and equality, hashing and the text form all use the two fields together.
 */
package pelsafen;

import unnamed.ComposeHelpers;

/**
 * Data object containing the version of a library.
 *
 * <p>It is just a container for the library name and its version.
 */
public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the name hash with a fixed odd multiplier before XORing in the version hash, so equal
    // pairs hash alike and swapping name and version usually changes the result.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return ComposeHelpers.appendAndBuild(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
        version,
        "}");
  }
}
