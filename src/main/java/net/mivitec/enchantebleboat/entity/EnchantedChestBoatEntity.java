/*
 * A chest boat entity that keeps nine enchantment levels and a boost flag in entity data fields,
 * and uses one of those levels to size its storage. The high capacity level feeds the slot count,
 * the lazily resized item list and the chest menu, so all three grow from three to six rows
 * together. Save and load write each level and the items to a tag. Load must set the capacity
 * level before it reads the items. Destroying the boat, or asking for it as an item, turns every
 * nonzero level back into enchantments on an item stack.
 */
package net.mivitec.enchantebleboat.entity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.mivitec.enchantebleboat.enchantment.EnchantableBoatEnchantments;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class EnchantedChestBoatEntity extends ChestBoat {
    /**
     * Each accessor is registered against this class and starts at 0 in m_8097_, so an unenchanted
     * boat reads every level as 0.
     */
    private static final EntityDataAccessor<Integer> SWIFT_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GROUND_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> GLIDING_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> HIGH_CAPACITY_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Starts at 27 empty stacks, the size m_6643_ gives at capacity level 0; m_213659_ replaces it
     * whenever that size changes.
     */
    private NonNullList<ItemStack> customItemStacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

    private static final EntityDataAccessor<Integer> FLOATING_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> SURMOUNT_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> STORM_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> FLOOD_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> BOOST_LEVEL = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Only the flag's setter and getter touch it; save and load do not write it, so a reloaded
     * boat starts with the default false.
     */
    private static final EntityDataAccessor<Boolean> BOOST_FLAG = SynchedEntityData.m_135353_(EnchantedChestBoatEntity.class, EntityDataSerializers.f_135035_);

    public EnchantedChestBoatEntity(EntityType<? extends ChestBoat> type, Level level) {
        super(type, level);
    }

    /**
     * Builds the entity with the registered chest boat type, then passes the coordinates to
     * m_6034_.
     */
    public EnchantedChestBoatEntity(Level level, double x, double y, double z) {
        this(EnchantableBoatEntities.ENCHANTED_CHEST_BOAT.get(), level);
        this.m_6034_(x, y, z);
    }

    /**
     * Adds one row of nine slots per capacity level to the base 27 and caps the total at 54. For
     * example, level 2 gives 27 + 18 = 45, and level 4 would give 63 but returns 54.
     */
    @Override
    public int m_6643_() {
        int baseSize = 27;
        int highCapacityLevel = this.getHighCapacityLevel();
        int size = baseSize + (highCapacityLevel * 9);
        return Math.min(size, 54);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.enchanted_chest_boat");
    }

    /**
     * Opens a chest menu whose row count follows the same rule as m_6643_, so rows times nine
     * equals the slot count.
     */
    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) {
        int highCapacityLevel = this.getHighCapacityLevel();
        // For example, level 1 gives 4 rows and 36 slots, while level 5 gives 8, clamped to 6
        // rows.
        int rows = 3 + highCapacityLevel;
        rows = Math.min(rows, 6);

        ChestMenu menu;
        switch (rows) {
            case 4:
                menu = new ChestMenu(MenuType.f_39960_, containerId, playerInventory, this, 4);
                break;
            case 5:
                menu = new ChestMenu(MenuType.f_39961_, containerId, playerInventory, this, 5);
                break;
            case 6:
                menu = new ChestMenu(MenuType.f_39962_, containerId, playerInventory, this, 6);
                break;
            // Covers 3 rows and any count below that, such as a negative level, falling back to
            // the three-row menu.
            default:
                menu = new ChestMenu(MenuType.f_39959_, containerId, playerInventory, this, 3);
                break;
        }
        return menu;
    }


    /**
     * Returns the item list after making sure its length matches the current m_6643_ value, so a
     * changed capacity level takes effect on the next call.
     */
    @Override
    public NonNullList<ItemStack> m_213659_() {
        int size = this.m_6643_();
        if (this.customItemStacks.size() != size) {
            NonNullList<ItemStack> newStacks = NonNullList.m_122780_(size, ItemStack.f_41583_);
            // Copies the overlapping prefix. Growing from 27 to 45 keeps all 27 stacks and adds 18
            // empty slots. Shrinking from 45 to 27 keeps the first 27, and stacks in slots 27 to
            // 44 are not carried into the new list.
            for (int i = 0; i < Math.min(this.customItemStacks.size(), newStacks.size()); i++) {
                newStacks.set(i, this.customItemStacks.get(i));
            }
            // A fresh list replaces the field, so a list obtained before the resize is no longer
            // the one this entity uses.
            this.customItemStacks = newStacks;
        }
        return this.customItemStacks;
    }

    /**
     * The parent's entries are defined first, then every level here starts at 0 and the flag at
     * false.
     */
    @Override
    protected void m_8097_() {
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

    public void setBoostFlag(boolean flag) { this.f_19804_.m_135381_(BOOST_FLAG, flag); }

    public boolean isBoostFlag() { return this.f_19804_.m_135370_(BOOST_FLAG); }

    public int getHighCapacityLevel() { return this.f_19804_.m_135370_(HIGH_CAPACITY_LEVEL); }

    public void setHighCapacityLevel(int level) { this.f_19804_.m_135381_(HIGH_CAPACITY_LEVEL, level); }

    public void setSwiftRowLevel(int level) { this.f_19804_.m_135381_(SWIFT_LEVEL, level); }

    public int getSwiftRowLevel() { return this.f_19804_.m_135370_(SWIFT_LEVEL); }

    public void setGroundAdaptLevel(int level) { this.f_19804_.m_135381_(GROUND_LEVEL, level); }

    public int getGroundAdaptLevel() { return this.f_19804_.m_135370_(GROUND_LEVEL); }

    public void setGlidingLevel(int level) { this.f_19804_.m_135381_(GLIDING_LEVEL, level); }

    public int getGlidingLevel() { return this.f_19804_.m_135370_(GLIDING_LEVEL); }

    public void setFloatingLevel(int level) { this.f_19804_.m_135381_(FLOATING_LEVEL, level); }

    public int getFloatingLevel() { return this.f_19804_.m_135370_(FLOATING_LEVEL); }

    public void setSurmountLevel(int level) { this.f_19804_.m_135381_(SURMOUNT_LEVEL, level); }

    public int getSurmountLevel() { return this.f_19804_.m_135370_(SURMOUNT_LEVEL); }

    public void setStormLevel(int level) { this.f_19804_.m_135381_(STORM_LEVEL, level); }

    public int getStormLevel() { return this.f_19804_.m_135370_(STORM_LEVEL); }

    public void setFloodLevel(int level) { this.f_19804_.m_135381_(FLOOD_LEVEL, level); }

    public int getFloodLevel() { return this.f_19804_.m_135370_(FLOOD_LEVEL); }

    public void setBoostLevel(int level) { this.f_19804_.m_135381_(BOOST_LEVEL, level); }

    public int getBoostLevel() { return this.f_19804_.m_135370_(BOOST_LEVEL); }

    /**
     * Builds the boat's item from m_38369_() and adds only the levels above zero as enchantments,
     * so a plain boat yields an item with an empty enchantment map applied.
     */
    public ItemStack getAsItemStack() {
        ItemStack stack = new ItemStack(this.m_38369_());
        Map<Enchantment, Integer> enchantments = new HashMap<>();
        if (getSwiftRowLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.SWIFT_ROW.get(), getSwiftRowLevel());
        if (getGroundAdaptLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.GROUND_ADAPTATION.get(), getGroundAdaptLevel());
        if (getGlidingLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.GLIDING.get(), getGlidingLevel());
        if (getHighCapacityLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), getHighCapacityLevel());
        if (getFloatingLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.FLOATING_ON_LAVA.get(), getFloatingLevel());
        if (getSurmountLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.SURMOUNT.get(), getSurmountLevel());
        if (getStormLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.STORM_RIDER.get(), getStormLevel());
        if (getFloodLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.FLOOD.get(), getFloodLevel());
        if (getBoostLevel() > 0)
            enchantments.put(EnchantableBoatEnchantments.MAGICK_BOOST.get(), getBoostLevel());
        // The map keys are the registered enchantment objects, and each value is the level read
        // from entity data.
        EnchantmentHelper.m_44865_(enchantments, stack);
        return stack;
    }

    /**
     * Drops the boat item with the same enchantments that getAsItemStack builds; the two
     * enchantment lists must be kept in step when a level is added.
     */
    @Override
    public void m_213560_(DamageSource damageSource) {
        ItemStack dropStack = new ItemStack(this.m_38369_());
        // The enchantment map is built and applied only when at least one level is positive.
        // Otherwise the drop is the bare item.
        if (getSwiftRowLevel() > 0 || getGroundAdaptLevel() > 0 || getGlidingLevel() > 0 ||
                getHighCapacityLevel() > 0 || getFloatingLevel() > 0 || getSurmountLevel() > 0 ||
                getStormLevel() > 0 || getFloodLevel() > 0 || getBoostLevel() > 0) {
            Map<Enchantment, Integer> enchantments = new HashMap<>();
            if (getSwiftRowLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.SWIFT_ROW.get(), getSwiftRowLevel());
            if (getGroundAdaptLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.GROUND_ADAPTATION.get(), getGroundAdaptLevel());
            if (getGlidingLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.GLIDING.get(), getGlidingLevel());
            if (getHighCapacityLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), getHighCapacityLevel());
            if (getFloatingLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.FLOATING_ON_LAVA.get(), getFloatingLevel());
            if (getSurmountLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.SURMOUNT.get(), getSurmountLevel());
            if (getStormLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.STORM_RIDER.get(), getStormLevel());
            if (getFloodLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.FLOOD.get(), getFloodLevel());
            if (getBoostLevel() > 0)
                enchantments.put(EnchantableBoatEnchantments.MAGICK_BOOST.get(), getBoostLevel());
            EnchantmentHelper.m_44865_(enchantments, dropStack);
        }
        // The stack, enchanted or not, is handed to m_19983_ as the single drop from this method.
        this.m_19983_(dropStack);
    }

    /**
     * Writes each level under its own key after the parent's data; the capacity level is stored as
     * CapacityLevel, and load reads the same key.
     */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SwiftRowLevel", this.getSwiftRowLevel());
        tag.m_128405_("GroundAdaptLevel", this.getGroundAdaptLevel());
        tag.m_128405_("GlidingLevel", this.getGlidingLevel());
        tag.m_128405_("CapacityLevel", this.getHighCapacityLevel());

        // The list comes through m_213659_, so it is resized to the current capacity before being
        // written, and every slot up to 54 is included.
        tag.m_128365_("Items", ContainerHelper.m_18973_(new CompoundTag(), this.m_213659_()));

        tag.m_128405_("FloatingLevel", this.getFloatingLevel());
        tag.m_128405_("SurmountLevel", this.getSurmountLevel());
        tag.m_128405_("StormLevel", this.getStormLevel());
        tag.m_128405_("FloodLevel", this.getFloodLevel());
        tag.m_128405_("BoostLevel", this.getBoostLevel());
    }

    /**
     * Restores the levels with the same keys that save writes.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.setSwiftRowLevel(tag.m_128451_("SwiftRowLevel"));
        this.setGroundAdaptLevel(tag.m_128451_("GroundAdaptLevel"));
        this.setGlidingLevel(tag.m_128451_("GlidingLevel"));
        // Must run before the items are read: the list is then sized for the saved capacity, so
        // stacks in slots 27 and above have room to load.
        this.setHighCapacityLevel(tag.m_128451_("CapacityLevel"));

        // Clearing empties the resized list first, so slots with no saved entry end up empty
        // rather than keeping earlier stacks.
        this.m_213659_().clear();
        ContainerHelper.m_18980_(tag.m_128469_("Items"), this.m_213659_());

        // These levels do not affect the slot count, so their place after the item load does not
        // matter.
        this.setFloatingLevel(tag.m_128451_("FloatingLevel"));
        this.setSurmountLevel(tag.m_128451_("SurmountLevel"));
        this.setStormLevel(tag.m_128451_("StormLevel"));
        this.setFloodLevel(tag.m_128451_("FloodLevel"));
        this.setBoostLevel(tag.m_128451_("BoostLevel"));
    }
}
