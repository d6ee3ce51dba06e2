package com.cylemex.worker.utils

import androidx.core.content.FileProvider

/**
 * 应用自身的 FileProvider
 *
 * @see FileProvider
 */
class AppFileProvider : FileProvider()
