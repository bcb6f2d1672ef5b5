/*
 * Sets up Glide for the app with a memory cache sized from the device, Volley as the loader for
 * GlideUrl models, and no manifest scan for modules.
 */
package com.vallelia.jio.jiosdk.util;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import android.content.Context;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.integration.volley.VolleyUrlLoader;

/**
 * Glide module that sizes the memory cache and registers the stream loader for GlideUrl models.
 */
public class JioSdkGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator.Builder memorySizeCalculatorBuilder = new MemorySizeCalculator.Builder(context);
        // Sizes the cache to hold about two screens' worth of full-screen bitmaps, as
        // MemorySizeCalculator works it out for this device.
        memorySizeCalculatorBuilder.setMemoryCacheScreens(2.0F);
        MemorySizeCalculator calculator = memorySizeCalculatorBuilder.build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
    }
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Replacing rather than appending makes every GlideUrl stream load go through Volley
        // instead of Glide's default HTTP loader.
        registry.replace(GlideUrl.class, InputStream.class,new VolleyUrlLoader.Factory(context));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from looking for modules declared in the manifest.
        return false;
    }
}
