package com.image.loader;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the com.image.loader image loader, handing on to Picasso, which downloads the image
 * and sets it into the view.
 */
public class ImageLoader {
    private Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.with(context));
    }

    public RequestCreator load(String url) {
        return picasso.load(url);
    }
}
