/*
 * Prints each outgoing OkHttp request as a curl command, feeding its method, headers, URL and any
 * body into a CurlKt builder, then sends the request on unchanged.
 */
package com.belnemex.curl

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class CurlKtInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {

        val curlKt = CurlKt()
        curlKt.addRequestMethod(CurlRequestMethod.getRequestMethodByString(chain.request().method()))
        curlKt.addRequestHeaders(getRequestHeaders(chain.request().headers()))
        curlKt.addRequestUrl(chain.request().url().toString())

        val requestBody: RequestBody? = chain.request().body()
        requestBody?.run {
            val buffer = Buffer()
            chain.request().body()?.writeTo(buffer)
            // Decodes the body with the content type's charset, or with UTF-8 when none is given.
            curlKt.addRequestBody(buffer.readString(contentType()?.charset() ?: Charsets.UTF_8))
        }
        println("Request Curl : ${curlKt.build()}")
        return chain.proceed(chain.request())
    }


    private fun getRequestHeaders(requestHeaders: Headers): HashMap<String, String> {
        val headers = HashMap<String, String>()
        val it = requestHeaders.names().iterator()
        while (it.hasNext()) {
            val name = it.next()
            // Headers.get returns the last value for a name, so a repeated header keeps only one
            // entry.
            headers[name] = requestHeaders[name].toString()
        }
        return headers
    }
}
