/*
 * Receives either a non-null CardContent list on success or a non-null error message.
 */
package com.vallelia.jio.jiosdk.cardcontent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ICardContentsCallback {
    void onResult(@NotNull List<CardContent> cardContentList);

    void onError(@NotNull String errorMessage);
}
