/*
 * Loads images into ImageViews with Picasso from a url, a drawable resource id or a local file.
 * Each public method fixes one combination of scale style, placeholder and error images, target
 * size and transformation. It then hands these to the baseLoadImage overload for its source type.
 * That overload builds the request in a fixed order: source or fallback icon, placeholders, resize
 * or fit, crop style, transformation, RGB_565 decoding, then into(). Only loadImage(int,
 * ImageView) goes to Picasso directly. A missing source loads a fallback drawable instead.
 */
package com.sh.iwantstudy.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.view.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

public class PicassoUtil {

	/**
	 * Scale styles read by baseLoadImage; any other value applies neither centerCrop nor
	 * centerInside.
	 */
	public static final int STYLE_NORMAL = 0;
	public static final int STYLE_CENTER_CROP = 1;
	public static final int STYLE_CENTER_INSIDE = 2;

	/**
	 * Builds and starts one Picasso request from a url. The int and File overloads below follow
	 * the same steps and differ only in their source and emptiness test.
	 */
	private static void baseLoadImage(String url, int style,
			boolean hasPlaceHolder, int placeholderResId, int errorResId,
			boolean isResize, int targetWidth, int targetHeight,
			Transformation transformation, ImageView imageView, Callback cb) {
		RequestCreator requestCreator;
		// An empty or null url loads a fallback drawable instead: the video default icon without
		// placeholders, or errorResId with them.
		if (TextUtils.isEmpty(url)) {
			int resId = R.mipmap.icon_videopic_default;
			if (hasPlaceHolder) {
				resId = errorResId;
			}
			requestCreator = Picasso.get().load(resId);
		} else {
			requestCreator = Picasso.get().load(url);
		}
		// The placeholder shows while loading and the error image on failure. Both are set only
		// when hasPlaceHolder is true, so ids passed with false are not applied.
		if (hasPlaceHolder) {
			requestCreator.placeholder(placeholderResId).error(errorResId);
		}
		// Exactly one of resize or fit is applied, which Picasso's centerCrop and centerInside
		// need. Fit waits for the view to be measured and then uses its size.
		if (isResize) {
			requestCreator.resize(targetWidth, targetHeight);
		} else { // 不指定尺寸，适应控件大小
			requestCreator.fit();
		}
		// STYLE_NORMAL adds no crop mode, so the image is scaled to the target size without
		// keeping its aspect ratio.
		if (style == STYLE_CENTER_CROP) {
			requestCreator.centerCrop();
		} else if (style == STYLE_CENTER_INSIDE) {
			requestCreator.centerInside();
		}
		// Picasso runs custom transformations after its own resize and crop, so an oval is cut
		// from the already cropped bitmap.
		if (transformation != null) {
			requestCreator.transform(transformation);
		}
		// Decodes at 2 bytes per pixel without an alpha channel, half the memory of ARGB_8888.
		requestCreator.config(Bitmap.Config.RGB_565);
		// With a callback, Picasso reports success or error to it once the request finishes.
		if (cb != null) {
			requestCreator.into(imageView, cb);
		} else {
			requestCreator.into(imageView);
		}
	}

	/**
	 * Resource id variant: an id of 0 counts as no image and takes the same fallback as an empty
	 * url.
	 */
	private static void baseLoadImage(int resId, int style,
			boolean hasPlaceHolder, int placeholderResId, int errorResId,
			boolean isResize, int targetWidth, int targetHeight,
			Transformation transformation, ImageView imageView, Callback cb) {
		RequestCreator requestCreator;
		if (resId == 0) {
			int defResId = R.mipmap.icon_videopic_default;
			if (hasPlaceHolder) {
				defResId = errorResId;
			}
			requestCreator = Picasso.get().load(defResId);
		} else {
			requestCreator = Picasso.get().load(resId);
		}
		if (hasPlaceHolder) {
			requestCreator.placeholder(placeholderResId).error(errorResId);
		}
		if (isResize) {
			requestCreator.resize(targetWidth, targetHeight);
		} else { // 不指定尺寸，适应控件大小
			requestCreator.fit();
		}
		if (style == STYLE_CENTER_CROP) {
			requestCreator.centerCrop();
		} else if (style == STYLE_CENTER_INSIDE) {
			requestCreator.centerInside();
		}
		if (transformation != null) {
			requestCreator.transform(transformation);
		}
		requestCreator.config(Bitmap.Config.RGB_565);
		if (cb != null) {
			requestCreator.into(imageView, cb);
		} else {
			requestCreator.into(imageView);
		}
	}

