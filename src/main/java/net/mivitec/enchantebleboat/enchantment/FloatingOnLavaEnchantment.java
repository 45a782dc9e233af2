/*
 * Enchantment registered as floating_on_lava. m_6586_ gives 1, and both level hooks ignore their
 * argument.
 */
package net.mivitec.enchantebleboat.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class FloatingOnLavaEnchantment extends Enchantment {
    public FloatingOnLavaEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantableBoatEnchantments.BOAT_CATEGORY, slots);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    /**
     * Returns 30 at any level, while m_6175_ returns 50. That keeps the same 20-point gap the
     * formula-based classes get by adding 20.
     */
    @Override
    public int m_6183_(int enchantmentLevel) {
        return 30;
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return 50;
    }

    /**
     * Any stack whose m_41720_ is a BoatItem passes at once. Only other stacks reach the
     * superclass check.
     */
    @Override
    public boolean m_6081_(ItemStack itemStack) {
        return itemStack.m_41720_() instanceof BoatItem || super.m_6081_(itemStack);
    }
}
