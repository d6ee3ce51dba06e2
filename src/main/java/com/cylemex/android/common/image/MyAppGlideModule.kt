/*
 * Registers an empty app-level Glide module so Glide's annotation processor can generate its API.
 */
package com.cylemex.android.common.image

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
