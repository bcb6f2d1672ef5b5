/*
 * Enumerates four text styles: bold, italic, strikethrough and plain text.
 */
package com.lorlania.core.main.models;

public enum MARKDOWN {
    BOLD,
    ITALIC,
    STRIKETHROUGH,
    PLAIN
}
