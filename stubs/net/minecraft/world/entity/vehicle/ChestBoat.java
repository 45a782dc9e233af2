// Stands in for Minecraft's ChestBoat: a boat carrying a 27-slot chest.
package net.minecraft.world.entity.vehicle;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChestBoat extends Boat implements Container {
    private final NonNullList<ItemStack> itemStacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public ChestBoat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    @Override
    public Item m_38369_() {
        return this.getVariant().chestBoatItem.get();
    }

    @Override
    public int m_6643_() {
        return 27;
    }

    public NonNullList<ItemStack> m_213659_() {
        return this.itemStacks;
    }

    @Nullable
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        // Never returns null and unpacks no loot table, unlike Minecraft's, which returns null for
        // a spectator while a loot table is still pending.
        return new ChestMenu(MenuType.f_39959_, containerId, playerInventory, this, 3);
    }
}
