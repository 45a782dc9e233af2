/*
 * Registers two boat entity types under the "enchantableboat" namespace through a Forge
 * DeferredRegister. Each type is built by a supplier from its class's (EntityType, Level)
 * constructor, in MobCategory.MISC, with the same two float arguments. The id string is passed
 * both to register and to m_20712_, so the two copies must stay equal.
 */
package net.mivitec.enchantebleboat.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnchantableBoatEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "enchantableboat");

    public static final RegistryObject<EntityType<EnchantedBoatEntity>> ENCHANTED_BOAT =
        ENTITY_TYPES.register("enchanted_boat", () -> EntityType.Builder.<EnchantedBoatEntity>m_20704_(EnchantedBoatEntity::new, MobCategory.MISC)
            .m_20699_(1.375F, 0.5625F)
            .m_20712_("enchanted_boat"));

    public static final RegistryObject<EntityType<EnchantedChestBoatEntity>> ENCHANTED_CHEST_BOAT =
        ENTITY_TYPES.register("enchanted_chest_boat", () -> EntityType.Builder.<EnchantedChestBoatEntity>m_20704_(EnchantedChestBoatEntity::new, MobCategory.MISC)
            .m_20699_(1.375F, 0.5625F)
            .m_20712_("enchanted_chest_boat"));

    /**
     * The suppliers above run only once this hooks ENTITY_TYPES to the event bus that fires
     * registry events; until then ENCHANTED_BOAT.get() has no type to return.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
