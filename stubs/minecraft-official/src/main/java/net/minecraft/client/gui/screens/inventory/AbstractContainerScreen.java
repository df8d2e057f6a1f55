// Stand-in for the game's container screen, not its code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    private final T menu;

    public AbstractContainerScreen(T menu, Component title) {
        super(title);
        // Draws and handles no slots, unlike the game's.
        this.menu = menu;
    }

    public T getMenu() {
        return menu;
    }
}
