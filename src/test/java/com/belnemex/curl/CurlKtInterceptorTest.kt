/*
 * Runs a POST through an OkHttp client with CurlKtInterceptor against MockWebServer and checks the
 * curl line printed to stdout.
 */
package com.belnemex.curl

import java.io.*
import okhttp3.*
import okhttp3.mockwebserver.*
import org.junit.Assert.assertEquals
import org.junit.Test

class CurlKtInterceptorTest {

    @Test
    fun printsRequestAsCurl() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("ok")) }
        val request = Request.Builder().url(server.url("/")).header("A", "b c").post(RequestBody.create(null, "it's")).build()
        val out = ByteArrayOutputStream()
        // Captures stdout so the printed line can be compared.
        System.setOut(PrintStream(out))
        val client = OkHttpClient.Builder().addInterceptor(CurlKtInterceptor()).build()
        assertEquals("ok", client.newCall(request).execute().body()!!.string())
        // Header and URL are quoted, and the body's apostrophe is escaped.
        assertEquals("Request Curl : curl -X POST -H 'A: b c' '${request.url()}' --data-raw 'it'\\''s'\n", "$out")
    }
}
