// Stand-in for the game's block (class_2248), not its code.
package net.minecraft;

public class class_2248 {
}
