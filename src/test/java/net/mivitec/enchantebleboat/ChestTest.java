/*
 * Tests the chest boat's capacity level. Each level is set directly on a placed chest boat, and
 * then the container size, the item list and the menu opened for the player are checked, as are
 * the stored items after a resize.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

class ChestTest {
    @Test
    void highCapacityGrowsTheChestByARowOfNineSlotsALevelUpToSixRows() {
        TestWorld world = new TestWorld("ground");
        EnchantedChestBoatEntity boat = (EnchantedChestBoatEntity) world.place(true, "high_capacity=1");
        // Each row holds level, slot count and menu rows: the count is 27 plus 9 per level, capped
        // at 54 from level 3, so level 4 still gives six rows.
        int[][] expected = {{0, 27, 3}, {1, 36, 4}, {2, 45, 5}, {3, 54, 6}, {4, 54, 6}};
        for (int[] row : expected) {
            boat.setHighCapacityLevel(row[0]);
            ChestMenu menu = (ChestMenu) boat.m_7208_(1, new Inventory(), world.player);
            assertEquals(row[1], boat.m_6643_());
            assertEquals(row[1], boat.m_213659_().size());
            assertEquals(row[2], menu.getRowCount());
            assertEquals("generic_9x" + row[2], menu.getType().toString());
        }
        assertEquals("container.enchanted_chest_boat", boat.m_5446_().getString());
    }

    @Test
    void itemsInTheChestStayWhenItsSizeChanges() {
        TestWorld world = new TestWorld("ground");
        EnchantedChestBoatEntity boat = (EnchantedChestBoatEntity) world.place(true, "high_capacity=1");
        // Slot 35 exists only from level 1 (36 slots); growing to level 3 keeps both stacks and
        // adds empty slots up to index 53.
        boat.m_213659_().set(0, new ItemStack(Items.DIAMOND, 2));
        boat.m_213659_().set(35, new ItemStack(Items.DIAMOND, 4));
        boat.setHighCapacityLevel(3);
        assertEquals("2 minecraft:diamond", boat.m_213659_().get(0).toString());
        assertEquals("4 minecraft:diamond", boat.m_213659_().get(35).toString());
        assertEquals("empty", boat.m_213659_().get(53).toString());
    }
}
