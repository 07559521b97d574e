/*
 * Selects which bitmap transformation ImageLoader applies. Passing null instead applies none.
 */
package com.dalsaza.whds.common.utils.imageloadutils;

/**
 * 图片显示样式: 圆形 / 圆角
 */
public enum ImageStyleType {
    CropCircle, RoundedCorners
}
