// Stands in for Minecraft's ItemStack: an item, a count and the enchantments on it.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static ItemStack of(CompoundTag tag) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(parse(tag.getString("id"))), tag.m_128451_("Count"));
        // The stub reads enchantments as a compound of id to level at the top of the tag.
        // Minecraft keeps them as a list of id and lvl entries inside the stack's own tag
        // compound.
        CompoundTag enchantments = tag.m_128469_("Enchantments");
        for (String key : enchantments.getAllKeys()) {
            stack.enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(parse(key)), enchantments.m_128451_(key));
        }
        return stack;
    }

    private static ResourceLocation parse(String id) {
        return new ResourceLocation(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", ForgeRegistries.ITEMS.getKey(this.item).toString());
        tag.m_128405_("Count", this.count);
        CompoundTag enchantmentsTag = new CompoundTag();
        this.enchantments.forEach((enchantment, level) -> enchantmentsTag.m_128405_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString(), level));
        tag.m_128365_("Enchantments", enchantmentsTag);
        return tag;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return this.enchantments;
    }

    public boolean isEmpty() {
        // An air item with a positive count counts as not empty here; Minecraft treats air as
        // empty.
        return this.item == null || this.count <= 0;
    }

    public Item m_41720_() {
        return this.item;
    }

    public int m_41613_() {
        return this.count;
    }

    public void m_41774_(int amount) {
        this.count -= amount;
    }

    public boolean m_41793_() {
        return !this.enchantments.isEmpty();
    }

    public boolean isEnchantable() {
        return this.item.m_8120_(this);
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return tag.contains(this.item);
    }

    @Override
    public String toString() {
        return this.isEmpty() ? "empty" : this.count + " " + ForgeRegistries.ITEMS.getKey(this.item);
    }
}
