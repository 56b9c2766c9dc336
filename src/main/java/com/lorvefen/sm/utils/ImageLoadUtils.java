/*
 * Loads images from a URL into an ImageView with Glide, bound to the given Activity's lifecycle.
 * An image can be loaded as is, circle-cropped, center-cropped with rounded corners, or through
 * RoundedCornersTransform with corner flags.
 */
package com.lorvefen.sm.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoadUtils {

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity)
                .load(url)
                .into(imageView);
    }


    public static void loadCircleImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundCornersImage(Activity activity, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image; the radius is in pixels, as Glide's RoundedCorners takes it.
        Glide.with(activity)
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .into(imageView);
    }

    public static void loadTopRoundCornersImage(Activity activity, String url, ImageView imageView, int radius) {
        RoundedCornersTransform topTransfromation = new RoundedCornersTransform(activity,radius);
        topTransfromation.setNeedCorner(true, true, false, false);
        Glide.with(activity)
                .load(url)
                .transform(topTransfromation)
                .into(imageView);

    }
}
