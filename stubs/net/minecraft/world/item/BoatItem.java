// Stands in for Minecraft's BoatItem: places a boat of its wood type where the player looks.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BoatItem extends Item {
    private final Boat.Type type;
    private final boolean hasChest;

    public BoatItem(boolean hasChest, Boat.Type type, Properties properties) {
        super(properties);
        this.hasChest = hasChest;
        this.type = type;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        HitResult hit = m_41435_(level, player, ClipContext.Fluid.ANY);
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        }
        Vec3 location = hit.m_82450_();
        // Places the boat without Minecraft's checks for room to fit it and for entities in the
        // way, so it never fails, and awards no stat or game event.
        Boat boat = this.hasChest ? EntityType.CHEST_BOAT.create(level) : EntityType.BOAT.create(level);
        boat.m_6034_(location.f_82479_, location.f_82480_, location.f_82481_);
        boat.m_28464_(this.type);
        boat.m_146922_(player.m_146908_());
        if (!level.m_5776_()) {
            level.addFreshEntity(boat);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
