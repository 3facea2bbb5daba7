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

import g0.l_2;
import g0.q_2;

import p0.f_2;

import x.d_2;
import x.g_2;

/**
 * Overrides narrow results to ProgressRequestBuilder by casting, which requires the superclass to
 * return this builder or a copy of it.
 */
public class ProgressRequestBuilder<TranscodeType> extends RequestBuilder {

    public ProgressRequestBuilder(@NonNull Glide glide,
                                  @NonNull RequestManager requestManager,
                                  @NonNull Class transcodeClass,
                                  @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder A_2(
            @NonNull p0.a_2 options) {
        return (ProgressRequestBuilder) super.A_2(options);
    }

    @Override
    @CheckResult
    public ProgressRequestBuilder<TranscodeType> clone() {
        return (ProgressRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder G(@Nullable @DrawableRes @RawRes Integer resId) {
        return (ProgressRequestBuilder) super.G(resId);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder H(@Nullable Object model) {
        return (ProgressRequestBuilder) J(model);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder I(@Nullable String string) {
        return (ProgressRequestBuilder) J(string);
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder z(@Nullable f_2 requestListener) {
        return (ProgressRequestBuilder) super.z(requestListener);
    }

    /**
     * Routes through A_2, so a and A_2 behave the same.
     */
    @NonNull
    @CheckResult
    @Override
    public p0.a_2 a(@NonNull p0.a_2 options) {
        return (ProgressRequestBuilder) super.A_2(options);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 c() {
        return (ProgressRequestBuilder) super.c();
    }

    /**
     * Returns the typed clone, so copies keep this class.
     */
    @CheckResult
    @Override
    public p0.a_2 d_4() {
        return clone();
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 e(@NonNull Class clazz) {
        return (ProgressRequestBuilder) super.e(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 f(@NonNull z.k_2 strategy) {
        return (ProgressRequestBuilder) super.f(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 g(@NonNull l_2 downsampleStrategy) {
        return (ProgressRequestBuilder) super.g(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 h() {
        // Sets z_3 on the result of u. The cast below relies on u returning this builder or a copy
        // of it.
        p0.a_2 options = u(l_2.a, new q_2());
        options.z_3 = true;
        return (ProgressRequestBuilder) options;
    }

    /**
     * Sets u on this builder directly and returns it without copying.
     */
    @NonNull
    @Override
    public p0.a_2 j() {
        u = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 k() {
        return (ProgressRequestBuilder) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 l() {
        return (ProgressRequestBuilder) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 m() {
        return (ProgressRequestBuilder) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 o(int width, int height) {
        return (ProgressRequestBuilder) super.o(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 p(@NonNull Priority priority) {
        return (ProgressRequestBuilder) super.p(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 r(@NonNull d_2 option, @NonNull Object value) {
        return (ProgressRequestBuilder) super.r(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 s(@NonNull x.c_2 signature) {
        return (ProgressRequestBuilder) super.s(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 t(boolean skip) {
        return (ProgressRequestBuilder) super.t(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 w(@NonNull g_2 transformation) {
        return (ProgressRequestBuilder) x(transformation, true);
    }

    @NonNull
    @CheckResult
    @Override
    public p0.a_2 y(boolean enabled) {
        return (ProgressRequestBuilder) super.y(enabled);
    }

}
