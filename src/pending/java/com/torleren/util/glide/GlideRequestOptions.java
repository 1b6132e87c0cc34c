/*
 * Extends Glide's RequestOptions so chained calls keep returning this type. Each override calls
 * the superclass method and casts the result back, and the cast works only while the superclass
 * returns an object of this class. Static factories usually start from a new instance and apply
 * one setting. Six of them instead build an object once, finish it with h(), and store it in a
 * public static field. They then return that same object to every later caller: dontTransform,
 * dontAnimate, circleCropTransform, centerCropTransform, centerInsideTransform and
 * fitCenterTransform.
 */
package com.torleren.util.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        // A fresh instance on every call, so results are independent; the transformation goes
        // through the O0 override below.
        return new GlideRequestOptions().O0(transformation);
    }


    /**
     * Null until dontTransform first runs. The field is public and non-final, so assigning null
     * makes the next call build it again.
     */
    public static GlideRequestOptions dontTransformOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            // D is applied before h, the same order as in the other cached factories. Later calls
            // skip this block and return the stored object.
            dontTransformOptions = new GlideRequestOptions().D().h();
        }
        return dontTransformOptions;
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeFormatOf(@NonNull DecodeFormat decodeFormat) {
        // Not cached: each decode format gets its own new object through E.
        return new GlideRequestOptions().E(decodeFormat);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        // frameTimeMicros is annotated as zero or more and reaches F unchanged.
        return new GlideRequestOptions().F(frameTimeMicros);
    }


    public static GlideRequestOptions dontAnimateOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontAnimate() {
        if (dontAnimateOptions == null) {
            // Same build-once pattern as dontTransform, using u and then h.
            dontAnimateOptions = new GlideRequestOptions().u().h();
        }
        return dontAnimateOptions;
    }


    public static GlideRequestOptions circleCropOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropTransform() {
        if (circleCropOptions == null) {
            // Built with v and then h; every caller of circleCropTransform shares the result.
            circleCropOptions = new GlideRequestOptions().v().h();
        }
        return circleCropOptions;
    }


    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        // The type parameter ties value to option, so an Option<Integer> needs an Integer at
        // compile time.
        return new GlideRequestOptions().G0(option, value);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int size) {
        // A single size goes to w0, while overrideSizeOf passes width and height separately to x0.
        return new GlideRequestOptions().w0(size);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideSizeOf(int width, int height) {
        return new GlideRequestOptions().x0(width, height);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@DrawableRes int resourceId) {
        // Resource-id variant. The Drawable overload below accepts null and calls z0 instead.
        return new GlideRequestOptions().y0(resourceId);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().z0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        // Each priority gets its own new object through A0.
        return new GlideRequestOptions().A0(priority);
    }


    public static GlideRequestOptions centerCropOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropTransform() {
        if (centerCropOptions == null) {
            // Built with j and then h, and the stored object is reused afterward.
            centerCropOptions = new GlideRequestOptions().j().h();
        }
        return centerCropOptions;
    }

    public static GlideRequestOptions centerInsideOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            // Built with k and then h, and shared in the same way as the other cached factories.
            centerInsideOptions = new GlideRequestOptions().k().h();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull Key key) {
        // Each key yields a separate object through H0; signatures are never cached.
        return new GlideRequestOptions().H0(key);
    }

    public static GlideRequestOptions fitCenterOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            // Built with i and then h; this is the last of the six cached factories.
            fitCenterOptions = new GlideRequestOptions().i().h();
        }
        return fitCenterOptions;
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Annotated range is 0 to 1 inclusive, and the value reaches I0 as given.
        return new GlideRequestOptions().I0(sizeMultiplier);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions useAnimationPool(boolean toggle) {
        // toggle goes unchanged to J0 on a new instance.
        return new GlideRequestOptions().J0(toggle);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        // The class object goes to m on a new instance.
        return new GlideRequestOptions().m(resourceClass);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions timeout(@IntRange(from = 0) int timeout) {
        // timeout is annotated as zero or more and passes to L0.
        return new GlideRequestOptions().L0(timeout);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull DiskCacheStrategy strategy) {
        // Takes a DiskCacheStrategy and applies it through t.
        return new GlideRequestOptions().t(strategy);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions transformOf(@NonNull DownsampleStrategy resourceTransformation) {
        // Takes a DownsampleStrategy and applies it through w.
        return new GlideRequestOptions().w(resourceTransformation);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat encodeFormat) {
        // The compression format goes to x; encodeQualityOf sets the quality through y.
        return new GlideRequestOptions().x(encodeFormat);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int encodeQuality) {
        // Annotated range is 0 to 100 inclusive.
        return new GlideRequestOptions().y(encodeQuality);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@DrawableRes int resourceId) {
        // The resource-id placeholder goes through z, and the Drawable overload goes through A.
        return new GlideRequestOptions().z(resourceId);
    }


    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().A(drawable);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions i() {
        // Every override below has this shape: delegate to the superclass, then cast. If the
        // superclass returned another RequestOptions subclass, the cast would throw
        // ClassCastException.
        return (GlideRequestOptions) super.i();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions k() {
        return (GlideRequestOptions) super.k();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions s() {
        // Like the others, it returns the superclass result cast back so the chain keeps this
        // type.
        return (GlideRequestOptions) super.s();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions u() {
        return (GlideRequestOptions) super.u();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions v() {
        return (GlideRequestOptions)super.v();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions D() {
        return (GlideRequestOptions)super.D();
    }


    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // super.clone keeps the runtime class, so the copy casts back to GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }


    @NonNull
    @Override
    public GlideRequestOptions h() {
        // Unlike most overrides it has no @CheckResult, so ignoring its return value raises no
        // lint warning.
        return (GlideRequestOptions) super.h();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions a(@NonNull BaseRequestOptions<?> options) {
        // The argument may be any BaseRequestOptions subtype, but the merged result is still cast
        // to this class.
        return (GlideRequestOptions) super.a(options);
    }


    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions G0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.G0(option, value);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions H0(@NonNull Key signature) {
        // Used by signatureOf; the key passes through unchanged.
        return (GlideRequestOptions) super.H0(signature);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions I0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Reached from the sizeMultiplier factory, with the same 0 to 1 annotation.
        return (GlideRequestOptions) super.I0(sizeMultiplier);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions J0(boolean toggle) {
        return (GlideRequestOptions) super.J0(toggle);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions K0(@Nullable Resources.Theme theme) {
        // Accepts a null theme, as its annotation shows.
        return (GlideRequestOptions) super.K0(theme);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions L0(@IntRange(from = 0) int timeout) {
        // Reached from the timeout factory, and timeout stays annotated as zero or more.
        return (GlideRequestOptions) super.L0(timeout);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions m(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.m(resourceClass);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions t(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.t(strategy);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions w(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.w(strategy);
    }


    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions M0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // The class and the transformation must agree on Y, which is checked at compile time.
        return (GlideRequestOptions) super.M0(resourceClass, transformation);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions O0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.O0(transformation);
    }


    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions R0(@NonNull Transformation<Bitmap>... transformations) {
        // Declared final because Java allows @SafeVarargs only on final, static or private methods
        // and on constructors; the varargs array is passed on as one argument.
        return (GlideRequestOptions) super.R0(transformations);
    }


    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    @Override
    public final GlideRequestOptions S0(@NonNull Transformation<Bitmap>... transformation) {
        // Deprecated varargs variant, final for the same @SafeVarargs reason.
        return (GlideRequestOptions) super.S0(transformation);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions T0(boolean toggle) {
        return (GlideRequestOptions) super.T0(toggle);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions U0(boolean toggle) {
        return (GlideRequestOptions) super.U0(toggle);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions x(@NonNull Bitmap.CompressFormat format) {
        // Reached from encodeFormatOf.
        return (GlideRequestOptions) super.x(format);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions y(@IntRange(from = 0, to = 100) int quality) {
        // Reached from encodeQualityOf, and quality stays annotated from 0 to 100.
        return (GlideRequestOptions) super.y(quality);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions z(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.z(resourceId);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions A(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.A(drawable);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions B(@DrawableRes int resourceId) {
        // Takes a drawable resource id, like z but through B.
        return (GlideRequestOptions) super.B(resourceId);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions C(@Nullable Drawable drawable) {
        // Drawable counterpart of B; it accepts null.
        return (GlideRequestOptions) super.C(drawable);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions E(@NonNull DecodeFormat decodeFormat) {
        // Reached from decodeFormatOf.
        return (GlideRequestOptions) super.E(decodeFormat);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions F(@IntRange(from = 0) long frameTimeMicros) {
        // Reached from frameOf with the same zero-or-more annotation.
        return (GlideRequestOptions) super.F(frameTimeMicros);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions n0(boolean trueMaterialDesign) {
        return (GlideRequestOptions) super.n0(trueMaterialDesign);
    }


    @NonNull
    @Override
    public GlideRequestOptions m0() {
        // Like h, it has no @CheckResult.
        return (GlideRequestOptions) super.m0();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions o0() {
        return (GlideRequestOptions) super.o0();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions p0() {
        return (GlideRequestOptions) super.p0();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions q0() {
        return (GlideRequestOptions) super.q0();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions r0() {
        return (GlideRequestOptions) super.r0();
    }


    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequestOptions t0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Has the same signature as M0 above, taking a class and a matching Transformation<Y>.
        return (GlideRequestOptions) super.t0(resourceClass, transformation);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions u0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.u0(transformation);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions w0(int size) {
        // Reached from overrideOf with a single size.
        return (GlideRequestOptions) super.w0(size);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions x0(int width, int height) {
        // Reached from overrideSizeOf with separate width and height.
        return (GlideRequestOptions) super.x0(width, height);
    }



    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions y0(@DrawableRes int errorId) {
        // Reached from errorOf with a drawable resource id.
        return (GlideRequestOptions) super.y0(errorId);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions z0(@Nullable Drawable errorDrawable) {
        // Reached from errorOf with a Drawable, which may be null.
        return (GlideRequestOptions) super.z0(errorDrawable);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions A0(@NonNull Priority priority) {
        // Reached only from priorityOf among the methods of this class.
        return (GlideRequestOptions) super.A0(priority);
    }
}
