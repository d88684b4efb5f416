package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's dropped item: a stack and its age in ticks, which goes up by one a tick. */
public class ItemEntity extends Entity {
    private final ItemStack stack;
    private int age;

    public ItemEntity(double x, double y, double z, ItemStack stack, int age) {
        setPos(x, y, z);
        this.stack = stack;
        this.age = age;
    }

    @Override
    public void tick() {
        age++;
    }

    public ItemStack getItem() {
        return stack;
    }

    public int getAge() {
        return age;
    }
}
