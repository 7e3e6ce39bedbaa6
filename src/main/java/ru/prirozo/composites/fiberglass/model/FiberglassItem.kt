/*
 * Declares the shared item type, whose id can be any value.
 */
package ru.prirozo.composites.fiberglass.model

public interface FiberglassItem {
    public val id: Any
}
