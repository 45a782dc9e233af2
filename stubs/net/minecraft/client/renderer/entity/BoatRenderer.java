// Stands in for Minecraft's BoatRenderer: the boat model with its wood's texture, drawn with the water mask.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.ListModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final boolean chestBoat;
    /**
     * One BoatModel serves every wood type and chest boats here, where Minecraft keeps a model per
     * type and uses ChestBoatModel for chest boats.
     */
    private final BoatModel model = new BoatModel();

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.chestBoat = chestBoat;
    }

    public Pair<ResourceLocation, ListModel<Boat>> getModelWithLocation(Boat boat) {
        String folder = this.chestBoat ? "chest_boat/" : "boat/";
        return Pair.of(new ResourceLocation("minecraft", "textures/entity/" + folder + boat.getVariant().getName() + ".png"), this.model);
    }

    @Override
    public void m_7392_(Boat boat, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Draws with no pose push, yaw turn, hurt wobble, flip or setupAnim, and no name tag, all
        // of which Minecraft's BoatRenderer applies.
        Pair<ResourceLocation, ListModel<Boat>> pair = this.getModelWithLocation(boat);
        pair.getSecond().m_7695_(poseStack, buffer.m_6299_(pair.getSecond().m_103119_(pair.getFirst())), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        if (!boat.m_5842_()) {
            this.model.m_102282_().m_104301_(poseStack, buffer.m_6299_(RenderType.m_110478_()), packedLight, OverlayTexture.f_118083_);
        }
    }
}
