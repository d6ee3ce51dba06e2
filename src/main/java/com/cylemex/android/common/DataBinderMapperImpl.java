package com.cylemex.android.common;

/**
 * Mapper of the common library. The library has no binding layouts of its own, so it answers as
 * the adapters library's mapper does (its BR ids are named by the app's mapper, which shares them).
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
