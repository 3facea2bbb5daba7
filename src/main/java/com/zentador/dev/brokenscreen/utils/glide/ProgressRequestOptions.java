package com.zentador.dev.brokenscreen.utils.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;

import g0.l_2;

import p0.g_2;

import x.d_2;

import z.k_2;

/**
 * Each override narrows the result by casting. This holds only while the superclass returns this
 * instance or a copy of the same class.
 */
public final class ProgressRequestOptions extends g_2 {

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 a(@NonNull p0.a_2 options) {
        return (ProgressRequestOptions) super.a(options);
    }

    @Override
    @NonNull
    public p0.a_2 b() {
        return (ProgressRequestOptions) super.b();
    }

    /**
     * Copies through d_4 rather than Object.clone, so the copy is made the same way as in d_4.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return (ProgressRequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    public p0.a_2 d_4() {
        return (ProgressRequestOptions) super.d_4();
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 e(@NonNull Class resourceClass) {
        return (ProgressRequestOptions) super.e(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 f(@NonNull k_2 strategy) {
        return (ProgressRequestOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 g(@NonNull l_2 downsampleStrategy) {
        return (ProgressRequestOptions) super.g(downsampleStrategy);
    }

    /**
     * Unlike the others, this sets u on this instance directly and returns it without copying.
     */
    @Override
    @NonNull
    public p0.a_2 j() {
        u = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 k() {
        return (ProgressRequestOptions) super.k();
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 l() {
        return (ProgressRequestOptions) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 m() {
        return (ProgressRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 o(int width, int height) {
        return (ProgressRequestOptions) super.o(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 p(@NonNull Priority priority) {
        return (ProgressRequestOptions) super.p(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 r(@NonNull d_2 option, @NonNull Object value) {
        return (ProgressRequestOptions) super.r(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 s(@NonNull x.c_2 signature) {
        return (ProgressRequestOptions) super.s(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 t(boolean skip) {
        return (ProgressRequestOptions) super.t(skip);
    }

    /**
     * Passes true to x, the same path ProgressRequestBuilder.w uses.
     */
    @Override
    @CheckResult
    @NonNull
    public p0.a_2 w(@NonNull x.g_2 transformation) {
        return (ProgressRequestOptions) x(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public p0.a_2 y(boolean enabled) {
        return (ProgressRequestOptions) super.y(enabled);
    }

    /**
     * Same as a(options), but typed as ProgressRequestOptions so calls can be chained without
     * casts.
     */
    @CheckResult
    @NonNull
    public ProgressRequestOptions apply(@NonNull p0.a_2<?> options) {
        return (ProgressRequestOptions) super.a(options);
    }
}
