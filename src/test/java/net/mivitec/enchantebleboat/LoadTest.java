/*
 * Checks in a single test what loading the mod registers: the loaded mod id, its enchantments and
 * entity types in registry order, the single message type on its network channel, the accessor
 * interfaces the mixins add to game classes, and the renderer created for each entity type.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.mivitec.enchantebleboat.entity.render.EnchantedBoatRenderer;
import net.mivitec.enchantebleboat.mixin.BoatAccessor;
import net.mivitec.enchantebleboat.mixin.BoatItemAccessor;
import net.mivitec.enchantebleboat.mixin.EntityAccessor;
import net.mivitec.enchantebleboat.sever.BoostKeyPacket;
import net.mivitec.enchantebleboat.sever.ModNetwork;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.BoatItem;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest {
    @Test
    void theHostConstructsTheModAndItRegistersItsEnchantmentsEntitiesChannelMixinsAndRenderers() {
        // MODS is filled by TestWorld's static block, and exactly one mod id is expected in it.
        assertEquals(List.of("enchantableboat"), List.copyOf(TestWorld.MODS));
        // The mod's keys are filtered by namespace and compared in order, so both a new
        // registration and a reordering fail this check.
        assertEquals(List.of("swift_row", "ground_adaptation", "gliding", "high_capacity", "floating_on_lava", "climbing", "storm_rider", "curse_of_decay", "magick_boost"),
                ForgeRegistries.ENCHANTMENTS.getKeys().stream().filter(key -> key.getNamespace().equals("enchantableboat")).map(ResourceLocation::getPath).toList());
        assertEquals(List.of("enchanted_boat", "enchanted_chest_boat"),
                ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(key -> key.getNamespace().equals("enchantableboat")).map(ResourceLocation::getPath).toList());
        // The channel must carry BoostKeyPacket and no other message type.
        assertEquals(List.of(BoostKeyPacket.class), List.copyOf(ModNetwork.CHANNEL.getMessageTypes()));
        // These hold only if the mixins added each accessor interface to the game class when it
        // was loaded.
        assertTrue(BoatAccessor.class.isAssignableFrom(Boat.class));
        assertTrue(BoatItemAccessor.class.isAssignableFrom(BoatItem.class));
        assertTrue(EntityAccessor.class.isAssignableFrom(Entity.class));
        // Both entity types must get the same renderer class.
        assertEquals(EnchantedBoatRenderer.class, EntityRenderers.create(EnchantableBoatEntities.ENCHANTED_BOAT.get()).getClass());
        assertEquals(EnchantedBoatRenderer.class, EntityRenderers.create(EnchantableBoatEntities.ENCHANTED_CHEST_BOAT.get()).getClass());
    }
}
