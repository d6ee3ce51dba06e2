/*
 * Rewrites every outgoing request so its URL carries an extra _sig query parameter made by
 * SignHelper, then passes the new request down the chain. POST requests are signed from their body
 * text, read as UTF-8. Every other method is signed from the key/value pairs parsed out of the URL
 * query string. Only the URL changes: the method, headers and body are carried over through
 * newBuilder().
 */
package com.cylemex.android.common.net.interceptor

import com.cylemex.android.common.net.clipher.SignHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * Description:Http 请求网络拦截器，在r_url后拼上一个加密后的签名
 *
 **/
class ClipherInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = generateRequestByOriginalRequest(originalRequest)
        //创建新的Request发起请求
        return chain.proceed(newRequest);
    }

    private fun generateRequestByOriginalRequest(originalRequest : Request) : Request{
        // Any method other than POST, such as PUT or DELETE, is signed the same way as a GET.
        if (originalRequest.method() == "POST") {
            return generatePostRequestWithSign(originalRequest)
        } else {  //GET
            return generateGetRequestWithSign(originalRequest)
        }
    }

    private fun generateGetRequestWithSign(originalRequest: Request): Request {
        val url = getUrlFromRequest(originalRequest)
        val paramsStr = url.substringAfter('?', missingDelimiterValue = "")
        val paramsList = if (paramsStr.isNullOrEmpty()) null else paramsStr.split("&")
        val paramsMap = mutableMapOf<String, String>()
        // Only pairs that split into exactly two parts are kept, so "a=1&b=2&flag" gives {a=1,
        // b=2} and "k=x=y" is dropped. A repeated key keeps its last value.
        paramsList?.forEach { param ->
            val t = param.split("=")
            if (t.size == 2) {
                paramsMap[t[0]] = t[1]
            }
        }
        val sign = SignHelper.genGetSign(paramsMap)
        // Using & or ? keeps the URL well formed whether or not it already had a query. With no
        // query the map is empty, and the sign is made from no parameters.
        val urlWithSign = if (url.contains("?")) {
            "$url&_sig=$sign"
        } else {
            "$url?_sig=$sign"
        }
        //创建一个新的Request
        val newRequest: Request = originalRequest.newBuilder()
                .url(urlWithSign)
                .build()
        return newRequest
    }

    private fun generatePostRequestWithSign(originalRequest: Request): Request {
        val body: String = getRequstBody(originalRequest)
        val originReqUrl = getUrlFromRequest(originalRequest)
        // The sign covers only the body. Query parameters already on a POST URL are not part of
        // it.
        val urlWithSign = originReqUrl + if (originReqUrl.contains("?")) {
            "&_sig=" + generatePostReqSign(body)
        } else {
            "?_sig=" + generatePostReqSign(body)
        }
        //创建一个新的Request
        val newRequest: Request = originalRequest.newBuilder()
                .url(urlWithSign)
                .build()
        return newRequest
    }

    private fun generatePostReqSign(body: String): String {
        return SignHelper.genPostSign(body)
    }

    private fun getUrlFromRequest(originalRequest: Request): String {
        return originalRequest.url().toString()
    }

    private fun getRequstBody(request: Request): String {
        // A missing body, or an IOException while writing it, leaves the result empty, so such a
        // POST is signed over an empty string.
        var result = ""
        try {
            val requestBody: RequestBody? = request.body()
            if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                result = buffer.readUtf8()
            }
        } catch (e: IOException) {
        }
        return result
    }

}
