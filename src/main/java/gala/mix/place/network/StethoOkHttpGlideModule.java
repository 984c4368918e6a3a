/*
 * Registers an app-level Glide module so Glide's annotation processor generates its API.
 */
package gala.mix.place.network;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class StethoOkHttpGlideModule extends AppGlideModule {
}
