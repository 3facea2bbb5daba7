/*
 * A Glide RequestBuilder subclass whose overrides call the superclass and, except lock, cast the
 * result to ProgressRequestBuilder. Glide returns either this builder or a clone of it, and
 * cloning keeps the runtime class, so the casts hold for instances created as this type. The
 * declared return types remain RequestBuilder or BaseRequestOptions, so callers still see base
 * types at compile time. The class extends the raw RequestBuilder, so TranscodeType is not tied to
 * the superclass's generic type.
 */
package com.zentador.dev.brokenscreen.utils.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class ProgressRequestBuilder<TranscodeType> extends RequestBuilder {

    /**
     * Takes the same arguments Glide uses to create a builder; transcodeClass is the resource type
     * the request will produce.
     */
    public ProgressRequestBuilder(@NonNull Glide glide,
                                  @NonNull RequestManager requestManager,
                                  @NonNull Class transcodeClass,
                                  @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder apply(
            @NonNull BaseRequestOptions options) {
        // If the superclass returned any other type, this cast would throw ClassCastException.
        return (ProgressRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    public ProgressRequestBuilder<TranscodeType> clone() {
        // Object cloning keeps the runtime class, which is why the casts in this class also
        // succeed on copies.
        return (ProgressRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable @DrawableRes @RawRes Integer resId) {
        return (ProgressRequestBuilder) super.load(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable Object model) {
        return (ProgressRequestBuilder) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder load(@Nullable String string) {
        return (ProgressRequestBuilder) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder addListener(@Nullable RequestListener requestListener) {
        return (ProgressRequestBuilder) super.addListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions centerCrop() {
        return (ProgressRequestBuilder) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions decode(@NonNull Class clazz) {
        return (ProgressRequestBuilder) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ProgressRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ProgressRequestBuilder) super.downsample(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions fitCenter() {
        // The cast below relies on fitCenter returning this builder or a copy of it.
        return (ProgressRequestBuilder) super.fitCenter();
    }

    /**
     * Locks this builder itself and returns it without copying.
     */
    @NonNull
    @Override
    public BaseRequestOptions lock() {
        return super.lock();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions optionalCenterCrop() {
        return (ProgressRequestBuilder) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions optionalCenterInside() {
        return (ProgressRequestBuilder) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions optionalFitCenter() {
        return (ProgressRequestBuilder) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions override(int width, int height) {
        return (ProgressRequestBuilder) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions priority(@NonNull Priority priority) {
        return (ProgressRequestBuilder) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        // Can override, per request, the ARGB_8888 DECODE_FORMAT default set in
        // ProgressAppGlideModule.
        return (ProgressRequestBuilder) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions signature(@NonNull Key signature) {
        // The signature becomes part of the cache key, so changing it makes Glide load the same
        // model again.
        return (ProgressRequestBuilder) super.signature(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions skipMemoryCache(boolean skip) {
        return (ProgressRequestBuilder) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions transform(@NonNull Transformation transformation) {
        // Required, unlike the optional variants, which skip resource types the transformation
        // cannot handle.
        return (ProgressRequestBuilder) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public BaseRequestOptions useAnimationPool(boolean enabled) {
        return (ProgressRequestBuilder) super.useAnimationPool(enabled);
    }

}
