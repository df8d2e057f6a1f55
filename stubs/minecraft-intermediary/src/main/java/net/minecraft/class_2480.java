// Stand-in for the game's shulker box (class_2480), not its code.
package net.minecraft;

public class class_2480 extends class_2248 {
}
