/*
 * Generates Japanese strings for the same keys as the en_us provider, one entry per key, so a new
 * enchantment or entity needs a line in both classes. Forge writes the collected pairs to the
 * ja_jp language file.
 */
package net.mivitec.enchantebleboat.datagen.client;

import java.util.Locale;

import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class JAJPLanguageProvider extends LanguageProvider {
    public JAJPLanguageProvider(PackOutput output) {
        // Locale.JAPAN prints as ja_JP, which lowercases to ja_jp.
        super(output, "enchantableboat", Locale.JAPAN.toString().toLowerCase());
    }

    @Override
    protected void addTranslations() {
        // Each key may be added only once, because LanguageProvider throws when a key repeats.
        add("enchantment.enchantableboat.swift_row", "高速推進");
        add("enchantment.enchantableboat.ground_adaptation", "地上適性");
        add("enchantment.enchantableboat.gliding", "滑空");
        add("enchantment.enchantableboat.high_capacity", "大容量");
        add("enchantment.enchantableboat.floating_on_lava", "溶岩浮遊");
        add("enchantment.enchantableboat.climbing", "クライミング");
        add("enchantment.enchantableboat.storm_rider", "ストームライダー");
        add("enchantment.enchantableboat.curse_of_decay", "腐食の呪い");
        add("enchantment.enchantableboat.magick_boost", "マジックブースト");

        add("container.enchanted_chest_boat", "チェスト付きのボート");

        addEntityType(EnchantableBoatEntities.ENCHANTED_BOAT, "ボート");
        addEntityType(EnchantableBoatEntities.ENCHANTED_CHEST_BOAT, "チェスト付きのボート");
    }
}
