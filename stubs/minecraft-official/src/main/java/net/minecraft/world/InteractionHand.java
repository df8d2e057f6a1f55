// Stand-in for the game's hand, not its code.
package net.minecraft.world;

/**
 * OFF_HAND is missing, unlike the game's enum.
 */
public enum InteractionHand { MAIN_HAND }