	/**
	 * File variant: a null file takes the same fallback as an empty url.
	 */
	private static void baseLoadImage(File file, int style,
			boolean hasPlaceHolder, int placeholderResId, int errorResId,
			boolean isResize, int targetWidth, int targetHeight,
			Transformation transformation, ImageView imageView, Callback cb) {
		RequestCreator requestCreator;
		if (file == null) {
			int resId = R.mipmap.icon_videopic_default;
			if (hasPlaceHolder) {
				resId = errorResId;
			}
			requestCreator = Picasso.get().load(resId);
		} else {
			requestCreator = Picasso.get().load(file);
		}
		if (hasPlaceHolder) {
			requestCreator.placeholder(placeholderResId).error(errorResId);
		}
		if (isResize) {
			requestCreator.resize(targetWidth, targetHeight);
		} else { // 不指定尺寸，适应控件大小
			requestCreator.fit();
		}
		if (style == STYLE_CENTER_CROP) {
			requestCreator.centerCrop();
		} else if (style == STYLE_CENTER_INSIDE) {
			requestCreator.centerInside();
		}
		if (transformation != null) {
			requestCreator.transform(transformation);
		}
		requestCreator.config(Bitmap.Config.RGB_565);
		if (cb != null) {
			requestCreator.into(imageView, cb);
		} else {
			requestCreator.into(imageView);
		}
	}

