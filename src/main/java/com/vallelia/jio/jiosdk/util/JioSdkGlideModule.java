package com.vallelia.jio.jiosdk.util;

import cache.LruResourceCache;
import cache.MemorySizeCalculatorBuilder;
import cache.MemorySizeCalculator;

import android.content.Context;

import model.GlideUrl;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import module.AppGlideModule;

import loader.UrlStreamFactory;

/**
 * Glide module that sizes the memory cache and registers the stream loader for GlideUrl models.
 */
public class JioSdkGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The builder is configured before the calculator is created from it, and the cache is
        // then sized from the calculator's result.
        MemorySizeCalculatorBuilder memorySizeCalculatorBuilder = new MemorySizeCalculatorBuilder(context);
        memorySizeCalculatorBuilder.d = 2.0F;
        MemorySizeCalculator calculator = new MemorySizeCalculator(memorySizeCalculatorBuilder);
        builder.e = new LruResourceCache(calculator.b);
    }
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.a(GlideUrl.class, InputStream.class,new UrlStreamFactory(context));
    }

    /**
     * Returning false stops Glide from scanning the manifest for module declarations. Only this
     * module's options and components are applied.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
