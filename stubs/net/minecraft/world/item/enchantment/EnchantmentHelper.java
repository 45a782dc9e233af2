// Stands in for Minecraft's EnchantmentHelper: a stack's enchantments, and the enchanting table's choice.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        return new LinkedHashMap<>(stack.getEnchantments());
    }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.getEnchantments().clear();
        stack.getEnchantments().putAll(enchantments);
    }

    public static List<EnchantmentInstance> getAvailableEnchantmentResults(int power, ItemStack stack, boolean allowTreasure) {
        List<EnchantmentInstance> results = new ArrayList<>();
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
            // Books get no special case here; in Minecraft a plain book also takes any enchantment
            // allowed on books.
            if ((enchantment.isTreasureOnly() && !allowTreasure) || !enchantment.m_6592_() || !enchantment.canApplyAtEnchantingTable(stack)) {
                continue;
            }
            for (int level = enchantment.m_6586_(); level >= 1; level--) {
                if (power >= enchantment.m_6183_(level) && power <= enchantment.m_6175_(level)) {
                    results.add(new EnchantmentInstance(enchantment, level));
                    break;
                }
            }
        }
        return results;
    }
}
