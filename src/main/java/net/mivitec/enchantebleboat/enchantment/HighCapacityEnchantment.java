/*
 * Enchantment registered as high_capacity. m_6586_ gives 3, and both level hooks rise by 10 per
 * level.
 */
package net.mivitec.enchantebleboat.enchantment;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class HighCapacityEnchantment extends Enchantment {
    public HighCapacityEnchantment(Rarity rarity, EquipmentSlot... slots) {
        super(rarity, EnchantableBoatEnchantments.BOAT_CATEGORY, slots);
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    /**
     * Level 1 gives 10 and level 3 gives 30. m_6175_ adds 20, for 30 and 50.
     */
    @Override
    public int m_6183_(int enchantmentLevel) {
        return 10 + (enchantmentLevel - 1) * 10;
    }

    @Override
    public int m_6175_(int enchantmentLevel) {
        return this.m_6183_(enchantmentLevel) + 20;
    }

    /**
     * The result rests only on m_204117_ with ItemTags.f_215864_. Unlike the other classes here,
     * it neither checks BoatItem nor asks the superclass.
     */
    @Override
    public boolean m_6081_(ItemStack itemStack) {
        return itemStack.m_204117_(ItemTags.f_215864_);
    }
}
