package net.minecraft.world.item;

import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

/** Stand-in for Minecraft's Item: its registry holder (with its tags), and the particle sprite of its model. */
public class Item {
    private final Holder<Item> holder = new Holder<>();
    /** Null when the item's model has no particle sprite. */
    public SpriteContents sprite;

    public Holder<Item> builtInRegistryHolder() {
        return holder;
    }

    public String getDescriptionId() {
        var key = BuiltInRegistries.ITEM.getKey(this);
        return "item." + key.namespace() + "." + key.path();
    }
}
