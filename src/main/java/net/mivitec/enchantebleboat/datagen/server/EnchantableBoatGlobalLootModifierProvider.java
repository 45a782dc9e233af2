/*
 * Sets up the global loot modifier data generator for the enchantableboat namespace.
 */
package net.mivitec.enchantebleboat.datagen.server;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.GlobalLootModifierProvider;

public class EnchantableBoatGlobalLootModifierProvider extends GlobalLootModifierProvider {
    public EnchantableBoatGlobalLootModifierProvider(PackOutput output) {
        super(output, "enchantableboat");
    }

    /**
     * Adds no entries, so no modifier is generated.
     */
    @Override
    protected void start() {
    }
}
