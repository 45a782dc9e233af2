/*
 * Lets the mod's boats with a floating level above 0 ride on lava by taking over Boat's floatBoat
 * from its start. It checks the fluid at the boat's block and at the block below, plus a sampled
 * area around the bounding box. On or near lava it places the boat 0.401 above the top of the
 * block below, damps horizontal and rotational motion and cancels the vanilla method. Inside lava
 * it pushes the boat upward. EnchantedBoatEntity and EnchantedChestBoatEntity get identical
 * handling in two blocks, and BoatAccessor supplies the rotation field.
 */
package net.mivitec.enchantebleboat.mixin;

import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Boat.class)
public abstract class BoatLavaFloatMixin extends Entity {

    public BoatLavaFloatMixin(EntityType<?> type, Level world) {
        super(type, world);
    }

    /**
     * Injected at HEAD. ci.cancel() stops the vanilla floatBoat once this method returns but does
     * not end this method, so later checks still run and the last velocity set wins.
     */
    @Inject(method = "floatBoat", at = @At("HEAD"), cancellable = true)
    public void onFloatBoat(CallbackInfo ci) {
        Boat boat = (Boat) (Object) this;
        // The level is read through EntityAccessor; lava counts as either of the two Fluids
        // constants, tested at boatPos and at the block below it.
        Level world = ((EntityAccessor)boat).getLevel();
        AABB boundingBox = boat.m_20191_();
        BlockPos boatPos = boat.m_20183_();
        BlockPos below = boatPos.m_7495_();

        if (boat instanceof EnchantedBoatEntity enchantedBoat && enchantedBoat.getFloatingLevel() > 0) {
            boolean isOnLava = world.m_6425_(below).m_192917_(Fluids.f_76195_) ||
                    world.m_6425_(below).m_192917_(Fluids.f_76194_);
            boolean isInLava = world.m_6425_(boatPos).m_192917_(Fluids.f_76195_) ||
                    world.m_6425_(boatPos).m_192917_(Fluids.f_76194_);
            if (isOnLava) {
                // The surface is always the top of the block below: with below at y 10 the boat is
                // placed at 11.401.
                double lavaSurfaceY = isOnLava ? below.m_123342_() + 1.0 : boatPos.m_123342_() + 1.0;
                double targetY = lavaSurfaceY + 0.401;
                // With a surmount level above 0 and f_19862_ set, the method returns before
                // cancelling, so vanilla floatBoat runs and no later check here is reached.
                if(enchantedBoat.getSurmountLevel() > 0 && enchantedBoat.f_19862_) {
                    return;
                }
                enchantedBoat.m_6034_(boat.m_20185_(), targetY, boat.m_20189_());
                Vec3 motion = boat.m_20184_();
                // Vertical speed is replaced, not added: 0 when m_20068_() holds, else -0.04F
                // widened to double. Horizontal speed keeps 80%, e.g. 0.2 becomes 0.16, and
                // deltaRotation keeps 90%, e.g. 5 becomes 4.5.
                double gravity = boat.m_20068_() ? 0.0 : -0.04F;
                double horizontalDamping = 0.8;
                double angularDamping = 0.9;
                boat.m_20334_(motion.f_82479_ * horizontalDamping, gravity, motion.f_82481_ * horizontalDamping);
                ((BoatAccessor) boat).setDeltaRotation(((BoatAccessor) boat).getDeltaRotation() * (float) angularDamping);
                ci.cancel();
            }
            // Also runs after the on-lava branch; when both match, the boat is placed and damped
            // twice, so 0.2 ends at 0.128. Lava found anywhere in the sampled area still uses the
            // block below for the height.
            if (isLavaNearby(world, boundingBox)) {
                double lavaSurfaceY = below.m_123342_() + 1.0;
                double targetY = lavaSurfaceY + 0.401;
                if(enchantedBoat.getSurmountLevel() > 0 && enchantedBoat.f_19862_) {
                    return;
                }
                enchantedBoat.m_6034_(boat.m_20185_(), targetY, boat.m_20189_());
                Vec3 motion = boat.m_20184_();
                double gravity = boat.m_20068_() ? 0.0 : -0.04F;
                double horizontalDamping = 0.8;
                double angularDamping = 0.9;
                boat.m_20334_(motion.f_82479_ * horizontalDamping, gravity, motion.f_82481_ * horizontalDamping);
                ((BoatAccessor) boat).setDeltaRotation(((BoatAccessor) boat).getDeltaRotation() * (float) angularDamping);
                ci.cancel();
            }
            // Inside lava the vertical speed is set to 0.75 and horizontal speed keeps 90%; as the
            // last branch it overrides the vertical speed set above.
            if(isInLava) {
                Vec3 motion = boat.m_20184_();
                double ascendSpeed = 0.75;
                double horizontalDamping = 0.9;
                boat.m_20334_(motion.f_82479_ * horizontalDamping, ascendSpeed, motion.f_82481_ * horizontalDamping);
                ci.cancel();
            }
        }
        // Same steps and constants as above for EnchantedChestBoatEntity; a change to one block
        // needs the same change in the other.
        if(boat instanceof EnchantedChestBoatEntity enchantedChestBoat && enchantedChestBoat.getFloatingLevel() > 0) {
            boolean isOnLava = world.m_6425_(below).m_192917_(Fluids.f_76195_) ||
                    world.m_6425_(below).m_192917_(Fluids.f_76194_);
            boolean isInLava = world.m_6425_(boatPos).m_192917_(Fluids.f_76195_) ||
                    world.m_6425_(boatPos).m_192917_(Fluids.f_76194_);
            if (isOnLava) {
                double lavaSurfaceY = isOnLava ? below.m_123342_() + 1.0 : boatPos.m_123342_() + 1.0;
                double targetY = lavaSurfaceY + 0.401;
                if(enchantedChestBoat.getSurmountLevel() > 0 && enchantedChestBoat.f_19862_) {
                    return;
                }
                enchantedChestBoat.m_6034_(boat.m_20185_(), targetY, boat.m_20189_());
                Vec3 motion = boat.m_20184_();
                double gravity = boat.m_20068_() ? 0.0 : -0.04F;
                double horizontalDamping = 0.8;
                double angularDamping = 0.9;
                boat.m_20334_(motion.f_82479_ * horizontalDamping, gravity, motion.f_82481_ * horizontalDamping);
                ((BoatAccessor) boat).setDeltaRotation(((BoatAccessor) boat).getDeltaRotation() * (float) angularDamping);
                ci.cancel();
            }
            if (isLavaNearby(world, boundingBox)) {
                double lavaSurfaceY = below.m_123342_() + 1.0;
                double targetY = lavaSurfaceY + 0.401;
                if(enchantedChestBoat.getSurmountLevel() > 0 && enchantedChestBoat.f_19862_) {
                    return;
                }
                enchantedChestBoat.m_6034_(boat.m_20185_(), targetY, boat.m_20189_());
                Vec3 motion = boat.m_20184_();
                double gravity = boat.m_20068_() ? 0.0 : -0.04F;
                double horizontalDamping = 0.8;
                double angularDamping = 0.9;
                boat.m_20334_(motion.f_82479_ * horizontalDamping, gravity, motion.f_82481_ * horizontalDamping);
                ((BoatAccessor) boat).setDeltaRotation(((BoatAccessor) boat).getDeltaRotation() * (float) angularDamping);
                ci.cancel();
            }
            if(isInLava) {
                Vec3 motion = boat.m_20184_();
                double ascendSpeed = 0.75;
                double horizontalDamping = 0.9;
                boat.m_20334_(motion.f_82479_ * horizontalDamping, ascendSpeed, motion.f_82481_ * horizontalDamping);
                ci.cancel();
            }
        }
    }
    /**
     * Added to Boat as its own member. Samples the bounding box grown by 0.5 on each side in 0.5
     * steps, flooring each point to a block, and stops at the first lava fluid. A span of 1.0 on
     * an axis gives five samples: min-0.5, min, min+0.5, min+1, min+1.5. One mutable position
     * serves every sample; with no lava it returns false.
     */
    @Unique
    private boolean isLavaNearby(Level world, AABB boundingBox) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (double x = boundingBox.f_82288_ - 0.5; x <= boundingBox.f_82291_ + 0.5; x += 0.5) {
            for (double y = boundingBox.f_82289_ - 0.5; y <= boundingBox.f_82292_ + 0.5; y += 0.5) {
                for (double z = boundingBox.f_82290_ - 0.5; z <= boundingBox.f_82293_ + 0.5; z += 0.5) {
                    pos.m_122178_(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
                    FluidState fluid = world.m_6425_(pos);
                    if (fluid.m_192917_(Fluids.f_76195_) || fluid.m_192917_(Fluids.f_76194_)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
