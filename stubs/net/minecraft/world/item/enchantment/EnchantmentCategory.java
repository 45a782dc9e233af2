// Stands in for Minecraft's EnchantmentCategory, with Forge's create: which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    // No item of the stand-in wears out.
    public static final EnchantmentCategory BREAKABLE = new EnchantmentCategory(item -> false);

    private final Predicate<Item> delegate;

    private EnchantmentCategory(Predicate<Item> delegate) {
        this.delegate = delegate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
        return new EnchantmentCategory(delegate);
    }

    public boolean canEnchant(Item item) {
        return this.delegate.test(item);
    }
}
