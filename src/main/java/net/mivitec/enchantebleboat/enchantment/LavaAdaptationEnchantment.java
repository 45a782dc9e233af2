/*
 * Defines a rare enchantment for breakable items, checked in the main-hand slot, whose two
 * overridden methods return fixed values.
 */
package net.mivitec.enchantebleboat.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LavaAdaptationEnchantment extends Enchantment {

    public LavaAdaptationEnchantment() {
        super(Rarity.RARE, EnchantmentCategory.BREAKABLE, new EquipmentSlot[] {EquipmentSlot.MAINHAND});
    }

    // Minimum enchanting cost
    @Override
    public int m_6183_(int level) {
        // The level argument is ignored, so every level gets 15.
        return 15;
    }

    // Maximum enchanting cost
    @Override
    public int m_6175_(int level) {
        // Also independent of level.
        return 50;
    }
}
