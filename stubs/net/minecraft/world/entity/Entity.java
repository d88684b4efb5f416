package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's Entity: an id, a UUID and a position. Nothing here removes an entity. */
public class Entity {
    private static int lastId;

    private final int id = ++lastId;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;

    /**
     * Empty here, unlike the game's Entity.tick, which runs the entity's base tick.
     */
    public void tick() {
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isAlive() {
        return true;
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public double distanceToSqr(Vec3 to) {
        return new Vec3(x - to.x, y - to.y, z - to.z).lengthSqr();
    }
}
