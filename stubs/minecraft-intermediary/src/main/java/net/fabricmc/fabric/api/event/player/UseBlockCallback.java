// Stand-in for Fabric API's use-block event, not its code.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.BlockHitResult;
import net.minecraft.InteractionHand;
import net.minecraft.Level;
import net.minecraft.LocalPlayer;
import net.minecraft.class_1269;

public interface UseBlockCallback {
	/** The invoker returns the first result other than PASS, else PASS. */
	Event<UseBlockCallback> EVENT = new Event<>(listeners -> (player, world, hand, hitResult) -> {
		for (UseBlockCallback listener : listeners) {
			class_1269 result = listener.interact(player, world, hand, hitResult);
			if (result != class_1269.field_5811) {
				return result;
			}
		}
		return class_1269.field_5811;
	});

	/**
	 * Fabric API passes any Player and also fires this on the server; here it only ever gets the
	 * client's LocalPlayer.
	 */
	class_1269 interact(LocalPlayer player, Level world, InteractionHand hand, BlockHitResult hitResult);
}
