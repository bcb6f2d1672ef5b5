/*
 * Defines a protobuf-lite message with two int fields, keySize_ and version_, on the shaded Tink
 * protobuf runtime. The static block builds one shared default instance and registers it with
 * GeneratedMessageLite. g answers each MethodToInvoke request with one of these: a new instance, a
 * builder, the field layout, that default, or a parser created once on demand. newBuilder and
 * parseFrom both start from the default instance.
 */
package crypto.keyformat;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;
import com.google.crypto.tink.shaded.protobuf.a0_2;
import com.google.crypto.tink.shaded.protobuf.k_2;

public final class KeyFormat extends GeneratedMessageLite {

    public static final int VERSION_FIELD_NUMBER = 3;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static final KeyFormat DEFAULT_INSTANCE;
    /**
     * Null until the first GET_PARSER request; volatile so a thread that reads it non-null also
     * sees a fully constructed parser.
     */
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new KeyFormat();
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, DEFAULT_INSTANCE);
    }

    /**
     * Both fields start at 0. The strings in BUILD_MESSAGE_INFO name them, so renaming either
     * field requires the matching string to change too.
     */
    private int keySize_;
    private int version_;

    /**
     * Sets the key size of the given format to 32.
     *
     * @param keyFormat
     */
    public static void setDefaultKeySize(KeyFormat keyFormat) {
        // Writes the field directly, with no builder, so getKeySize on the same object returns 32
        // afterward; a null argument throws NullPointerException.
        keyFormat.keySize_ = 32;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.f();
    }

    @Override
    public final Object g(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case NEW_BUILDER:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"keySize_", "version_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                // The unlocked read serves the common case. The second read under the class lock
                // stops two threads that both saw null from each creating and publishing its own
                // parser.
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new a0_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }


    public static KeyFormat parseFrom(k_2 data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // The result is cast, so whatever GeneratedMessageLite.k returns for the default instance
        // must be a KeyFormat, or a ClassCastException follows.
        return (KeyFormat) GeneratedMessageLite.k(DEFAULT_INSTANCE, data, extensionRegistry);
    }
}
