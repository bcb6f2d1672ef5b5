package org.galsavik.meet.chat.converters;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.TypeConverter;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.chat.model.Recipient;
import org.galsavik.meet.util.ResponseParsingUtility;

/**
 * Converter to convert a Recipient to String and vice versa.
 *
 * @see Recipient
 */
@StabilityInferred(parameters = 1)
public final class RecipientConverter implements Serializable {
    public static final int $stable = 0;

    /**
     * Method to convert from ArrayList of Recipient model objects to String.
     *
     * @param recipients represents list of chat recipients
     * @return the string representation from [recipients]
     */
    @TypeConverter
    @Nullable
    public final String fromRecipientList(@Nullable ArrayList<Recipient> recipients) {
        // A null list is stored as SQL NULL rather than being serialized. Only null is handled
        // here; an empty list still goes to the parser.
        return recipients == null
                ? null
                : ResponseParsingUtility.INSTANCE.parseRecipientModelToString(recipients);
    }

    /**
     * Method to convert from string to ArrayList of Recipient model objects.
     *
     * @param txtRecipients represents list of recipients as string
     * @return a list of [Recipient] representation from [txtRecipients]
     */
    @TypeConverter
    @Nullable
    public final ArrayList<Recipient> toRecipientList(@Nullable String txtRecipients) {
        // A null column reads back as null rather than an empty list, so callers must handle null.
        return txtRecipients == null
                ? null
                : ResponseParsingUtility.INSTANCE.parseRecipientModel(txtRecipients);
    }
}
