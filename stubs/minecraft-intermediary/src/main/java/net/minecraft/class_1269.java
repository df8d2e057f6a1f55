// Stand-in for the game's interaction result (class_1269), not its code: PASS.
package net.minecraft;

public enum class_1269 { field_5811 }
