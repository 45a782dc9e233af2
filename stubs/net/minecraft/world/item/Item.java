// Stands in for Minecraft's Item, with Forge's enchanting-table hook.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Item {
    /**
     * The properties are dropped here, unlike Minecraft's Item, which takes its stack size,
     * durability and other settings from them.
     */
    public Item(Properties properties) {
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public int m_6473_() {
        return 0;
    }

    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.category.canEnchant(stack.m_41720_());
    }

    // Steps along the player's look from the eyes, up to 5 blocks, to the face of the first solid or fluid block.
    protected static HitResult m_41435_(Level level, Player player, ClipContext.Fluid fluid) {
        double pitch = Math.toRadians(player.getXRot());
        double yaw = Math.toRadians(player.m_146908_());
        Vec3 look = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
        Vec3 eye = new Vec3(player.m_20185_(), player.getEyeY(), player.m_20189_());
        Vec3 outside = eye;
        for (double distance = 0.0; distance <= 5.0; distance += 0.001) {
            Vec3 point = eye.m_82520_(look.f_82479_ * distance, look.f_82480_ * distance, look.f_82481_ * distance);
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (level.m_8055_(pos).getBlock().isSolid() || !level.m_6425_(pos).isEmpty()) {
                return new HitResult(HitResult.Type.BLOCK, outside);
            }
            outside = point;
        }
        return new HitResult(HitResult.Type.MISS, eye);
    }

    public static class Properties {
    }
}
