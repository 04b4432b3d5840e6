package com.belviren.lanpai.utils.animation;

/**
 * A view's width and height, the value type that SizeEvaluator animates.
 */
public class Size {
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
}
