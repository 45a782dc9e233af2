// Stands in for Minecraft's client start (Forge's runClient): loads the mods, then plays the scenario given on the command line in a small flat world.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        Map<String, Integer> levels = new HashMap<>();
        Set<String> mods = ModLoader.loadMods(Dist.CLIENT);
        String modid = mods.iterator().next();
        for (String arg : args) {
            String[] parts = arg.split("=", 2);
            // Unlike the launcher options of Minecraft's real client start, such as --gameDir, an
            // argument whose key names an enchantment of the first mod in the loaded set sets that
            // enchantment's level. Any other argument becomes an option, and a key with no value
            // reads as true.
            if (parts.length == 2 && ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(modid, parts[0])) != null) {
                levels.put(parts[0], Integer.parseInt(parts[1]));
            } else {
                options.put(parts[0], parts.length == 2 ? parts[1] : "true");
            }
        }
        printLoaded(mods);

        Level level = flatWorld(options.getOrDefault("floor", "water"), Integer.parseInt(options.getOrDefault("wall", "0")), Integer.parseInt(options.getOrDefault("edge", "0")), options.containsKey("thunder"));
        boolean chest = options.containsKey("chest");
        ItemStack plain = new ItemStack(chest ? Items.OAK_CHEST_BOAT : Items.OAK_BOAT);
        int power = Integer.parseInt(options.getOrDefault("power", "30"));
        StringJoiner offers = new StringJoiner(", ");
        for (EnchantmentInstance offer : EnchantmentHelper.getAvailableEnchantmentResults(power, plain, false)) {
            offers.add(name(offer.enchantment) + " " + offer.level);
        }
        System.out.println("enchanting table, power " + power + ", " + plain + " (enchantable " + plain.isEnchantable() + ", value " + plain.m_41720_().m_6473_() + "): " + offers);

        ServerPlayer player = player(level, Integer.parseInt(options.getOrDefault("xp", "0")), options.containsKey("creative"));
        ItemStack stack = enchanted(plain.m_41720_(), modid, levels);
        System.out.println("player uses " + describe(stack));
        Boat boat = use(level, player, stack);
        if (boat == null) {
            System.out.println("the use hit no block: nothing placed");
            return;
        }
        System.out.println("placed " + boat.getClass().getSimpleName() + " (" + ForgeRegistries.ENTITY_TYPES.getKey(boat.getType()) + ") at " + position(boat) + " facing " + boat.m_146908_() + ", " + boat.saveWithoutId(new CompoundTag()));
        System.out.println("item used up: " + stack.isEmpty() + " (" + stack.m_41613_() + " left)");

        player.startRiding(boat);
        boolean sprint = options.containsKey("sprint");
        Minecraft minecraft = Minecraft.m_91087_();
        if (sprint) {
            minecraft.keyPress(minecraft.f_91066_.f_92091_, true);
        }
        int ticks = Integer.parseInt(options.getOrDefault("ticks", "40"));
        for (int tick = 1; tick <= ticks; tick++) {
            boat.setInput(false, false, true, false);
            level.tick();
            if (tick % 5 == 0 || tick == ticks || !level.playedSounds.isEmpty()) {
                StringJoiner sounds = new StringJoiner(" ");
                for (SoundEvent sound : level.playedSounds) {
                    sounds.add("sound " + sound.getLocation());
                }
                level.playedSounds.clear();
                System.out.printf("tick %3d at %s horizontal %.4f vertical %.4f xp %d %s%n", tick, position(boat), boat.m_20184_().horizontalDistance(), boat.m_20184_().f_82480_, player.f_36079_, sounds);
            }
        }
        if (sprint) {
            minecraft.keyPress(minecraft.f_91066_.f_92091_, false);
            System.out.println("sprint key released");
        }

        System.out.println("render layers: " + render(boat));
        if (boat instanceof ChestBoat chestBoat) {
            chestBoat.m_213659_().set(0, new ItemStack(Items.DIAMOND, 3));
            ChestMenu menu = (ChestMenu) chestBoat.m_7208_(1, new Inventory(), player);
            chestBoat.m_213659_().set(chestBoat.m_6643_() - 1, new ItemStack(Items.DIAMOND, 5));
            System.out.println("chest '" + chestBoat.m_5446_().getString() + "' opens " + menu.getType() + " with " + menu.getRowCount() + " rows over " + chestBoat.m_6643_() + " slots");
        }

        CompoundTag saved = boat.saveWithoutId(new CompoundTag());
        Entity loaded = boat.getType().create(level);
        loaded.load(saved);
        System.out.println("saved and loaded into a new " + loaded.getClass().getSimpleName() + ": " + loaded.saveWithoutId(new CompoundTag()));
        boat.hurt(new DamageSource(), 100.0F);
        for (Entity entity : level.getEntities()) {
            if (entity instanceof ItemEntity drop) {
                System.out.println("broken, dropped " + describe(drop.getItem()));
            }
        }
    }

    private static void printLoaded(Set<String> mods) {
        System.out.println("mods loaded: " + mods);
        for (ResourceLocation key : ForgeRegistries.ENCHANTMENTS.getKeys()) {
            if (mods.contains(key.getNamespace())) {
                Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(key);
                System.out.println("enchantment " + key + " (max level " + enchantment.m_6586_() + (enchantment.m_6589_() ? ", curse" : "") + ")");
            }
        }
        for (ResourceLocation key : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            if (mods.contains(key.getNamespace())) {
                System.out.println("entity type " + key + ", rendered by " + EntityRenderers.create(ForgeRegistries.ENTITY_TYPES.getValue(key)).getClass().getSimpleName());
            }
        }
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            System.out.println("network channel " + channel.getName() + " carries " + channel.getMessageTypes().stream().map(Class::getSimpleName).toList());
        }
        for (Class<?> target : List.of(Entity.class, Boat.class, BoatItem.class)) {
            System.out.println("mixins applied to " + target.getSimpleName() + ": " + List.of(target.getInterfaces()).stream().map(Class::getSimpleName).toList());
        }
    }

    public static Level flatWorld(String floor, int wall, int edge, boolean thunder) {
        Level level = new Level();
        level.setThundering(thunder);
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z < (edge > 0 ? edge : 400); z++) {
                BlockPos pos = new BlockPos(x, 0, z);
                switch (floor) {
                    case "water" -> level.setFluid(pos, Fluids.WATER.defaultFluidState());
                    case "lava" -> level.setFluid(pos, Fluids.f_76195_.defaultFluidState());
                    case "ground" -> level.setBlock(pos, Blocks.STONE.defaultBlockState());
                    case "ice" -> level.setBlock(pos, Blocks.f_50126_.defaultBlockState());
                    case "packed_ice" -> level.setBlock(pos, Blocks.f_50354_.defaultBlockState());
                    case "blue_ice" -> level.setBlock(pos, Blocks.f_50568_.defaultBlockState());
                    case "air" -> {
                        continue;
                    }
                    default -> throw new IllegalArgumentException("unknown floor " + floor);
                }
                level.setBlock(pos.m_7495_(), Blocks.STONE.defaultBlockState());
            }
            if (wall > 0) {
                level.setBlock(new BlockPos(x, 1, wall), Blocks.STONE.defaultBlockState());
            }
        }
        return level;
    }

    public static ServerPlayer player(Level level, int xp, boolean creative) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 1.0, 0.5);
        player.setXRot(60.0F);
        player.f_36079_ = xp;
        player.m_150110_().f_35937_ = creative;
        level.addFreshEntity(player);
        Minecraft.m_91087_().f_91074_ = player;
        return player;
    }

    public static ItemStack enchanted(Item item, String modid, Map<String, Integer> levels) {
        ItemStack stack = new ItemStack(item);
        Map<Enchantment, Integer> enchantments = new HashMap<>();
        levels.forEach((name, level) -> enchantments.put(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(modid, name)), level));
        EnchantmentHelper.m_44865_(enchantments, stack);
        return stack;
    }

    // The player uses the stack on what it looks at; returns the boat placed, or null.
    public static Boat use(Level level, ServerPlayer player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        List<Entity> before = new ArrayList<>(level.getEntities());
        System.out.println("use: " + stack.m_41720_().use(level, player, InteractionHand.MAIN_HAND).getResult());
        for (Entity entity : level.getEntities()) {
            if (!before.contains(entity) && entity instanceof Boat boat) {
                return boat;
            }
        }
        return null;
    }

    public static List<RenderType> render(Boat boat) {
        List<RenderType> layers = new ArrayList<>();
        EntityRenderer<Boat> renderer = EntityRenderers.create(boat.getType());
        renderer.m_7392_(boat, boat.m_146908_(), 1.0F, new PoseStack(), renderType -> {
            layers.add(renderType);
            return new VertexConsumer() {
            };
        }, 0xF000F0);
        return layers;
    }

    public static String describe(ItemStack stack) {
        StringJoiner enchantments = new StringJoiner(", ", " {", "}");
        EnchantmentHelper.m_44831_(stack).forEach((enchantment, level) -> enchantments.add(name(enchantment) + " " + level));
        return stack + enchantments.toString();
    }

    private static String name(Enchantment enchantment) {
        return ForgeRegistries.ENCHANTMENTS.getKey(enchantment).getPath();
    }

    private static String position(Entity entity) {
        return String.format("(%.3f, %.3f, %.3f)", entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
    }
}
