/*
 * Checks each movement enchantment by its effect on speed or position. Most checks go through
 * TestWorld.gain, which rides a plain boat and an enchanted boat in separate worlds for one tick
 * from rest and returns the difference in horizontal speed. Tests that need longer runs build a
 * world with a wall or edge through TestWorld's constructor, tick a ridden boat and compare its
 * position or motion afterwards.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.phys.Vec3;

// Each job runs for the boat and for the chest boat, whose effects the mixins apply on their own paths.
class MovementTest {
    /**
     * A tolerance for gains of a few thousandths to hundredths of a block per tick.
     */
    private static final double EPSILON = 1.0E-6;

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void swiftRowGainsPerLevelForwardAndBackwardInWater(boolean chest) {
        // Swift row at level 3 adds 0.024 forward, only 0.003 backward, and nothing on ground.
        assertEquals(0.008 * 3, TestWorld.gain("water", false, chest, true, "swift_row=3"), EPSILON);
        assertEquals(0.001 * 3, TestWorld.gain("water", false, chest, false, "swift_row=3"), EPSILON);
        assertEquals(0.0, TestWorld.gain("ground", false, chest, true, "swift_row=3"), EPSILON);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void groundAdaptationGainsOnGroundButNotOnAnyIce(boolean chest) {
        assertEquals(0.04 * 2, TestWorld.gain("ground", false, chest, true, "ground_adaptation=2"), EPSILON);
        for (String ice : List.of("ice", "packed_ice", "blue_ice")) {
            assertEquals(0.0, TestWorld.gain(ice, false, chest, true, "ground_adaptation=2"), EPSILON);
        }
        // Both enchantments together on ice in thunder gain 0.08, the same as storm rider level 2
        // alone on ground.
        assertEquals(0.04 * 2, TestWorld.gain("ice", true, chest, true, "ground_adaptation=2", "storm_rider=2"), EPSILON);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void glidingGivesSpeedAndLiftInTheAirOnly(boolean chest) {
        TestWorld plainWorld = new TestWorld("ground", 0, 4, false);
        Boat plain = plainWorld.ridden(chest);
        plainWorld.tick(plain, 40, true, false);
        TestWorld glidingWorld = new TestWorld("ground", 0, 4, false);
        Boat gliding = glidingWorld.ridden(chest, "gliding=3");
        glidingWorld.tick(gliding, 40, true, false);
        // After 40 forward ticks the gliding boat must be over half a block higher and over 0.5
        // faster horizontally than the plain one, while one tick on ground or water gains nothing.
        assertTrue(gliding.m_20186_() > plain.m_20186_() + 0.5);
        assertTrue(gliding.m_20184_().horizontalDistance() > plain.m_20184_().horizontalDistance() + 0.5);
        assertEquals(0.0, TestWorld.gain("ground", false, chest, true, "gliding=3"), EPSILON);
        assertEquals(0.0, TestWorld.gain("water", false, chest, true, "gliding=3"), EPSILON);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void stormRiderGainsOnGroundAndWaterWhileItThundersOnly(boolean chest) {
        // Thunder is the fourth constructor argument given through gain; without it the same level
        // gains 0 in water.
        assertEquals(0.04 * 2, TestWorld.gain("ground", true, chest, true, "storm_rider=2"), EPSILON);
        assertEquals(0.04 * 2, TestWorld.gain("water", true, chest, true, "storm_rider=2"), EPSILON);
        assertEquals(0.0, TestWorld.gain("water", false, chest, true, "storm_rider=2"), EPSILON);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void curseOfDecayRowsSlowerInWater(boolean chest) {
        // A negative gain: level 1 makes one forward tick 0.024 slower than a plain boat.
        assertEquals(-0.024, TestWorld.gain("water", false, chest, true, "curse_of_decay=1"), EPSILON);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void curseOfDecayPushesSomeBoatsDownEvery120TicksInWater(boolean chest) {
        TestWorld world = new TestWorld("water");
        List<Boat> boats = new ArrayList<>();
        // Many boats make a partial push visible: the check below wants at least one, but fewer
        // than 60 of the 150, to move down faster than 0.1 per tick.
        for (int i = 0; i < 150; i++) {
            boats.add(world.place(chest, "curse_of_decay=1"));
        }
        int firstPush = 0;
        // Stops at the first tick on which any boat's vertical motion is below -0.1, or after 200
        // ticks; if no boat is pushed, firstPush stays 0 and the assertion fails.
        for (int tick = 1; tick <= 200 && firstPush == 0; tick++) {
            // Only the first boat gets input, but each level tick moves all of them.
            world.tick(boats.get(0), 1, false, false);
            firstPush = boats.stream().anyMatch(boat -> boat.m_20184_().f_82480_ < -0.1) ? tick : 0;
        }
        long pushed = boats.stream().filter(boat -> boat.m_20184_().f_82480_ < -0.1).count();
        assertTrue(firstPush >= 120 && pushed > 0 && pushed < 60, "pushed " + pushed + " at tick " + firstPush);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void climbingLiftsABoatPushingAgainstAWallAndOverIt(boolean chest) {
        for (int level = 1; level <= 2; level++) {
            TestWorld world = new TestWorld("ground", 4, 0, false);
            Boat boat = world.ridden(chest, "climbing=" + level);
            // Forward ticks repeat until f_19862_ is true, and then the vertical motion of one
            // more tick is checked.
            while (!boat.f_19862_) {
                world.tick(boat, 1, true, false);
            }
            // The expected lift is 0.08 - 0.04 = 0.04 at level 1 and 0.12 - 0.04 = 0.08 at level
            // 2.
            assertEquals(level == 1 ? 0.08 - 0.04 : 0.12 - 0.04, world.tick(boat, 1, true, false).f_82480_, EPSILON);
            double highest = 0.0;
            for (int tick = 0; tick < 80; tick++) {
                world.tick(boat, 1, true, false);
                highest = Math.max(highest, boat.m_20186_());
            }
            // Over 80 more ticks the boat must reach y 2.0 and pass z 5.0.
            assertTrue(highest >= 2.0 && boat.m_20189_() > 5.0);
        }
        TestWorld world = new TestWorld("ground", 4, 0, false);
        Boat plain = world.ridden(chest);
        world.tick(plain, 80, true, false);
        // A plain boat in the same setup must stay below y 1.01 and short of z 4.0.
        assertTrue(plain.m_20186_() < 1.01 && plain.m_20189_() < 4.0);
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void floatingOnLavaHoldsTheBoatOnTheSurfaceAndLiftsItOutOfLava(boolean chest) {
        TestWorld world = new TestWorld("lava");
        Boat boat = world.ridden(chest, "floating_on_lava=1");
        Vec3 motion = world.tick(boat, 40, true, false);
        // After 40 forward ticks on lava the boat holds y 1.361 and moves less than 0.12 per tick
        // horizontally.
        assertEquals(1.361, boat.m_20186_(), 0.001);
        assertTrue(motion.horizontalDistance() < 0.12);
        // Dropped to y 0.2, one tick lifts it back above 0.9, while an unenchanted boat ridden in
        // the same world settles below 0.5.
        boat.m_6034_(boat.m_20185_(), 0.2, boat.m_20189_());
        world.tick(boat, 1, false, false);
        assertTrue(boat.m_20186_() > 0.9);
        Boat plain = world.ridden(chest);
        assertTrue(plain.m_20186_() < 0.5);
    }
}
