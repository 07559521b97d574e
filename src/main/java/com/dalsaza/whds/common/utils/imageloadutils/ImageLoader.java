/*
 * Wraps Glide's request API. Each loadImage overload funnels into the five-argument form, which
 * sets a placeholder, optionally adds a circle or rounded-corner bitmap transformation, and loads
 * into the ImageView. The two private transformations draw the source through a BitmapShader onto
 * a bitmap taken from Glide's pool when one is free, or created otherwise. Their getId values
 * become part of Glide's cache key, so a transformed image is cached apart from the plain one.
 * downloadImage fetches the original-size file into Glide's cache.
 */
package com.dalsaza.whds.common.utils.imageloadutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 图片加载 (Glide). A placeholder of 0 means none; the placeholder is also shown when loading fails.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, 0, null);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        loadImage(context, imageView, url, placeholder, null);
    }

    public static void loadImage(Context context, ImageView imageView, String url, ImageStyleType style) {
        loadImage(context, imageView, url, 0, style);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder, ImageStyleType style) {
        // Glide.with(context) ties the request to that context's lifecycle.
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).placeholder(placeholder);
        if (style == ImageStyleType.CropCircle) {
            // A null style falls through both branches, and the image loads without any
            // transformation.
            request = request.bitmapTransform(new CircleTransformation(context));
        } else if (style == ImageStyleType.RoundedCorners) {
            // CenterCrop runs first, so the image is cropped to the view's size before the corners
            // are rounded.
            request = request.bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context));
        }
        request.into(imageView);
    }

    /**
     * 下载到 Glide 的磁盘缓存 (the only caller passes no target)
     */
    public static void downloadImage(Context context, String url, Target<File> target) {
        // SIZE_ORIGINAL on both sides asks for the full-size source rather than a resized copy.
        Glide.with(context).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    /**
     * 居中裁成正方形后画成圆
     */
    private static class CircleTransformation extends BitmapTransformation {

        CircleTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The square's side is the shorter edge, so a 400×300 source gives a side of 300.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            // The pool returns null when it holds no bitmap of that size and config, which is why
            // there is a fallback.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            // CLAMP repeats only the edge pixels, so the image is never tiled where the circle
            // reaches the bitmap's border.
            BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // The shift centres the source in the square. For 400×300, x moves by (300-400)/2 =
            // -50 and y by 0, which trims 50 pixels from each side.
            matrix.setTranslate((size - toTransform.getWidth()) / 2f, (size - toTransform.getHeight()) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            // The radius is half the side, so the circle touches all four edges of the square.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id is the same for every instance because this transformation takes no
            // parameters.
            return "ImageLoader.CircleTransformation";
        }
    }

    /**
     * 圆角, 半径 5dp
     */
    private static class RoundedCornersTransformation extends BitmapTransformation {

        private final float radius;

        RoundedCornersTransformation(Context context) {
            super(context);
            // Converts 5 dp to pixels: on a density 3.0 screen the radius is 15 px.
            radius = 5 * context.getResources().getDisplayMetrics().density;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shader maps the source 1:1, so the result keeps the source's size and only the
            // corners are cut.
            new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Including the radius in the id makes screens with different densities produce
            // separate cache entries.
            return "ImageLoader.RoundedCornersTransformation" + radius;
        }
    }
}
