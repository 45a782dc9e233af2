// Stands in for Minecraft's ContainerHelper: writes and reads a list of stacks as an "Items" list, by slot.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = new ListTag();
        for (int slot = 0; slot < items.size(); slot++) {
            if (!items.get(slot).isEmpty()) {
                CompoundTag itemTag = items.get(slot).save(new CompoundTag());
                // The slot is stored as an int, while Minecraft writes a byte; loading here reads
                // the int back the same way.
                itemTag.m_128405_("Slot", slot);
                list.add(itemTag);
            }
        }
        tag.m_128365_("Items", list);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        for (Tag entry : tag.getList("Items")) {
            CompoundTag itemTag = (CompoundTag) entry;
            int slot = itemTag.m_128451_("Slot");
            if (slot < items.size()) {
                items.set(slot, ItemStack.of(itemTag));
            }
        }
    }
}
