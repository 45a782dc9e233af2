/*
 * Changes how boat items behave. When used, a boat stack for which m_41793_ holds spawns the mod's
 * enchanted boat or chest boat in place of the rest of the original use method, and each boat
 * enchantment level on the stack is copied onto the new entity. The mixin also makes every boat
 * item return 7 from m_6473_, answers m_8120_ by stack size, and limits which enchantments
 * canApplyAtEnchantingTable accepts, with HIGH_CAPACITY kept for chest boats. BoatItemAccessor
 * supplies the item's type and chest flag.
 */
package net.mivitec.enchantebleboat.mixin;

import java.util.Map;

import net.mivitec.enchantebleboat.enchantment.EnchantableBoatEnchantments;
import net.mivitec.enchantebleboat.entity.EnchantedBoatEntity;
import net.mivitec.enchantebleboat.entity.EnchantedChestBoatEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BoatItem.class)
public abstract class BoatItemMixin extends Item
{
    public BoatItemMixin(Properties pProperties)
    {
        super(pProperties);
    }

    /**
     * Runs right before use calls Level.addFreshEntity; being cancellable lets it stop the rest of
     * use and supply its own result.
     */
    @Inject(method = "use(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResultHolder;", at = @At(value = "INVOKE", target="Lnet/minecraft/world/level/Level;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"), cancellable = true)
    private void onUse(Level pLevel, Player pPlayer, InteractionHand pHand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir)
    {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // Stacks failing m_41793_ fall through untouched, so the original use finishes as before.
        if(stack.m_41793_() && stack.m_41720_() instanceof BoatItem)
        {
            // Cancelled first, so even the miss branch below ends use here with its own result.
            cir.cancel();
            BoatItem boatItem = (BoatItem) stack.m_41720_();
            Boat.Type boatType = ((BoatItemAccessor) boatItem).getType();
            // The ray cast is repeated with Fluid.ANY. Only a BLOCK hit spawns a boat, at the
            // exact hit location; any other result returns m_19098_ with the stack unchanged.
            HitResult hitResult = BoatItem.m_41435_(pLevel, pPlayer, ClipContext.Fluid.ANY);
            if (hitResult.m_6662_() == HitResult.Type.BLOCK)
            {
                Vec3 vec3d = hitResult.m_82450_();
                boolean hasChest = ((BoatItemAccessor) boatItem).getHasChest();
                // hasChest picks the entity class; the new boat then takes the item's Boat.Type
                // and the player's m_146908_() before it is added.
                Entity boatEntity = hasChest ? new EnchantedChestBoatEntity(pLevel, vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_) : new EnchantedBoatEntity(pLevel, vec3d.f_82479_, vec3d.f_82480_, vec3d.f_82481_);
                ((Boat) boatEntity).m_28464_(boatType);
                ((Boat) boatEntity).m_146922_(pPlayer.m_146908_());
                // Enchantments missing from the map default to 0, so all nine setters run. E.g. a
                // stack holding only SWIFT_ROW at 2 gives swift row 2 and 0 for the other eight.
                // The two entity classes get the same nine assignments written once each.
                Map<Enchantment, Integer> enchMap = EnchantmentHelper.m_44831_(stack);
                if(boatEntity instanceof EnchantedBoatEntity)
                {
                    EnchantedBoatEntity enchantedBoatEntity = (EnchantedBoatEntity) boatEntity;
                    enchantedBoatEntity.setSwiftRowLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.SWIFT_ROW.get(), 0));
                    enchantedBoatEntity.setGroundAdaptLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.GROUND_ADAPTATION.get(), 0));
                    enchantedBoatEntity.setGlidingLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.GLIDING.get(), 0));
                    enchantedBoatEntity.setHighCapacityLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), 0));
                    enchantedBoatEntity.setFloatingLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.FLOATING_ON_LAVA.get(), 0));
                    enchantedBoatEntity.setSurmountLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.SURMOUNT.get(), 0));
                    enchantedBoatEntity.setStormLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.STORM_RIDER.get(), 0));
                    enchantedBoatEntity.setFloodLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.FLOOD.get(), 0));
                    enchantedBoatEntity.setBoostLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.MAGICK_BOOST.get(), 0));
                }
                else if(boatEntity instanceof EnchantedChestBoatEntity)
                {
                    EnchantedChestBoatEntity enchantedChestBoatEntity = (EnchantedChestBoatEntity) boatEntity;
                    enchantedChestBoatEntity.setSwiftRowLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.SWIFT_ROW.get(), 0));
                    enchantedChestBoatEntity.setGroundAdaptLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.GROUND_ADAPTATION.get(), 0));
                    enchantedChestBoatEntity.setGlidingLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.GLIDING.get(), 0));
                    enchantedChestBoatEntity.setHighCapacityLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.HIGH_CAPACITY.get(), 0));
                    enchantedChestBoatEntity.setFloatingLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.FLOATING_ON_LAVA.get(), 0));
                    enchantedChestBoatEntity.setSurmountLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.SURMOUNT.get(), 0));
                    enchantedChestBoatEntity.setStormLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.STORM_RIDER.get(), 0));
                    enchantedChestBoatEntity.setFloodLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.FLOOD.get(), 0));
                    enchantedChestBoatEntity.setBoostLevel(enchMap.getOrDefault(EnchantableBoatEnchantments.MAGICK_BOOST.get(), 0));
                }
                // Added only after the levels are set, so the entity enters the level already
                // carrying them.
                pLevel.m_7967_(boatEntity);
                // The stack shrinks by one unless f_35937_ is set on the player's m_150110_().
                if (!pPlayer.m_150110_().f_35937_)
                {
                    stack.m_41774_(1);
                }

                // The result wraps the possibly shrunk stack, built with m_19092_ and
                // pLevel.m_5776_().
                cir.setReturnValue(InteractionResultHolder.m_19092_(stack, pLevel.m_5776_()));
            } else {
                cir.setReturnValue(InteractionResultHolder.m_19098_(stack));
            }
        }
    }

    /**
     * Applies to every BoatItem, not only enchanted ones, and is the fixed value 7.
     */
    @Override
    public int m_6473_()
    {
        return 7;
    }

    /**
     * True only for a single item: a stack whose m_41613_ is 2 or more returns false.
     */
    @Override
    public boolean m_8120_(ItemStack pStack)
    {
        return pStack.m_41613_() == 1;
    }

    /**
     * Accepts the eight boat enchantments on any BoatItem, and HIGH_CAPACITY only when the item
     * has a chest, so HIGH_CAPACITY on a plain boat returns false. Every other enchantment, and
     * any stack whose item is not a BoatItem, returns false.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment)
    {
        if(stack.m_41720_() instanceof BoatItem)
        {
            BoatItem boatItem = (BoatItem) stack.m_41720_();
            boolean hasChest = ((BoatItemAccessor) boatItem).getHasChest();
            if (enchantment == EnchantableBoatEnchantments.HIGH_CAPACITY.get())
            {
                return hasChest;
            }
            return enchantment == EnchantableBoatEnchantments.SWIFT_ROW.get() || enchantment == EnchantableBoatEnchantments.GROUND_ADAPTATION.get() || enchantment == EnchantableBoatEnchantments.GLIDING.get() || enchantment == EnchantableBoatEnchantments.FLOATING_ON_LAVA.get() || enchantment == EnchantableBoatEnchantments.SURMOUNT.get() || enchantment == EnchantableBoatEnchantments.STORM_RIDER.get() || enchantment == EnchantableBoatEnchantments.FLOOD.get() || enchantment == EnchantableBoatEnchantments.MAGICK_BOOST.get();
        }
        return false;
    }
}
