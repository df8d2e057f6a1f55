// Stand-in for the game's screen holder, not its code.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class Gui {
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private final Minecraft minecraft;
    private final Font font = new Font();
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    /** Shows the screen at the window's size and runs its init; null closes the current one. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Null on close here; the game falls back to the player's inventory menu.
        minecraft.player.containerMenu = screen instanceof AbstractContainerScreen<?> container ? container.getMenu() : null;
        if (screen != null) {
            screen.init(WIDTH, HEIGHT, font);
        }
    }
}
