// Stand-in for the game's text formatting (class_124), not its code: green and red.
package net.minecraft;

public enum class_124 { field_1060, field_1061 }
