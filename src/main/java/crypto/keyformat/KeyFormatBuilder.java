/*
 * Builder type for KeyFormat, created by its NEW_BUILDER case around the shared default instance.
 */
package crypto.keyformat;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyFormatBuilder extends GeneratedMessageLite.Builder {
  public KeyFormatBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
