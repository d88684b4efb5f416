package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's NativeImage: ARGB pixels held on the Java heap. */
public class NativeImage {
    private final int width;
    private final int height;
    private final int[] pixels;

    public NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Unlike Minecraft's NativeImage, no bounds check: an x past the width reads into the next
     * row.
     */
    public int getPixel(int x, int y) {
        return pixels[y * width + x];
    }

    public void setPixel(int x, int y, int argb) {
        pixels[y * width + x] = argb;
    }
}
