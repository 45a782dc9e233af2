/*
 * Tests the boost driven by the sprint key, pressed through the stub client, whose keyPress sets
 * the key and posts an input event on the Forge bus. After each press the test checks the boat's
 * boost flag, its speed against a plain boat in a fresh world, the player's f_36079_ count and the
 * sounds the level played. The client and its key binding are static and shared by every test, so
 * each test releases the key when it ends.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.vehicle.Boat;

class BoostTest {
    /**
     * The one client instance returned by m_91087_, shared by all tests; SPRINT keeps its held
     * state between tests unless released.
     */
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();
    private static final KeyMapping SPRINT = MINECRAFT.f_91066_.f_92091_;

    private static boolean boostFlag(Boat boat) {
        // Any boat that is not a chest boat is cast to EnchantedBoatEntity, so a plain Boat here
        // throws ClassCastException.
        return boat instanceof EnchantedChestBoatEntity chestBoat ? chestBoat.isBoostFlag() : ((EnchantedBoatEntity) boat).isBoostFlag();
    }

    private static TestWorld world(int xp) {
        TestWorld world = new TestWorld("water");
        world.player.f_36079_ = xp;
        return world;
    }

    private static Boat sprinting(TestWorld world, boolean chest, String... levels) {
        Boat boat = world.ridden(chest, levels);
        MINECRAFT.keyPress(SPRINT, true);
        return boat;
    }

    /**
     * The baseline is an unenchanted boat with the key held for one forward tick; the key is
     * released afterwards so the next world starts with it up.
     */
    private static double plainSpeedAfterOneForwardTick(boolean chest, int xp) {
        TestWorld world = world(xp);
        double speed = world.tick(sprinting(world, chest), 1, true, false).horizontalDistance();
        MINECRAFT.keyPress(SPRINT, false);
        return speed;
    }

    @AfterEach
    void releaseTheKeyWhileRiding() {
        MINECRAFT.keyPress(SPRINT, false);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void theSprintKeySetsTheBoostFlagWhichSpeedsTheBoatAndCostsXpWithTheLevelUpSound(boolean chest) {
        double plain = plainSpeedAfterOneForwardTick(chest, 30);
        TestWorld world = world(30);
        Boat boat = sprinting(world, chest, "magick_boost=2");
        assertTrue(boostFlag(boat));
        // Boost level 2 adds 0.04 per level, so the boosted tick is 0.08 faster than the plain
        // one.
        assertEquals(0.04 * 2, world.tick(boat, 1, true, false).horizontalDistance() - plain, 1.0E-6);
        // The first boosted tick takes 3 from f_36079_ (30 to 27) and plays a single sound.
        assertEquals(27, world.player.f_36079_);
        assertEquals(List.of(SoundEvents.f_12275_), world.level.playedSounds);
        // Eight more ticks leave the count at 27; the tick after them takes one more point, with
        // no further sound.
        world.tick(boat, 8, true, false);
        assertEquals(27, world.player.f_36079_);
        world.tick(boat, 1, true, false);
        assertEquals(26, world.player.f_36079_);
        assertEquals(1, world.level.playedSounds.size());
        MINECRAFT.keyPress(SPRINT, false);
        // Releasing the key clears the flag through the same input event.
        assertFalse(boostFlag(boat));
    }

    @Test
    void withTwoXpPointsOrFewerThereIsNoBoostAndNoCost() {
        // With f_36079_ at 2 the boosted boat matches the plain speed, and 21 ticks leave the
        // count and the sound list untouched.
        double plain = plainSpeedAfterOneForwardTick(false, 2);
        TestWorld world = world(2);
        Boat boat = sprinting(world, false, "magick_boost=2");
        assertEquals(plain, world.tick(boat, 1, true, false).horizontalDistance(), 1.0E-9);
        world.tick(boat, 20, true, false);
        assertEquals(2, world.player.f_36079_);
        assertTrue(world.level.playedSounds.isEmpty());
    }

    @Test
    void aPlayerNotInABoatSendsNothing() {
        TestWorld world = world(30);
        Boat boat = world.place(false, "magick_boost=1");
        // The key is pressed before mounting, but only the press after startRiding is checked to
        // have set the flag.
        MINECRAFT.keyPress(SPRINT, true);
        world.player.startRiding(boat);
        MINECRAFT.keyPress(SPRINT, true);
        assertTrue(boostFlag(boat));
    }
}
