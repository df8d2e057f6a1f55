// Stand-in for the game's barrel (class_3708), not its code.
package net.minecraft;

public class class_3708 extends class_2248 {
}
