// Stand-in for the game's ender chest (class_2336), not its code.
package net.minecraft;

public class class_2336 extends class_2248 {
}
