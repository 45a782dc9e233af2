// Stands in for Minecraft's ItemTags: the chest boats tag.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_215864_ = new TagKey<>();
}
