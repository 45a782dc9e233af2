/*
 * Draws the mod's boats by repeating BoatRenderer's render steps in one overriding method and
 * adding two extra passes. The pose is turned for yaw, the hurt wobble and bubbleAngle. The model
 * and texture from getModelWithLocation are then drawn once. An item stack with enchantments, from
 * either entity class, causes a second draw of the same model into RenderType.m_110496_(). The
 * water patch is drawn only while the flood level is below 1.
 */
package net.mivitec.enchantebleboat.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.datafixers.util.Pair;
import com.mojang.math.Axis;

import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.model.WaterPatchModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.joml.Quaternionf;

/**
 * pChestBoat is passed straight to BoatRenderer; nothing in this class reads it, so one class
 * serves both boat kinds.
 */
public class EnchantedBoatRenderer extends BoatRenderer
{
    public EnchantedBoatRenderer(EntityRendererProvider.Context pContext, boolean pChestBoat)
    {
        super(pContext, pChestBoat);
    }

    @Override
    public void m_7392_(Boat pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight)
    {
        // Pairs with m_85849_ at the end; every transform and draw below happens between the two,
        // so the calls must stay matched.
        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.0F, 0.375F, 0.0F);
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - pEntityYaw));
        pPoseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        // Both timers are reduced by pPartialTicks, and damage is clamped at 0. E.g. m_38385_ = 5,
        // m_38384_ = 0.3 and partial 0.5 give hurtTime 4.5 and damage -0.2, which becomes 0, so
        // the wobble angle below is 0.
        float hurtTime = pEntity.m_38385_() - pPartialTicks;
        float damage = pEntity.m_38384_() - pPartialTicks;
        if (damage < 0.0F)
        {
            damage = 0.0F;
        }

        if (hurtTime > 0.0F)
        {
            // The wobble angle is Mth.m_14031_(hurtTime) * hurtTime * damage / 10 * m_38386_(),
            // applied only while hurtTime is positive.
            pPoseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14031_(hurtTime) * hurtTime * damage / 10.0F * pEntity.m_38386_()));
        }

        float bubbleAngle = pEntity.m_38352_(pPartialTicks);
        // Skipped when Mth.m_14033_(bubbleAngle, 0) holds; otherwise the angle is multiplied by
        // PI/180 for setAngleAxis about (1, 0, 1), e.g. 30 becomes about 0.5236.
        if (!Mth.m_14033_(bubbleAngle, 0.0F))
        {
            pPoseStack.m_252781_((new Quaternionf()).setAngleAxis(bubbleAngle * ((float)Math.PI / 180F), 1.0F, 0.0F, 1.0F));
        }

        // Texture and model come as one pair for this entity, and every pass below reuses the same
        // model.
        Pair<ResourceLocation, ListModel<Boat>> pair = getModelWithLocation(pEntity);
        ResourceLocation resourcelocation = pair.getFirst();
        ListModel<Boat> listmodel = pair.getSecond();
        // The model is set up once, with the fixed arguments 0, -0.1, 0, 0, before any draw, so
        // all passes share that state.
        listmodel.m_6973_(pEntity, pPartialTicks, 0.0F, -0.1F, 0.0F, 0.0F);
        VertexConsumer vertexconsumer = pBuffer.m_6299_(listmodel.m_103119_(resourcelocation));
        listmodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // When the entity's item stack has at least one enchantment, the already posed model is
        // drawn again into RenderType.m_110496_() with the same light, overlay and full colour.
        // Each entity class is checked on its own because each exposes its own getAsItemStack.
        if (pEntity instanceof EnchantedBoatEntity)
        {
            EnchantedBoatEntity enchantedBoat = (EnchantedBoatEntity) pEntity;
            if(EnchantmentHelper.m_44831_(enchantedBoat.getAsItemStack()).size() > 0)
            {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110496_());
                listmodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        if (pEntity instanceof EnchantedChestBoatEntity)
        {
            EnchantedChestBoatEntity enchantedChestBoat = (EnchantedChestBoatEntity) pEntity;
            if(EnchantmentHelper.m_44831_(enchantedChestBoat.getAsItemStack()).size() > 0)
            {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110496_());
                listmodel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        // The water patch goes into RenderType.m_110478_() only when the flood level is below 1,
        // m_5842_() is false and the model is a WaterPatchModel. Any flood level of 1 or more
        // skips it.
        if(pEntity instanceof EnchantedBoatEntity)
        {
            EnchantedBoatEntity enchantedBoat = (EnchantedBoatEntity) pEntity;
            if(enchantedBoat.getFloodLevel() < 1 && !pEntity.m_5842_())
            {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110478_());
                if(listmodel instanceof WaterPatchModel) {
                    ((WaterPatchModel)listmodel).m_102282_()
                            .m_104301_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_);
                }
            }
        }
        if(pEntity instanceof EnchantedChestBoatEntity)
        {
            EnchantedChestBoatEntity enchantedChestBoat = (EnchantedChestBoatEntity) pEntity;
            if(enchantedChestBoat.getFloodLevel() < 1 && !pEntity.m_5842_())
            {
                vertexconsumer = pBuffer.m_6299_(RenderType.m_110478_());
                if(listmodel instanceof WaterPatchModel) {
                    ((WaterPatchModel)listmodel).m_102282_()
                            .m_104301_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_);
                }
            }
        }
        pPoseStack.m_85849_();
    }
}
