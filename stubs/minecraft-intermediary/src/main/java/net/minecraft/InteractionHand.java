// Stand-in for the game's hand, not its code.
package net.minecraft;

/**
 * Only MAIN_HAND here; the game also has OFF_HAND.
 */
public enum InteractionHand { MAIN_HAND }
