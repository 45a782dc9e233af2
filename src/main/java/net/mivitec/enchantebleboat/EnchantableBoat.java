/*
 * Forge mod entry point. The constructor hands the mod event bus to the enchantment and entity
 * register methods and subscribes this instance, so common setup queues network registration and
 * data gathering adds the language and loot modifier providers.
 */
package net.mivitec.enchantebleboat;

import net.mivitec.enchantebleboat.datagen.client.ENUSLanguageProvider;
import net.mivitec.enchantebleboat.datagen.client.JAJPLanguageProvider;
import net.mivitec.enchantebleboat.datagen.server.EnchantableBoatGlobalLootModifierProvider;
import net.mivitec.enchantebleboat.enchantment.EnchantableBoatEnchantments;
import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.mivitec.enchantebleboat.sever.ModNetwork;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("enchantableboat")
public class EnchantableBoat {

    public EnchantableBoat() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        EnchantableBoatEnchantments.register(modEventBus);
        EnchantableBoatEntities.register(modEventBus);
        // Without this, neither handler below receives mod-bus events.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread once parallel mod setup has
        // finished, because this handler itself may run concurrently.
        event.enqueueWork(ModNetwork::register);
    }

    @SubscribeEvent
    public void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // Each provider runs only when its side is requested: the language files for client data
        // and the loot modifier for server data.
        generator.addProvider(event.includeClient(), new ENUSLanguageProvider(generator.getPackOutput()));
        generator.addProvider(event.includeClient(), new JAJPLanguageProvider(generator.getPackOutput()));
        generator.addProvider(event.includeServer(), new EnchantableBoatGlobalLootModifierProvider(generator.getPackOutput()));
    }
}
