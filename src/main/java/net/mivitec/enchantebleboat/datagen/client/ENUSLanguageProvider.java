/*
 * Generates the US English display strings for the nine enchantments, one container title and the
 * two entity types. Forge's LanguageProvider collects each add call made in addTranslations and
 * writes the pairs to the en_us language file of the enchantableboat namespace when data
 * generation runs.
 */
package net.mivitec.enchantebleboat.datagen.client;

import java.util.Locale;

import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ENUSLanguageProvider extends LanguageProvider {
    public ENUSLanguageProvider(PackOutput output) {
        // Locale.US prints as en_US, and lowercasing it gives en_us, the form that language file
        // names use.
        super(output, "enchantableboat", Locale.US.toString().toLowerCase());
    }

    @Override
    protected void addTranslations() {
        // Each key ends in the registry path from EnchantableBoatEnchantments, not the field name,
        // so SURMOUNT appears as climbing.
        add("enchantment.enchantableboat.swift_row", "Swift Row");
        add("enchantment.enchantableboat.ground_adaptation", "Ground Adaptation");
        add("enchantment.enchantableboat.gliding", "Gliding");
        add("enchantment.enchantableboat.high_capacity", "High Capacity");
        add("enchantment.enchantableboat.floating_on_lava", "Floating on Lava");
        add("enchantment.enchantableboat.climbing", "Climbing");
        add("enchantment.enchantableboat.storm_rider", "Storm Rider");
        add("enchantment.enchantableboat.curse_of_decay", "Curse of Decay");
        add("enchantment.enchantableboat.magick_boost", "Magick Boost");

        add("container.enchanted_chest_boat", "Boat with Chest");

        // The translation key comes from the entity type itself, so only the display text is
        // written here.
        addEntityType(EnchantableBoatEntities.ENCHANTED_BOAT, "Boat");
        addEntityType(EnchantableBoatEntities.ENCHANTED_CHEST_BOAT, "Boat with Chest");
    }
}
