package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's local player: where it stands and looks, and whether it is dead. */
public class LocalPlayer extends Entity {
    public float yaw;
    public float pitch;
    public boolean dead;

    public boolean isDeadOrDying() {
        return dead;
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getY() + 1.62, getZ());
    }

    /** The unit look vector: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
    public Vec3 getViewVector(float partialTick) {
        double yawRad = Math.toRadians(yaw);
        double pitchRad = Math.toRadians(pitch);
        return new Vec3(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
