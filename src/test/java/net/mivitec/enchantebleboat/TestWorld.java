package net.mivitec.enchantebleboat;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

// A flat world of the start, with the mod loaded once for all tests as the host loads it.
final class TestWorld {
    static final Set<String> MODS;

    static {
        try {
            // Runs once per test JVM; every test class touches MODS first.
            MODS = ModLoader.loadMods(Dist.CLIENT);
        } catch (Exception e) {
            // After a failure every later use of TestWorld fails as well.
            throw new ExceptionInInitializerError(e);
        }
    }

    final Level level;
    final ServerPlayer player;

    TestWorld(String floor, int wall, int edge, boolean thunder) {
        this.level = Main.flatWorld(floor, wall, edge, thunder);
        this.player = Main.player(this.level, 0, false);
    }

    TestWorld(String floor) {
        this(floor, 0, 0, false);
    }

    static ItemStack item(boolean chest, String... levels) {
        Map<String, Integer> map = new HashMap<>();
        for (String level : levels) {
            // Each level is "name=level"; without "=" this throws, a non-number throws, and a
            // repeated name keeps the last level.
            map.put(level.split("=")[0], Integer.parseInt(level.split("=")[1]));
        }
        // A HashMap, so the order of the given levels is not kept.
        return Main.enchanted(chest ? Items.OAK_CHEST_BOAT : Items.OAK_BOAT, "enchantableboat", map);
    }

    Boat place(boolean chest, String... levels) {
        // Null when the use hits no block, as over an air floor.
        return Main.use(this.level, this.player, item(chest, levels));
    }

    // Places the boat, mounts it and lets it come to rest.
    Boat ridden(boolean chest, String... levels) {
        Boat boat = this.place(chest, levels);
        this.player.startRiding(boat);
        // Forty ticks without input so the boat settles before a measured tick.
        this.tick(boat, 40, false, false);
        return boat;
    }

    // Backing up paddles only while turning, as in the game: backward holds left too.
    Vec3 tick(Boat boat, int ticks, boolean forward, boolean backward) {
        for (int i = 0; i < ticks; i++) {
            boat.setInput(backward, false, forward, backward);
            this.level.tick();
        }
        // The motion after the last tick.
        return boat.m_20184_();
    }

    // How much faster one forward (or backward) tick from rest makes an enchanted boat than a plain one on the same floor.
    static double gain(String floor, boolean thunder, boolean chest, boolean forward, String... levels) {
        TestWorld plainWorld = new TestWorld(floor, 0, 0, thunder);
        // Separate worlds so the two boats never meet; forward false rows backward instead.
        Vec3 plain = plainWorld.tick(plainWorld.ridden(chest), 1, forward, !forward);
        TestWorld enchantedWorld = new TestWorld(floor, 0, 0, thunder);
        Vec3 enchanted = enchantedWorld.tick(enchantedWorld.ridden(chest, levels), 1, forward, !forward);
        // Horizontal only, and negative when the enchanted boat is slower.
        return enchanted.horizontalDistance() - plain.horizontalDistance();
    }
}
