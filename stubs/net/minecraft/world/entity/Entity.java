// Stands in for Minecraft's Entity: position, motion, box, synched data, riding, and moving that stops at solid blocks.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final double EPSILON = 1.0E-6;
    private final EntityType<?> type;
    private Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public boolean f_19862_;
    private boolean onGround;
    private boolean removed;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Only the subclass's values are defined here, while Minecraft's Entity first defines its
        // own shared flags, air supply and more.
        this.m_8097_();
    }

    protected void m_8097_() {
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    /**
     * Only the subclass's data is saved, while Minecraft also writes position, motion, rotation
     * and UUID first.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        this.m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        this.m_7378_(tag);
    }

    public void tick() {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public Level m_9236_() {
        return this.level;
    }

    public double m_20185_() {
        return this.x;
    }

    public double m_20186_() {
        return this.y;
    }

    public double m_20189_() {
        return this.z;
    }

    public double getEyeY() {
        return this.y + this.type.getHeight() * 0.85;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB m_20191_() {
        double half = this.type.getWidth() / 2.0;
        return new AABB(this.x - half, this.y, this.z - half, this.x + half, this.y + this.type.getHeight(), this.z + half);
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(this.x, this.y, this.z);
    }

    public Vec3 m_20184_() {
        return this.deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        this.m_20256_(new Vec3(x, y, z));
    }

    public float m_146908_() {
        return this.yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    // No entity of the stand-in is without gravity.
    public boolean m_20068_() {
        return false;
    }

    public boolean m_20096_() {
        return this.onGround;
    }

    public boolean m_20069_() {
        // This tests only the fluid in the feet block, while Minecraft checks for water touching
        // the box and refreshes that each tick.
        return this.level.m_6425_(this.m_20183_()).m_192917_(Fluids.WATER);
    }

    public boolean m_5842_() {
        return this.level.m_6425_(BlockPos.containing(this.x, this.getEyeY(), this.z)).m_192917_(Fluids.WATER);
    }

    public Entity m_20202_() {
        return this.vehicle;
    }

    public boolean startRiding(Entity vehicle) {
        this.vehicle = vehicle;
        return vehicle.passengers.add(this);
    }

    public LivingEntity m_6688_() {
        return !this.passengers.isEmpty() && this.passengers.get(0) instanceof LivingEntity living ? living : null;
    }

    /**
     * There is no empty-stack check here, while Minecraft returns null for an empty stack instead
     * of spawning an item.
     */
    public ItemEntity m_19983_(ItemStack stack) {
        ItemEntity itemEntity = new ItemEntity(this.level, this.x, this.y, this.z, stack);
        this.level.m_7967_(itemEntity);
        return itemEntity;
    }

    public Component m_5446_() {
        return Component.m_237115_(this.type.getDescriptionId());
    }

    public void m_216990_(SoundEvent sound) {
        this.level.playedSounds.add(sound);
    }

    public boolean isRemoved() {
        return this.removed;
    }

    public void discard() {
        // This only sets the flag, while Minecraft's discard also takes the entity out of the
        // level.
        this.removed = true;
    }

    public void move(Vec3 delta) {
        AABB box = this.m_20191_();
        // The axes always go y, x, z, with no step-up and each solid block treated as a full cube,
        // while Minecraft moves along the larger horizontal axis first and uses collision shapes.
        double dy = this.collide(box, 1, delta.f_82480_);
        box = box.move(0, dy, 0);
        double dx = this.collide(box, 0, delta.f_82479_);
        box = box.move(dx, 0, 0);
        double dz = this.collide(box, 2, delta.f_82481_);
        this.f_19862_ = dx != delta.f_82479_ || dz != delta.f_82481_;
        this.onGround = delta.f_82480_ < 0 && dy != delta.f_82480_;
        this.m_6034_(this.x + dx, this.y + dy, this.z + dz);
        this.deltaMovement = new Vec3(dx != delta.f_82479_ ? 0 : dx, dy != delta.f_82480_ ? 0 : dy, dz != delta.f_82481_ ? 0 : dz);
    }

    // How far the box can go along one axis before a solid block ahead of it stops it.
    private double collide(AABB box, int axis, double distance) {
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_};
        double[] max = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] low = min.clone();
        double[] high = max.clone();
        low[axis] += Math.min(distance, 0);
        high[axis] += Math.max(distance, 0);
        for (int bx = Mth.m_14107_(low[0]); bx <= Mth.m_14107_(high[0] - EPSILON); bx++) {
            for (int by = Mth.m_14107_(low[1]); by <= Mth.m_14107_(high[1] - EPSILON); by++) {
                for (int bz = Mth.m_14107_(low[2]); bz <= Mth.m_14107_(high[2] - EPSILON); bz++) {
                    if (!this.level.m_8055_(new BlockPos(bx, by, bz)).getBlock().isSolid()) {
                        continue;
                    }
                    double[] block = {bx, by, bz};
                    boolean across = true;
                    for (int other = 0; other < 3; other++) {
                        across &= other == axis || (min[other] < block[other] + 1 - EPSILON && max[other] > block[other] + EPSILON);
                    }
                    if (across && distance > 0 && block[axis] >= max[axis] - EPSILON) {
                        distance = Math.max(0, Math.min(distance, block[axis] - max[axis]));
                    } else if (across && distance < 0 && block[axis] + 1 <= min[axis] + EPSILON) {
                        distance = Math.min(0, Math.max(distance, block[axis] + 1 - min[axis]));
                    }
                }
            }
        }
        return distance;
    }
}
