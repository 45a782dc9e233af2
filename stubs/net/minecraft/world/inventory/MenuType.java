// Stands in for Minecraft's MenuType: the chest screens of 3 to 6 rows.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<ChestMenu> f_39959_ = new MenuType<>("generic_9x3");
    public static final MenuType<ChestMenu> f_39960_ = new MenuType<>("generic_9x4");
    public static final MenuType<ChestMenu> f_39961_ = new MenuType<>("generic_9x5");
    public static final MenuType<ChestMenu> f_39962_ = new MenuType<>("generic_9x6");

    private final String name;

    /**
     * Keeps only a name, where Minecraft's MenuType also holds the factory that makes its menus.
     */
    private MenuType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
