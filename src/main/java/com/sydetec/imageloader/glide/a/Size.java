/*
 * Immutable width-and-height pair that Glide options carry to the bitmap transcoders. equals and
 * hashCode compare by value, so Size objects with the same dimensions count as equal.
 */
package com.sydetec.imageloader.glide.a;

/**
 * 封装size对象，用于向外提供width和height两个信息
 */
public final class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }
        if (obj instanceof Size) {
            Size other = (Size) obj;
            return (width == other.width && height == other.height);
        }

        return false;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }

    @Override
    public int hashCode() {
        // Swaps the two 16-bit halves of width, then XORs the result with height; for example,
        // width 1 and height 2 give 65536 ^ 2 = 65538.
        return (width << (Integer.SIZE / 2) | (width >>> (Integer.SIZE / 2))) ^ height;
    }
}
