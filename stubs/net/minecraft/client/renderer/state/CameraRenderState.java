package net.minecraft.client.renderer.state;

import net.minecraft.world.phys.Vec3;

/** Stand-in for Minecraft's CameraRenderState: where the camera is this frame. */
public class CameraRenderState {
    public Vec3 pos;
}
