// Stands in for Minecraft's Items: the oak boat, the oak chest boat, and one plain item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item OAK_BOAT = register("oak_boat", new BoatItem(false, Boat.Type.OAK, new Item.Properties()));
    public static final Item OAK_CHEST_BOAT = register("oak_chest_boat", new BoatItem(true, Boat.Type.OAK, new Item.Properties()));
    public static final Item DIAMOND = register("diamond", new Item(new Item.Properties()));

    static {
        // Fills the chest boats tag in code, where Minecraft binds tag members from data packs
        // when tags load.
        ItemTags.f_215864_.add(OAK_CHEST_BOAT);
    }

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
