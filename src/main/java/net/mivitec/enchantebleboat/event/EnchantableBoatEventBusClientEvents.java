/*
 * Client-only, mod-bus handlers that attach EnchantedBoatRenderer to the mod's two boat entity
 * types when renderers are registered. The plain boat gets chest flag false and the chest boat
 * true. The layer-definition and particle handlers are subscribed but register nothing.
 */
package net.mivitec.enchantebleboat.event;

import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.mivitec.enchantebleboat.entity.render.EnchantedBoatRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "enchantableboat", bus = Mod.EventBusSubscriber.Bus.MOD, value= Dist.CLIENT )
public class EnchantableBoatEventBusClientEvents {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event)
    {

    }

    @SubscribeEvent
    public static void registerRenderer(EntityRenderersEvent.RegisterRenderers event)
    {
        // The entity types are read with get() at registration time, so they must already be
        // resolvable when this event fires.
        event.registerEntityRenderer(EnchantableBoatEntities.ENCHANTED_BOAT.get(), (context) -> {
            return new EnchantedBoatRenderer(context, false);
        });
        event.registerEntityRenderer(EnchantableBoatEntities.ENCHANTED_CHEST_BOAT.get(), (context) -> {
            return new EnchantedBoatRenderer(context, true);
        });

    }

    @SubscribeEvent
    public static void registerParticleFactories(final RegisterParticleProvidersEvent event)
    {

    }

}
