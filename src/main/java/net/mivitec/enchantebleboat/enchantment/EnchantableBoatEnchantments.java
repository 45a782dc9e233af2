/*
 * Declares all of the mod's enchantments in one Forge DeferredRegister under the enchantableboat
 * namespace, together with the item category they share. Each RegistryObject holds only a
 * supplier. The enchantment objects are built after register has attached the DeferredRegister to
 * the mod event bus and Forge fires its registry event. Because the suppliers run that late, each
 * constructor already finds BOAT_CATEGORY set.
 */
package net.mivitec.enchantebleboat.enchantment;

import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnchantableBoatEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "enchantableboat");

    /**
     * The Forge-created category tests the Item, not the stack, and admits instances of BoatItem
     * and its subclasses. Every enchantment class here passes this category to its superclass
     * constructor.
     */
    public static final EnchantmentCategory BOAT_CATEGORY = EnchantmentCategory.create("modid:enchantableboat", item -> item instanceof BoatItem);

    /**
     * Rarity is the only argument given, so each enchantment gets an empty slot array.
     */
    public static final RegistryObject<Enchantment> SWIFT_ROW =
            ENCHANTMENTS.register("swift_row", () -> new SwiftRowEnchantment(Enchantment.Rarity.COMMON));

    public static final RegistryObject<Enchantment> GROUND_ADAPTATION =
            ENCHANTMENTS.register("ground_adaptation", () -> new GroundAdaptationEnchantment(Enchantment.Rarity.UNCOMMON));

    public static final RegistryObject<Enchantment> GLIDING =
            ENCHANTMENTS.register("gliding", () -> new GlidingEnchantment(Enchantment.Rarity.RARE));

    public static final RegistryObject<Enchantment> HIGH_CAPACITY =
            ENCHANTMENTS.register("high_capacity", () -> new HighCapacityEnchantment(Enchantment.Rarity.UNCOMMON));

    public static final RegistryObject<Enchantment> FLOATING_ON_LAVA =
            ENCHANTMENTS.register("floating_on_lava", () -> new FloatingOnLavaEnchantment(Enchantment.Rarity.VERY_RARE));

    /**
     * The registry path, not the field name, becomes the id and the translation key suffix. So
     * SURMOUNT is climbing and FLOOD below is curse_of_decay.
     */
    public static final RegistryObject<Enchantment> SURMOUNT =
            ENCHANTMENTS.register("climbing", () -> new SurmountEnchantment(Enchantment.Rarity.UNCOMMON));

    public static final RegistryObject<Enchantment> STORM_RIDER =
            ENCHANTMENTS.register("storm_rider", () -> new StormRiderEnchantment(Enchantment.Rarity.VERY_RARE));

    public static final RegistryObject<Enchantment> FLOOD =
            ENCHANTMENTS.register("curse_of_decay", () -> new FloodEnchantment(Enchantment.Rarity.RARE));

    public static final RegistryObject<Enchantment> MAGICK_BOOST =
            ENCHANTMENTS.register("magick_boost", () -> new MagickBoostEnchantment(Enchantment.Rarity.VERY_RARE));

    /**
     * Call this once with the mod event bus during mod construction. Until the registry event
     * fires, get() on these fields throws.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
