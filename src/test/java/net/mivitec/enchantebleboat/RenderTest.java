/*
 * Checks the layers Main.render reports for the mod's boats: the textured body, an entity_glint
 * layer when the boat is enchanted, and a water_mask layer unless the boat is cursed with decay or
 * under water.
 */
package net.mivitec.enchantebleboat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.mivitec.enchantebleboat.entity.EnchantableBoatEntities;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.vehicle.Boat;

class RenderTest {
    private static String body(boolean chest) {
        // The body's render type text, for a chest boat the one naming
        // textures/entity/chest_boat/oak.png.
        return "entity_cutout_no_cull[minecraft:textures/entity/" + (chest ? "chest_boat" : "boat") + "/oak.png]";
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void theRegisteredRendererDrawsTheTexturedModelTheGlintAndTheWaterMask(boolean chest) {
        Boat boat = new TestWorld("water").place(chest, "swift_row=1");
        assertEquals("[" + body(chest) + ", entity_glint, water_mask]", Main.render(boat).toString());
    }

    @ParameterizedTest
    @ValueSource(booleans = {false, true})
    void noGlintWhenUnenchantedAndNoWaterMaskWithCurseOfDecayOrUnderWater(boolean chest) {
        TestWorld world = new TestWorld("water");
        Boat unenchanted = (chest ? EnchantableBoatEntities.ENCHANTED_CHEST_BOAT : EnchantableBoatEntities.ENCHANTED_BOAT).get().create(world.level);
        // A created entity is not placed by Main.use, so it is set at y 0.7 by hand; the
        // under-water case below uses y 0.0 instead.
        unenchanted.m_6034_(0.5, 0.7, 2.0);
        assertEquals("[" + body(chest) + ", water_mask]", Main.render(unenchanted).toString());
        assertEquals("[" + body(chest) + ", entity_glint]", Main.render(world.place(chest, "curse_of_decay=1")).toString());
        Boat underWater = world.place(chest, "swift_row=1");
        underWater.m_6034_(0.5, 0.0, 2.0);
        assertEquals("[" + body(chest) + ", entity_glint]", Main.render(underWater).toString());
    }
}
