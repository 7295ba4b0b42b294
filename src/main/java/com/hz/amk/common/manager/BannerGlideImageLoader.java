/*
 * Lets the banner widget load each of its images through Glide, treating every path it is given as
 * a URL string.
 */
package com.hz.amk.common.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner images (URL strings) with Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Paths must be Strings; any other type fails this cast with a ClassCastException.
        Glide.with(context).load((String) path).into(imageView);
    }
}
