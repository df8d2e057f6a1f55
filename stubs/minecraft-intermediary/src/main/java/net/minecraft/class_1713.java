// Stand-in for the game's container input kinds (class_1713), not its code: QUICK_MOVE.
package net.minecraft;

public enum class_1713 { field_7794 }
