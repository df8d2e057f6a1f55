// Stand-in for the game's interaction result, not its code.
package net.minecraft.world;

/**
 * Only PASS exists; the game also has success and failure results.
 */
public enum InteractionResult { PASS }
