// Stand-in for the game's chest (class_2281), not its code.
package net.minecraft;

public class class_2281 extends class_2248 {
}
