/*
 * RequestOptions subclass with the same call-and-cast pattern as ProgressRequestBuilder: every
 * override except lock calls the superclass and casts to ProgressRequestOptions. The superclass
 * returns this instance or, with auto-clone on, a copy, and both keep the runtime class, so the
 * casts hold. Most overrides still declare RequestOptions as their return type; only apply
 * declares ProgressRequestOptions.
 */
package com.zentador.dev.brokenscreen.utils.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class ProgressRequestOptions extends RequestOptions {

    @Override
    @NonNull
    public RequestOptions autoClone() {
        return (ProgressRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    public RequestOptions clone() {
        return (ProgressRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        return (ProgressRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ProgressRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ProgressRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Unlike the others, this locks this instance itself and returns it without copying.
     */
    @Override
    @NonNull
    public RequestOptions lock() {
        return super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterCrop() {
        return (ProgressRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalCenterInside() {
        return (ProgressRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions optionalFitCenter() {
        return (ProgressRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int width, int height) {
        // Fixes the target size in pixels instead of taking it from the target view.
        return (ProgressRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return (ProgressRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ProgressRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key signature) {
        return (ProgressRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions skipMemoryCache(boolean skip) {
        // The skip flag decides whether this request may read from and write to the memory cache.
        return (ProgressRequestOptions) super.skipMemoryCache(skip);
    }

    /**
     * Required transform, the same path ProgressRequestBuilder.transform uses.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions transform(@NonNull Transformation<android.graphics.Bitmap> transformation) {
        return (ProgressRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions useAnimationPool(boolean enabled) {
        return (ProgressRequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * Typed as ProgressRequestOptions so calls can be chained without casts.
     */
    @Override
    @CheckResult
    @NonNull
    public ProgressRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (ProgressRequestOptions) super.apply(options);
    }
}
