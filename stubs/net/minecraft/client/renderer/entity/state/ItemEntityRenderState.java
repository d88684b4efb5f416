package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's ItemEntityRenderState: what one frame draws of a dropped item. */
public class ItemEntityRenderState {
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
    public ItemStackRenderState item;
    public Component nameTag;
    public Vec3 nameTagAttachment;
}
