// Stands in for Minecraft's SoundEvents: the level-up sound.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12275_ = new SoundEvent(new ResourceLocation("minecraft", "entity.player.levelup"));
}
