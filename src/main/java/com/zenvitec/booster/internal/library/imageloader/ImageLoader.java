/*
 * Abstraction for loading images into an ImageView from a URL or a resource id. It has variants
 * for fit, ambiguous size, an error fallback image, rounded corners, GIF loop count and a
 * success/error callback, so callers depend on this interface rather than a concrete loader.
 */
package com.zenvitec.booster.internal.library.imageloader;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

public interface ImageLoader {
	/**
	 * Reports the outcome of the callback-taking loadImage overload; onError receives the
	 * exception describing the failure.
	 */
	interface Callback {
		void onSuccess();

		void onError(Exception e);
	}

	void loadImage(@NotNull ImageView imageView, String url);

	void loadImageIntoAmbiguousSizeImage(@NotNull ImageView imageView, int resId);

	void loadImageIntoAmbiguousSizeImage(@NotNull ImageView imageView, String url);

	void loadImageWithErrorImage(@NotNull ImageView imageView, String url, int errorResId);

	void loadAnimatedGifWithLoopCount(@NotNull ImageView imageView, int resId, int loopCount);

	void loadImage(@NotNull ImageView imageView, String url, @NotNull Callback callback);

	void loadImageToFit(@NotNull ImageView imageView, int resId);

	void loadImageToFit(@NotNull ImageView imageView, String url);

	void loadImageWithRoundCorner(@NotNull ImageView imageView, String url, int cornerRadius);
}
