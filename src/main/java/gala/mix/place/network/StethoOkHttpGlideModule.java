package gala.mix.place.network;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Declares an app Glide module with no overrides, so Glide keeps its defaults.
 */
public final class StethoOkHttpGlideModule extends AppGlideModule {
}
