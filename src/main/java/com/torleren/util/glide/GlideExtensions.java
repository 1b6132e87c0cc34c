package com.torleren.util.glide;

import com.bumptech.glide.annotation.GlideExtension;

/**
 * Glide extension holder; it declares no extra options.
 */
@GlideExtension
public class GlideExtensions {
}
