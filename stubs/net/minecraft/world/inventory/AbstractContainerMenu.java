// Stands in for Minecraft's AbstractContainerMenu: an open screen's menu of a given type.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType) {
        this.menuType = menuType;
    }

    public MenuType<?> getType() {
        return this.menuType;
    }
}
