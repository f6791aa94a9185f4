/*
 * Enum written as its lower-case text. fromString needs an exact match, so LOW or an unknown text
 * throws IllegalArgumentException.
 */
package com.daltenex.ltxmllib8.sample;

/** A generated enum: written with toString, read with fromString. */
public enum Level {
    LOW("low"), HIGH("high");

    private final String text;

    Level(String text) { this.text = text; }

    public String toString() { return text; }

    public static Level fromString(String text) {
        for (Level level : values()) {
            if (level.text.equals(text)) {
                return level;
            }
        }
        throw new IllegalArgumentException(text);
    }
}
