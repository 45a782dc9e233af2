/*
 * Tests an enchanted boat's life cycle. Main.use places a boat from an enchanted item, breaking
 * the boat with 100 damage leaves an item entity in the level, and saving to a CompoundTag and
 * loading into a new entity of the same type must give back every level and the chest's items.
 * Drops are read back by scanning the level's entities for ItemEntity.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mivitec.enchantebleboat.enchantment.EnchantableBoatEnchantments;
import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

class PlaceBreakSaveTest {
    /**
     * Holds one name=level entry per enchantment, parsed by TestWorld.item; its order matches the
     * getter list checked below.
     */
    private static final String[] ALL = {"swift_row=5", "ground_adaptation=3", "gliding=2", "high_capacity=1", "floating_on_lava=1", "climbing=2", "storm_rider=1", "curse_of_decay=1", "magick_boost=2"};

    private static List<ItemStack> drops(TestWorld world) {
        // Only ItemEntity instances count, taken in the level's entity order.
        return world.level.getEntities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    @Test
    void anEnchantedBoatItemPlacesAnEnchantedBoatFacingThePlayerWithEveryLevelAndIsUsedUp() {
        TestWorld world = new TestWorld("ground");
        // Turns the player to 30 so that m_146908_ of the placed boat can be compared with it.
        world.player.m_146922_(30.0F);
        ItemStack stack = TestWorld.item(false, ALL);
        EnchantedBoatEntity boat = (EnchantedBoatEntity) Main.use(world.level, world.player, stack);
        assertEquals(30.0F, boat.m_146908_());
        // Getter names differ from the enchantment names, so this list pairs each getter with its
        // entry in ALL by position.
        assertEquals(List.of(5, 3, 2, 1, 1, 2, 1, 1, 2), List.of(boat.getSwiftRowLevel(), boat.getGroundAdaptLevel(), boat.getGlidingLevel(), boat.getHighCapacityLevel(),
                boat.getFloatingLevel(), boat.getSurmountLevel(), boat.getStormLevel(), boat.getFloodLevel(), boat.getBoostLevel()));
        // Without f_35937_ set the stack is used up, while the next test sets it and the stack
        // keeps its one item.
        assertTrue(stack.isEmpty());
    }

    @Test
    void aChestBoatItemPlacesAnEnchantedChestBoatAndCreativeKeepsTheItem() {
        TestWorld world = new TestWorld("water");
        world.player.m_150110_().f_35937_ = true;
        ItemStack stack = TestWorld.item(true, "high_capacity=2", "swift_row=1");
        EnchantedChestBoatEntity boat = (EnchantedChestBoatEntity) Main.use(world.level, world.player, stack);
        assertEquals(2, boat.getHighCapacityLevel());
        assertEquals(1, boat.getSwiftRowLevel());
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void aUseThatHitsNoBlockPassesAndAnUnenchantedItemPlacesAPlainBoat() {
        TestWorld air = new TestWorld("air");
        ItemStack stack = TestWorld.item(false, "swift_row=1");
        // With an air floor the use hits nothing and returns null, and the stack keeps its one
        // item.
        assertNull(Main.use(air.level, air.player, stack));
        assertEquals(1, stack.m_41613_());
        TestWorld world = new TestWorld("ground");
        // An item with no enchantments places the game's Boat class, not the mod's entity.
        assertSame(Boat.class, world.place(false).getClass());
    }

    @Test
    void breakingDropsTheBoatItemWithItsEnchantments() {
        TestWorld world = new TestWorld("ground");
        // 100 damage makes the boat drop its item, which is the first ItemEntity in the level.
        world.place(false, "swift_row=2", "magick_boost=1").hurt(new DamageSource(), 100.0F);
        ItemStack drop = drops(world).get(0);
        assertSame(Items.OAK_BOAT, drop.m_41720_());
        // The drop must carry exactly these two enchantments at their levels and nothing else.
        assertEquals(Map.of(EnchantableBoatEnchantments.SWIFT_ROW.get(), 2, EnchantableBoatEnchantments.MAGICK_BOOST.get(), 1), EnchantmentHelper.m_44831_(drop));
    }

    @Test
    void aBrokenChestBoatDropsTheChestBoatItemAndAnUnenchantedOneDropsAPlainItem() {
        TestWorld world = new TestWorld("ground");
        world.place(true, "high_capacity=1").hurt(new DamageSource(), 100.0F);
        // An entity created straight from the type has no levels, so it drops a plain boat item;
        // the indexes below expect the drops in the order the boats broke.
        EnchantableBoatEntities.ENCHANTED_BOAT.get().create(world.level).hurt(new DamageSource(), 100.0F);
        List<ItemStack> drops = drops(world);
        assertSame(Items.OAK_CHEST_BOAT, drops.get(0).m_41720_());
        assertEquals(Map.of(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), 1), EnchantmentHelper.m_44831_(drops.get(0)));
        assertSame(Items.OAK_BOAT, drops.get(1).m_41720_());
        assertTrue(EnchantmentHelper.m_44831_(drops.get(1)).isEmpty());
    }

    @Test
    void everyLevelAndTheChestsItemsSurviveASaveAndALoad() {
        TestWorld world = new TestWorld("ground");
        for (boolean chest : new boolean[] {false, true}) {
            // Both boats get every level, and the chest boat also gets stacks in slots 0 and 35,
            // which needs the 36 slots of high_capacity 1.
            Boat boat = world.place(chest, ALL);
            if (boat instanceof EnchantedChestBoatEntity chestBoat) {
                chestBoat.m_213659_().set(0, new ItemStack(Items.DIAMOND, 3));
                chestBoat.m_213659_().set(35, new ItemStack(Items.DIAMOND, 7));
            }
            // The copy is a fresh entity of the same type loaded from saveWithoutId, so a level
            // that is not written to the tag would be missing from it.
            Entity loaded = boat.getType().create(world.level);
            loaded.load(boat.saveWithoutId(new CompoundTag()));
            ItemStack asItem = loaded instanceof EnchantedChestBoatEntity chestBoat ? chestBoat.getAsItemStack() : ((EnchantedBoatEntity) loaded).getAsItemStack();
            // Levels are compared through the item each boat would drop, against a newly built
            // item with the same entries.
            assertEquals(EnchantmentHelper.m_44831_(TestWorld.item(chest, ALL)), EnchantmentHelper.m_44831_(asItem));
            if (loaded instanceof EnchantedChestBoatEntity chestBoat) {
                assertEquals("3 minecraft:diamond", chestBoat.m_213659_().get(0).toString());
                assertEquals("7 minecraft:diamond", chestBoat.m_213659_().get(35).toString());
            }
        }
    }
}
