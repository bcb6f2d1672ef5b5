package org.galsavik.meet.chat.converters;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.TypeConverter;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.MessageComponent;
import org.galsavik.meet.util.ResponseParsingUtility;

/**
 * Converter to convert a MessageComponent model to String and vice versa.
 *
 * @see MessageComponent
 */
@StabilityInferred(parameters = 1)
public final class MessageComponentConverter implements Serializable {
    public static final int $stable = 0;

    /**
     * Method to convert from MessageComponent object to String.
     *
     * @param messageComponent represents message component object
     * @return the string representation of [messageComponent]
     */
    @TypeConverter
    @Nullable
    public final String fromMessageComponent(@Nullable MessageComponent messageComponent) {
        // A null component stays null, so the column holds SQL NULL and the parser is never called
        // with null.
        return messageComponent == null
                ? null
                : ResponseParsingUtility.INSTANCE.parseMessageComponentToString(messageComponent);
    }

    /**
     * Method to convert from String to MessageComponent object.
     *
     * @param txtMessageComponent represents message component as string
     * @return a [MessageComponent] representation from [txtMessageComponent]
     */
    @TypeConverter
    @Nullable
    public final MessageComponent toMessageComponent(@Nullable String txtMessageComponent) {
        // A null column value yields null without calling the parser. This must stay the inverse
        // of fromMessageComponent for rows to round-trip.
        return txtMessageComponent == null
                ? null
                : ResponseParsingUtility.INSTANCE.parseMessageComponent(txtMessageComponent);
    }
}
