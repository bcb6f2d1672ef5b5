/*
 * Passes the given message to the GeneratedMessageLite.Builder constructor and adds nothing else.
 */
package crypto.keyformat;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder {
  public MessageBuilder(GeneratedMessageLite instance) {
    super(instance);
  }
}
