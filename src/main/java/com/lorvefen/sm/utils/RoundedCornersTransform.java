/*
 * Glide runs transform() on each decoded image: it centre-crops to the target size, then paints
 * that bitmap through a shader into a rounded path whose corners come from the four flags. The
 * flags default to all rounded, and setNeedCorner turns single corners square. equals, hashCode
 * and updateDiskCacheKey are all built from the radius and the four flags, so Glide treats two
 * transforms as the same, and shares their cached results, only when all five values match.
 */
package com.lorvefen.sm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds only the corners chosen with
 * setNeedCorner (left top, right top, left bottom, right bottom) by radius pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Prefix of the cache keys, so that these keys differ from those of other transformations with
     * similar values.
     */
    private static final String ID = "com.lorvefen.sm.utils.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Call this before handing the transform to Glide, since the flags are part of its equality
     * and cache key.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so the shader's bitmap is exactly the output size, and the path
        // below covers it one to one from the origin.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Only the path is drawn into this bitmap, so the cut-off corners keep the pooled bitmap's
        // pixels, which Glide's get() clears to transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float lt = leftTop ? radius : 0;
        float rt = rightTop ? radius : 0;
        float rb = rightBottom ? radius : 0;
        float lb = leftBottom ? radius : 0;
        // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which is why rb comes before lb; for example setNeedCorner(true, true,
        // false, false) with radius 12 gives {12,12,12,12,0,0,0,0}, rounding only the top.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // Same fields as equals(), so equal transforms hash alike; radius 12 with only the top
        // rounded hashes the ID followed by "12.0truetruefalsefalse".
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writes the same field string as hashCode() into the disk cache key, so a change of
        // radius or corners does not reuse a cached image.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