	/** 根据网络url获取图片（不裁剪、没占位图） */
	public static void loadImage(String url, ImageView imageView) {
		baseLoadImage(url, STYLE_NORMAL, false, 0, 0, false, 0, 0, null, imageView, null);
	}
	/**
	 * Skips baseLoadImage, so there is no fit, no RGB_565 and no fallback for a 0 id; the drawable
	 * is decoded at its full size.
	 */
	public static void loadImage(int resId, ImageView imageView) {
		Picasso.get().load(resId).into(imageView);
	}
	/** 根据本地文件获取图片（不裁剪、没占位图） */
	public static void loadImage(File file, ImageView imageView) {
		baseLoadImage(file, STYLE_NORMAL, false, 0, 0, false, 0, 0, null, imageView, null);
	}
	/** 根据网络url获取图片(不裁剪、有默认占位图) */
	public static void loadImageDefaultPlaceholder(String url, ImageView imageView) {
		// The same default icon serves as placeholder, error image and empty-url fallback.
		baseLoadImage(url, STYLE_NORMAL, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, false, 0, 0, null, imageView, null);
	}
	/** 根据网络url获取图片(指定尺寸、有默认占位图) */
	public static void loadImageResizeDefaultPlaceholder(String url, int width, int height,
			ImageView imageView) {
		// When both sizes are non-positive, 1080x1080 is used; if only one is, both values pass
		// through unchanged. The same rule holds in every resize method below except the circle
		// and avatar ones.
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_NORMAL, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_NORMAL, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, width, height, null, imageView, null);
		}
	}

	/** 根据网络url获取图片(裁剪、有占位图) */
	public static void loadImageCenterCropWithPlaceholder(String url, int placeholderResId,
			int errorResId, ImageView imageView) {
		// The caller's ids cover loading, failure and an empty url; with resize off, the image is
		// fit to the view and then center-cropped.
		baseLoadImage(url, STYLE_CENTER_CROP, true, placeholderResId, errorResId, false, 0, 0, null, imageView, null);
	}

	/** 根据网络url获取图片(裁剪、有默认占位图) */
	public static void loadImageCenterCropDefaultPlaceholder(String url,
			ImageView imageView) {
		baseLoadImage(url, STYLE_CENTER_CROP, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, false, 0, 0, null, imageView, null);
	}

	/** 根据网络url获取图片(裁剪、指定尺寸、有占位图) */
	public static void loadImageResizeCenterCropWithPlaceholder(String url,
			int placeholderResId, int errorResId, int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_CENTER_CROP, true, placeholderResId, errorResId, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_CENTER_CROP, true, placeholderResId, errorResId, true, width, height, null, imageView, null);
		}
	}

	/** 根据网络url获取图片(裁剪、指定尺寸、有默认占位图) */
	public static void loadImageResizeCenterCropDefaultPlaceholder(String url,
			int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_CENTER_CROP, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_CENTER_CROP, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, width, height, null, imageView, null);
		}
	}

	/** 根据网络url获取图片(裁剪、圆形、指定尺寸、有占位图) */
	public static void loadImageResizeCircleCenterCrop(String url,
			int placeholderResId, int errorResId, int width, int height, ImageView imageView) {
		// Width and height pass through without the 1080 fallback the other resize methods use.
		baseLoadImage(url, STYLE_CENTER_CROP, true, placeholderResId, errorResId, true, width, height, new RoundedTransformationBuilder().oval(true).build(), imageView, null);
	}

	/** 根据网络url获取图片(圆角、有占位图) */
	public static void loadImageResizeRound(String url,
			int placeholderResId, int errorResId, float round, ImageView imageView) {
		// No resize, so fit sizes the image to the view before the corner radius is applied.
		baseLoadImage(url, STYLE_NORMAL, true, placeholderResId, errorResId, false, 0, 0, new RoundedTransformationBuilder().cornerRadius(round).build(), imageView, null);
	}

	/** 根据网络url获取图片(裁剪、没占位图、没指定尺寸) */
	public static void loadImageCenterCrop(String url, ImageView imageView) {
		// No placeholders, so an empty url shows the video default icon, cropped to fill the view.
		baseLoadImage(url, STYLE_CENTER_CROP, false, 0, 0, false, 0, 0, null, imageView, null);
	}

	/** 根据资源id获取图片(裁剪、没占位图、没指定尺寸) */
	public static void loadImageCenterCrop(int resId, ImageView imageView) {
		// A 0 id loads the video default icon.
		baseLoadImage(resId, STYLE_CENTER_CROP, false, 0, 0, false, 0, 0, null, imageView, null);
	}

	/** 根据本地文件获取图片(裁剪、没占位图、没指定尺寸) */
	public static void loadImageCenterCrop(File file, ImageView imageView) {
		baseLoadImage(file, STYLE_CENTER_CROP, false, 0, 0, false, 0, 0, null, imageView, null);
	}

	/** 根据资源id获取图片(裁剪、有占位图、没指定尺寸) */
	public static void loadImageCenterCropWithPlaceholder(int resId, int placeholderResId, int errorResId, ImageView imageView) {
		// A 0 id loads errorResId.
		baseLoadImage(resId, STYLE_CENTER_CROP, true, placeholderResId, errorResId, false, 0, 0, null, imageView, null);
	}

	/** 根据本地文件获取图片(裁剪、有默认占位图) */
	public static void loadImageCenterCropDefaultPlaceholder(File file, ImageView imageView) {
		baseLoadImage(file, STYLE_CENTER_CROP, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, false, 0, 0, null, imageView, null);
	}

	/** 获取用户头像,裁剪 */
	public static void loadUserIcon(String url, String sex, ImageView iv) {
		// Only the exact string "男" picks the male default head; any other value, null included,
		// gives the female one. It serves as both placeholder and error image.
		int defaultResId = "男".equals(sex) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f;
		baseLoadImage(url, STYLE_CENTER_CROP, true, defaultResId, defaultResId,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, new RoundedTransformationBuilder().oval(true).build(), iv, null);
	}
	public static void loadUserSquareIcon(String url, ImageView iv) {
		// No placeholders, so an empty url shows the video default icon, cropped to the avatar
		// size.
		baseLoadImage(url, STYLE_CENTER_CROP, false, 0, 0,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, null, iv, null);
	}
	/**
	 * Passes the caller's transformation and callback to the request, center-cropped to the avatar
	 * size.
	 */
	public static void loadUserTransformIcon(String url, String sex, Transformation transformation, ImageView iv, Callback cb) {
		int defaultResId = "男".equals(sex) ? R.mipmap.icon_default_square_m : R.mipmap.icon_default_square_m;
		baseLoadImage(url, STYLE_CENTER_CROP, false, defaultResId, defaultResId,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, transformation, iv, cb);
	}
	public static void loadUserTransformIcon(int url, String sex, Transformation transformation, ImageView iv) {
		int defaultResId = "男".equals(sex) ? R.mipmap.icon_default_square_m : R.mipmap.icon_default_square_m;
		baseLoadImage(url, STYLE_CENTER_CROP, false, defaultResId, defaultResId,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, transformation, iv, null);
	}

	public static void loadUserIconDefaultM(String url, String sex, ImageView iv) {
		// This reverses loadUserIcon's choice: only "女" picks the female head, so null or unknown
		// values get the male one.
		int defaultResId = "女".equals(sex) ? R.mipmap.icon_defaulthead_f : R.mipmap.icon_defaulthead_m;
		baseLoadImage(url, STYLE_CENTER_CROP, true, defaultResId, defaultResId,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, new RoundedTransformationBuilder().oval(true).build(), iv, null);
	}

	/** 获取用户头像,裁剪, int */
	public static void loadUserIcon(int url, String sex, ImageView iv) {
		// Same sex rule as the url version; an id of 0 gets the default head through
		// baseLoadImage's fallback, since placeholders are on.
		int defaultResId = "男".equals(sex) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f;
		baseLoadImage(url, STYLE_CENTER_CROP, true, defaultResId, defaultResId,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, new RoundedTransformationBuilder().oval(true).build(), iv, null);
	}

	/** 获取用户头像,裁剪, File */
	public static void loadUserIcon(File file, String sex, ImageView iv) {
		// Likewise, a null file shows the default head.
		int defaultResId = "男".equals(sex) ? R.mipmap.icon_defaulthead_m : R.mipmap.icon_defaulthead_f;
		baseLoadImage(file, STYLE_CENTER_CROP, true, defaultResId, defaultResId,
				true, Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR, new RoundedTransformationBuilder().oval(true).build(), iv, null);
	}

	/**
	 * centerInside scales the whole image to lie within the view without cropping; fit supplies
	 * the size it needs.
	 */
	public static void loadImageCenterInside(String url, ImageView imageView) {
		baseLoadImage(url, STYLE_CENTER_INSIDE, false, 0, 0, false, 0, 0, null, imageView, null);
	}
	public static void loadImageCenterInside(int resId, ImageView imageView) {
		baseLoadImage(resId, STYLE_CENTER_INSIDE, false, 0, 0, false, 0, 0, null, imageView, null);
	}
	public static void loadImageCenterInside(File file, ImageView imageView) {
		baseLoadImage(file, STYLE_CENTER_INSIDE, false, 0, 0, false, 0, 0, null, imageView, null);
	}
	/** 根据网络url获取图片(居中显示、有占位图) */
	public static void loadImageCenterInsideWithPlaceholder(String url, int placeholderResId, int errorResId, ImageView imageView) {
		baseLoadImage(url, STYLE_CENTER_INSIDE, true, placeholderResId, errorResId, false, 0, 0, null, imageView, null);
	}

	/** 根据网络url获取图片(居中显示、有默认占位图) */
	public static void loadImageCenterInsideDefaultPlaceholder(String url, ImageView imageView) {
		baseLoadImage(url, STYLE_CENTER_INSIDE, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, false, 0, 0, null, imageView, null);
	}

	public static void loadImageResizeCenterInside(String url, int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_CENTER_INSIDE, false, 0, 0, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_CENTER_INSIDE, false, 0, 0, true, width, height, null, imageView, null);
		}
	}

	public static void loadImageResizeCenterInside(int resId, int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(resId, STYLE_CENTER_INSIDE, false, 0, 0, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(resId, STYLE_CENTER_INSIDE, false, 0, 0, true, width, height, null, imageView, null);
		}
	}

	public static void loadImageResizeCenterInsideWithPlaceholder(String url, int placeholderResId, int errorResId, int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_CENTER_INSIDE, true, placeholderResId, errorResId, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_CENTER_INSIDE, true, placeholderResId, errorResId, true, width, height, null, imageView, null);
		}
	}

	public static void loadImageResizeCenterInsideDefaultPlaceholder(String url, int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_CENTER_INSIDE, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_CENTER_INSIDE, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, width, height, null, imageView, null);
		}
	}

	/**
	 * File version of the method above; a null file shows the video default icon.
	 */
	public static void loadImageResizeCenterInsideDefaultPlaceholder(File url, int width, int height, ImageView imageView) {
		if (width <= 0 && height <= 0) {
			baseLoadImage(url, STYLE_CENTER_INSIDE, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, 1080, 1080, null, imageView, null);
		} else {
			baseLoadImage(url, STYLE_CENTER_INSIDE, true, R.mipmap.icon_videopic_default, R.mipmap.icon_videopic_default, true, width, height, null, imageView, null);
		}
	}

}
