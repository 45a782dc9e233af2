/*
 * Extends Boat with nine enchantment levels and a boost flag, held in entity data that Minecraft
 * keeps synchronized with clients. m_8097_ gives all ten entries their starting values. The typed
 * getters and setters read and write those entries. m_7380_ and m_7378_ carry the nine levels to
 * and from a CompoundTag. getAsItemStack and m_213560_ turn the positive levels back into an
 * enchantment map applied to a fresh item stack. The path for a level is: a setter puts it into
 * the data store, then a getter feeds it into saves, item stacks and drops.
 */
package net.mivitec.enchantebleboat.entity;

import java.util.HashMap;
import java.util.Map;

import net.mivitec.enchantebleboat.enchantment.EnchantableBoatEnchantments;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class EnchantedBoatEntity extends Boat {
    /**
     * Each key is created against EnchantedBoatEntity.class, with a serializer matching its
     * Integer or Boolean type. The accessors below reach the stored values only through these ten
     * keys.
     */
    private static final EntityDataAccessor<Integer> SWIFT_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GROUND_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLIDING_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HIGH_CAPACITY_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FLOATING_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SURMOUNT_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> STORM_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FLOOD_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOOST_LEVEL = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> BOOST_FLAG = SynchedEntityData.m_135353_(EnchantedBoatEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Matches the factory shape that EnchantableBoatEntities passes as EnchantedBoatEntity::new
     * for ENCHANTED_BOAT.
     */
    public EnchantedBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level);
    }

    public EnchantedBoatEntity(Level level, double x, double y, double z) {
        // The type comes from ENCHANTED_BOAT.get(), so the deferred registry entry must already be
        // filled when this constructor runs; the coordinates then go to m_6034_.
        this(EnchantableBoatEntities.ENCHANTED_BOAT.get(), level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
        // Boat's own entries are defined by the super call first. Every accessor declared above
        // then gets its starting value, nine levels at 0 and the flag false, so a fresh boat
        // carries no enchantments.
        super.m_8097_();
        this.f_19804_.m_135372_(SWIFT_LEVEL, 0);
        this.f_19804_.m_135372_(GROUND_LEVEL, 0);
        this.f_19804_.m_135372_(GLIDING_LEVEL, 0);
        this.f_19804_.m_135372_(HIGH_CAPACITY_LEVEL, 0);
        this.f_19804_.m_135372_(FLOATING_LEVEL, 0);
        this.f_19804_.m_135372_(SURMOUNT_LEVEL, 0);
        this.f_19804_.m_135372_(STORM_LEVEL, 0);
        this.f_19804_.m_135372_(FLOOD_LEVEL, 0);
        this.f_19804_.m_135372_(BOOST_LEVEL, 0);
        this.f_19804_.m_135372_(BOOST_FLAG, false);
    }

    /**
     * The flag lives in the data store like the levels, but m_7380_ writes no key for it and
     * m_7378_ never sets it.
     */
    public void setBoostFlag(boolean boost) {this.f_19804_.m_135381_(BOOST_FLAG, boost);}
    public boolean isBoostFlag() {return this.f_19804_.m_135370_(BOOST_FLAG);}

    public int getHighCapacityLevel() {
        return this.f_19804_.m_135370_(HIGH_CAPACITY_LEVEL);
    }

    /**
     * No range check is made: any int is stored. Both getAsItemStack and m_213560_ skip a level of
     * 0 or below, so a stored -1 never reaches an item.
     */
    public void setHighCapacityLevel(int level) {
        this.f_19804_.m_135381_(HIGH_CAPACITY_LEVEL, level);
    }


    public void setSwiftRowLevel(int level) {
        this.f_19804_.m_135381_(SWIFT_LEVEL, level);
    }

    public int getSwiftRowLevel() {
        return this.f_19804_.m_135370_(SWIFT_LEVEL);
    }

    public void setGroundAdaptLevel(int level) {
        this.f_19804_.m_135381_(GROUND_LEVEL, level);
    }

    public int getGroundAdaptLevel() {
        return this.f_19804_.m_135370_(GROUND_LEVEL);
    }

    public void setGlidingLevel(int level) {
        this.f_19804_.m_135381_(GLIDING_LEVEL, level);
    }

    public int getGlidingLevel() {
        return this.f_19804_.m_135370_(GLIDING_LEVEL);
    }

    public void setFloatingLevel(int level) {
        this.f_19804_.m_135381_(FLOATING_LEVEL, level);
    }

    public int getFloatingLevel() {
        return this.f_19804_.m_135370_(FLOATING_LEVEL);
    }

    public void setSurmountLevel(int level) {
        this.f_19804_.m_135381_(SURMOUNT_LEVEL, level);
    }

    public int getSurmountLevel() {
        return this.f_19804_.m_135370_(SURMOUNT_LEVEL);
    }

    public void setStormLevel(int level) {
        this.f_19804_.m_135381_(STORM_LEVEL, level);
    }

    public int getStormLevel() {
        return this.f_19804_.m_135370_(STORM_LEVEL);
    }

    public void setFloodLevel(int level) {
        this.f_19804_.m_135381_(FLOOD_LEVEL, level);
    }

    public int getFloodLevel() {
        return this.f_19804_.m_135370_(FLOOD_LEVEL);
    }

    public void setBoostLevel(int level) {
        this.f_19804_.m_135381_(BOOST_LEVEL, level);
    }

    public int getBoostLevel() {
        return this.f_19804_.m_135370_(BOOST_LEVEL);
    }

    /**
     * Creates a stack from m_38369_() and copies every level above 0 into a map keyed by its
     * registered enchantment. The map and stack are then given to EnchantmentHelper.m_44865_.
     * Example: swift row 2 and flood 1, all others 0, give the map {SWIFT_ROW=2, FLOOD=1}. With
     * every level at 0 the map is empty but is still passed.
     */
    public ItemStack getAsItemStack() {
        ItemStack stack = new ItemStack(this.m_38369_());
        Map<Enchantment, Integer> enchantments = new HashMap<>();

        // Each RegistryObject .get() here needs EnchantableBoatEnchantments to be registered
        // already. The getter is called twice, once for the test and once for the value, and both
        // calls read the same stored entry.
        if (getSwiftRowLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.SWIFT_ROW.get(), getSwiftRowLevel());
        }
        if (getGroundAdaptLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.GROUND_ADAPTATION.get(), getGroundAdaptLevel());
        }
        if (getGlidingLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.GLIDING.get(), getGlidingLevel());
        }
        if (getHighCapacityLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), getHighCapacityLevel());
        }
        if (getFloatingLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.FLOATING_ON_LAVA.get(), getFloatingLevel());
        }
        if (getSurmountLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.SURMOUNT.get(), getSurmountLevel());
        }
        if (getStormLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.STORM_RIDER.get(), getStormLevel());
        }
        if (getFloodLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.FLOOD.get(), getFloodLevel());
        }
        if (getBoostLevel() > 0) {
            enchantments.put(EnchantableBoatEnchantments.MAGICK_BOOST.get(), getBoostLevel());
        }
        EnchantmentHelper.m_44865_(enchantments, stack);

        return stack;
    }

    /**
     * Builds the drop with the same level-to-enchantment mapping as getAsItemStack. Here m_44865_
     * is only reached when at least one level is positive, so a boat with no levels drops the
     * stack from m_38369_() untouched.
     */
    @Override
    protected void m_213560_(DamageSource damageSource) {
        ItemStack dropStack = new ItemStack(this.m_38369_());
        // The guard reads the same nine getters that fill the map. Example: storm at 3 and all
        // others 0 makes it true, and the map below ends up holding only STORM_RIDER=3.
        if (getSwiftRowLevel() > 0 || getGroundAdaptLevel() > 0 || getGlidingLevel() > 0 || getHighCapacityLevel() > 0 || getFloatingLevel() > 0 || getSurmountLevel() > 0 || getStormLevel() > 0 || getFloodLevel() > 0 || getBoostLevel() > 0) {
            Map<Enchantment, Integer> enchantments = new HashMap<>();
            if (getSwiftRowLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.SWIFT_ROW.get(), getSwiftRowLevel());
            }
            if (getGroundAdaptLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.GROUND_ADAPTATION.get(), getGroundAdaptLevel());
            }
            if (getGlidingLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.GLIDING.get(), getGlidingLevel());
            }
            if (getHighCapacityLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), getHighCapacityLevel());
            }
            if (getFloatingLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.FLOATING_ON_LAVA.get(), getFloatingLevel());
            }
            if (getSurmountLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.SURMOUNT.get(), getSurmountLevel());
            }
            if (getStormLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.STORM_RIDER.get(), getStormLevel());
            }
            if (getFloodLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.FLOOD.get(), getFloodLevel());
            }
            if (getBoostLevel() > 0) {
                enchantments.put(EnchantableBoatEnchantments.MAGICK_BOOST.get(), getBoostLevel());
            }
            EnchantmentHelper.m_44865_(enchantments, dropStack);
        }
        // The stack goes to m_19983_ whether or not enchantments were applied to it.
        this.m_19983_(dropStack);
    }

    /**
     * Writes each level under its own int key after super has written the Boat data into the same
     * tag. High capacity uses the key "CapacityLevel", not a name matching its getter. m_7378_
     * must read these exact strings for a saved level to come back.
     */
    @Override
    protected void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SwiftRowLevel", this.getSwiftRowLevel());
        compoundTag.m_128405_("GroundAdaptLevel", this.getGroundAdaptLevel());
        compoundTag.m_128405_("GlidingLevel", this.getGlidingLevel());
        compoundTag.m_128405_("CapacityLevel", this.getHighCapacityLevel());
        compoundTag.m_128405_("FloatingLevel", this.getFloatingLevel());
        compoundTag.m_128405_("SurmountLevel", this.getSurmountLevel());
        compoundTag.m_128405_("StormLevel", this.getStormLevel());
        compoundTag.m_128405_("FloodLevel", this.getFloodLevel());
        compoundTag.m_128405_("BoostLevel", this.getBoostLevel());
    }

    /**
     * Reads the nine keys written by m_7380_ and pushes each through its setter, so loaded levels
     * enter the synchronized data the same way as live changes. BOOST_FLAG has no key and keeps
     * whatever value it already holds.
     */
    @Override
    protected void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.setSwiftRowLevel(compoundTag.m_128451_("SwiftRowLevel"));
        this.setGroundAdaptLevel(compoundTag.m_128451_("GroundAdaptLevel"));
        this.setGlidingLevel(compoundTag.m_128451_("GlidingLevel"));
        this.setHighCapacityLevel(compoundTag.m_128451_("CapacityLevel"));
        this.setFloatingLevel(compoundTag.m_128451_("FloatingLevel"));
        this.setSurmountLevel(compoundTag.m_128451_("SurmountLevel"));
        this.setStormLevel(compoundTag.m_128451_("StormLevel"));
        this.setFloodLevel(compoundTag.m_128451_("FloodLevel"));
        this.setBoostLevel(compoundTag.m_128451_("BoostLevel"));
    }
}
