/*
 * Activity helpers: ViewModel lookup, a themed loading dialog, and lazy delegates that read intent
 * extras on first access, falling back to a default or throwing Error when a value is absent.
 */
package com.cylemex.android.common.extension

import android.app.Activity
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.cylemex.android.common.R
import com.cylemex.android.common.widget.LoadingDialog
import java.io.Serializable

// 获取一个ViewModel
fun <T : ViewModel> AppCompatActivity.getViewModel(c : Class<T>) = ViewModelProviders.of(this).get(c)

// 传入Context范围监听，并获取一个LoadingDialog
fun AppCompatActivity.newLoadingDialog() : LoadingDialog{
    return LoadingDialog(this, R.style.LoadingDialogTheme)
}

fun <T : Serializable> Activity.extraSerializable(key: String, default: T? = null) = lazy {
    // The extra is read when the delegate is first read, so the intent must be set by then.
    val value = intent?.extras?.getSerializable(key)
    (value ?: default) as T
}

//判断是否为空，如果为空则以default初始化
fun Activity.extraString(key: String, default: String? = null) =
    lazy {
        val value = intent?.extras?.getString(key, default)
        value ?: default
    }

//判断是否为空，如果为空则抛出异常
fun Activity.extraStringNotNull(key: String) =
    lazy {
        val value = intent?.extras?.getString(key)
        // Throws Error, not Exception, when the key is absent or the intent has no extras.
        value ?: throw Error("No value $key in extras")
    }

//判断是否为空，如果为空则以default初始化
fun Activity.extraDoubleNotNull(key: String, default: Double) =
    lazy {
        // getDouble already returns default for a missing key; the elvis covers a null intent or
        // extras.
        val value = intent?.extras?.getDouble(key, default)
        value ?: default
    }

fun Activity.extraInt(key: String, default: Int) =
    lazy {
        val value = intent?.extras?.getInt(key, default)
        value ?: default
    }

fun Activity.extraIntNotNull(key: String) =
    lazy {
        // getInt returns 0 for a missing key, so this throws only when there is no intent or no
        // extras.
        val value = intent?.extras?.getInt(key)
        value ?: throw Error("No value $key in extras")
    }

fun <T : Parcelable> Activity.extraParcel(key: String, default: T? = null) =
    lazy {
        val value = intent?.extras?.getParcelable<T>(key)
        value ?: default
    }

fun Activity.extraBoolean(key: String, default: Boolean) = lazy {
    val value = intent?.extras?.getBoolean(key, default)
    value ?: default
}

fun <T : Parcelable> Activity.extraParcelArrayList(key: String, default: ArrayList<T> = arrayListOf()) = lazy {
    // The default is a new empty list for each call, returned when the key is absent.
    val value = intent?.extras?.getParcelableArrayList<T>(key)
    value ?: default
}
