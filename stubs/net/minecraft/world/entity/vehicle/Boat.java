// Stands in for Minecraft's Boat: status from the blocks, paddling, floating, steering and moving each tick.
package net.minecraft.world.entity.vehicle;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Boat extends Entity {
    private float f_38260_;
    private double f_38277_;
    private boolean inputLeft;
    private boolean inputRight;
    private boolean inputUp;
    private boolean inputDown;
    private float deltaRotation;
    private final boolean[] paddleState = new boolean[2];
    private Status status = Status.IN_AIR;
    private float landFriction;
    private int hurtTime;
    private int hurtDir = 1;
    private float damage;
    private Type type = Type.OAK;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        if (this.hurtTime > 0) {
            this.hurtTime--;
        }
        if (this.damage > 0) {
            this.damage--;
        }
        this.status = this.getStatus();
        boolean ridden = this.m_6688_() instanceof Player;
        this.paddleState[0] = ridden && (this.inputRight && !this.inputLeft || this.inputUp);
        this.paddleState[1] = ridden && (this.inputLeft && !this.inputRight || this.inputUp);
        this.floatBoat();
        if (ridden) {
            this.controlBoat();
        }
        this.move(this.m_20184_());
    }

    private Status getStatus() {
        if (this.m_5842_()) {
            return Status.UNDER_WATER;
        }
        if (this.m_20069_()) {
            this.f_38277_ = this.m_20183_().m_123342_() + 1.0;
            return Status.IN_WATER;
        }
        BlockState below = this.m_9236_().m_8055_(BlockPos.containing(this.m_20185_(), this.m_20186_() - 0.001, this.m_20189_()));
        if (below.getBlock().isSolid()) {
            this.landFriction = below.getBlock().getFriction();
            return Status.ON_LAND;
        }
        return Status.IN_AIR;
    }

    private void floatBoat() {
        double gravity = this.m_20068_() ? 0.0 : -0.04F;
        double buoyancy = 0.0;
        float friction = switch (this.status) {
            case IN_WATER -> 0.9F;
            case UNDER_WATER -> 0.45F;
            case ON_LAND -> this.landFriction;
            case IN_AIR -> 0.9F;
        };
        if (this.status == Status.IN_WATER) {
            buoyancy = (this.f_38277_ - this.m_20186_()) / this.getType().getHeight();
        } else if (this.status == Status.UNDER_WATER) {
            buoyancy = 0.01;
        }
        Vec3 motion = this.m_20184_();
        this.m_20334_(motion.f_82479_ * friction, motion.f_82480_ + gravity, motion.f_82481_ * friction);
        this.deltaRotation *= friction;
        if (buoyancy > 0.0) {
            motion = this.m_20184_();
            this.m_20334_(motion.f_82479_, (motion.f_82480_ + buoyancy * 0.0615) * 0.75, motion.f_82481_);
        }
    }

    private void controlBoat() {
        float force = 0.0F;
        if (this.inputLeft) {
            this.deltaRotation--;
        }
        if (this.inputRight) {
            this.deltaRotation++;
        }
        if (this.inputRight != this.inputLeft && !this.inputUp && !this.inputDown) {
            force += 0.005F;
        }
        this.m_146922_(this.m_146908_() + this.deltaRotation);
        if (this.inputUp) {
            force += 0.04F;
        }
        if (this.inputDown) {
            force -= 0.005F;
        }
        double angle = this.m_146908_() * (Math.PI / 180.0);
        this.m_20256_(this.m_20184_().m_82520_(Math.sin(-angle) * force, 0.0, Math.cos(angle) * force));
    }

    public void setInput(boolean left, boolean right, boolean up, boolean down) {
        this.inputLeft = left;
        this.inputRight = right;
        this.inputUp = up;
        this.inputDown = down;
    }

    public boolean m_38313_(int side) {
        return this.paddleState[side];
    }

    /**
     * This stub always takes the damage and returns true. Minecraft's boat returns false for a
     * source it is invulnerable to, changes nothing on the client, and removes itself at once
     * without a drop when hit by a player in creative mode.
     */
    public boolean hurt(DamageSource source, float amount) {
        this.hurtDir = -this.hurtDir;
        this.hurtTime = 10;
        this.damage += amount * 10.0F;
        if (this.damage > 40.0F) {
            this.m_213560_(source);
            this.discard();
        }
        return true;
    }

    protected void m_213560_(DamageSource source) {
        this.m_19983_(new ItemStack(this.m_38369_()));
    }

    public Item m_38369_() {
        return this.type.boatItem.get();
    }

    public void m_28464_(Type type) {
        this.type = type;
    }

    public Type getVariant() {
        return this.type;
    }

    public float m_38352_(float partialTick) {
        return this.f_38260_;
    }

    public float m_38384_() {
        return this.damage;
    }

    public int m_38385_() {
        return this.hurtTime;
    }

    public int m_38386_() {
        return this.hurtDir;
    }

    /**
     * Only four statuses here; Minecraft's boat also has UNDER_FLOWING_WATER, which pulls the boat
     * down slowly.
     */
    public enum Status {
        IN_WATER,
        UNDER_WATER,
        ON_LAND,
        IN_AIR
    }

    /**
     * Only oak here; Minecraft's boat types include the other woods and bamboo.
     */
    public enum Type {
        OAK("oak", () -> Items.OAK_BOAT, () -> Items.OAK_CHEST_BOAT);

        private final String name;
        private final Supplier<Item> boatItem;
        final Supplier<Item> chestBoatItem;

        Type(String name, Supplier<Item> boatItem, Supplier<Item> chestBoatItem) {
            this.name = name;
            this.boatItem = boatItem;
            this.chestBoatItem = chestBoatItem;
        }

        public String getName() {
            return this.name;
        }
    }
}
