/*
 * Tests how the mod's enchantments reach items: the table offers EnchantmentHelper gives for a
 * power, the per-item answer of each enchantment's m_6081_, and which enchantments report true
 * from m_6589_. The static block loads the mod before any registry lookup.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mivitec.enchantebleboat.enchantment.EnchantableBoatEnchantments;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.registries.ForgeRegistries;

class EnchantingTest {
    static {
        // Forces TestWorld's static loading of the mod before ForgeRegistries is read.
        TestWorld.MODS.size();
    }

    private static List<String> offers(int power, ItemStack stack) {
        // Each offer becomes "path level", such as "swift_row 3", kept in the helper's order, so
        // the list comparisons below also check that order.
        return EnchantmentHelper.getAvailableEnchantmentResults(power, stack, false).stream()
                .map(offer -> ForgeRegistries.ENCHANTMENTS.getKey(offer.enchantment).getPath() + " " + offer.level).toList();
    }

    @Test
    void aSingleBoatIsEnchantableAndTheTableOffersItTheMovementEnchantmentsThatFitThePower() {
        assertEquals(7, Items.OAK_BOAT.m_6473_());
        assertTrue(new ItemStack(Items.OAK_BOAT).isEnchantable());
        // A stack of two boats is not enchantable; only a single boat is.
        assertFalse(new ItemStack(Items.OAK_BOAT, 2).isEnchantable());
        assertEquals(List.of("swift_row 3", "ground_adaptation 2", "gliding 2", "floating_on_lava 1", "climbing 2", "storm_rider 1"), offers(30, new ItemStack(Items.OAK_BOAT)));
        // At power 5 only lower levels are offered, and curse_of_decay appears, which it does not
        // at power 30.
        assertEquals(List.of("swift_row 1", "ground_adaptation 1", "curse_of_decay 1"), offers(5, new ItemStack(Items.OAK_BOAT)));
    }

    @Test
    void aChestBoatIsAlsoOfferedHighCapacityAndMagickBoostIsNeverOffered() {
        assertTrue(offers(30, new ItemStack(Items.OAK_CHEST_BOAT)).contains("high_capacity 3"));
        assertFalse(offers(30, new ItemStack(Items.OAK_BOAT)).stream().anyMatch(offer -> offer.startsWith("high_capacity")));
        // Every power from 1 to 60 is tried on a chest boat, and none of them may offer
        // magick_boost.
        for (int power = 1; power <= 60; power++) {
            assertFalse(offers(power, new ItemStack(Items.OAK_CHEST_BOAT)).stream().anyMatch(offer -> offer.startsWith("magick_boost")));
        }
    }

    @Test
    void theAnvilCheckAcceptsBoatsRefusesOtherItemsAndHighCapacityTakesChestBoatsOnly() {
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
            boolean highCapacity = enchantment == EnchantableBoatEnchantments.HIGH_CAPACITY.get();
            // The loop covers every registered enchantment, vanilla ones included, so all of them
            // must accept both boats, refuse a diamond, and only HIGH_CAPACITY may refuse a plain
            // boat.
            assertEquals(!highCapacity, enchantment.m_6081_(new ItemStack(Items.OAK_BOAT)));
            assertTrue(enchantment.m_6081_(new ItemStack(Items.OAK_CHEST_BOAT)));
            assertFalse(enchantment.m_6081_(new ItemStack(Items.DIAMOND)));
        }
    }

    @Test
    void onlyCurseOfDecayIsACurse() {
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
            // Only the enchantment held in FLOOD may answer true.
            assertEquals(enchantment == EnchantableBoatEnchantments.FLOOD.get(), enchantment.m_6589_());
        }
    }
}
