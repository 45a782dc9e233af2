// Stands in for Forge's ForgeRegistries: the item, enchantment and entity type registries.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Holds only three registries, where Forge's class has many more, such as blocks.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

    public static List<IForgeRegistry<?>> all() {
        return List.of(ITEMS, ENCHANTMENTS, ENTITY_TYPES);
    }
}
