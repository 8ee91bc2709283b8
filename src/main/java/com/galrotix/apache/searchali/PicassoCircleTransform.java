/*
 * Picasso calls transform with the loaded bitmap: it takes the centred square, paints it through a
 * shader into a new circular bitmap, optionally strokes a ring, and returns that new bitmap.
 */
package com.galrotix.apache.searchali;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops the picture to a circle from its centre, with a ring in the border colour when one is
 * given.
 */
public class PicassoCircleTransform implements Transformation {
    /**
     * hasBorder tells the two constructors apart, since any int, 0 included, is a valid colour.
     */
    private final boolean hasBorder;
    private final int borderColor;

    public PicassoCircleTransform() {
        this.hasBorder = false;
        this.borderColor = 0;
    }

    public PicassoCircleTransform(int borderColor) {
        this.hasBorder = true;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 300x200 source, size is 200 and the crop starts at (50, 0).
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        // Picasso wants the source recycled whenever another bitmap is returned.
        if (squared != source) {
            source.recycle();
        }

        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps squared pixel for pixel onto the canvas, so the circle shows the
        // square's inscribed disc.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        if (hasBorder) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setColor(borderColor);
            // A 200 px image gets a 10 px ring; below 40 px the width stays at 2.
            float width = Math.max(2f, size / 20f);
            ring.setStrokeWidth(width);
            // The stroke is centred on its path, so shrinking the radius by half the width keeps
            // the whole ring inside the bitmap.
            canvas.drawCircle(radius, radius, radius - width / 2, ring);
        }
        squared.recycle();
        return circle;
    }

    @Override
    public String key() {
        // Picasso caches results by key, so each border colour yields a distinct entry.
        return hasBorder ? "circle(" + borderColor + ")" : "circle";
    }
}
