// Stands in for Minecraft's player Inventory, handed to the menus a player opens.
package net.minecraft.world.entity.player;

public class Inventory {
}
