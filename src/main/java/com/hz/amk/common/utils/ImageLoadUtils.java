package com.hz.amk.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads network images with Glide as plain bitmaps (the view's drawable is a BitmapDrawable).
 */
public class ImageLoadUtils {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).asBitmap().into(imageView);
    }

    /**
     * Shows placeholderRes while loading and when the url is empty or fails.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
