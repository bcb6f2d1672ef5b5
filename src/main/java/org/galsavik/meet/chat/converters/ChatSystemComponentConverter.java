package org.galsavik.meet.chat.converters;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.TypeConverter;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.ChatSystemComponent;
import org.galsavik.meet.util.ResponseParsingUtility;

/**
 * Converter to convert a ChatSystemComponent model to String and vice versa.
 *
 * @see TypeConverter
 */
@StabilityInferred(parameters = 1)
public final class ChatSystemComponentConverter implements Serializable {
    public static final int $stable = 0;

    /**
     * Method to convert from ChatSystemComponent model object to String.
     *
     * @param chatSystemComponent represents chat system component object
     * @return the string representation of [chatSystemComponent]
     */
    @TypeConverter
    @Nullable
    public final String fromMessageComponent(@Nullable ChatSystemComponent chatSystemComponent) {
        // A null component stays null, so the column holds SQL NULL and the parser is never called
        // with null.
        return chatSystemComponent == null
                ? null
                : ResponseParsingUtility.INSTANCE.parseSystemComponentToString(chatSystemComponent);
    }

    /**
     * Method to convert from String to ChatSystemComponent model object.
     *
     * @param txtMessageComponent represents chat system component as string
     * @return a [ChatSystemComponent] representation from [txtMessageComponent]
     */
    @TypeConverter
    @Nullable
    public final ChatSystemComponent toMessageComponent(@Nullable String txtMessageComponent) {
        // A null column value reads back as null without reaching the parser. This method must
        // stay the inverse of fromMessageComponent so stored rows read back unchanged.
        return txtMessageComponent == null
                ? null
                : ResponseParsingUtility.INSTANCE.parseSystemComponent(txtMessageComponent);
    }
}
