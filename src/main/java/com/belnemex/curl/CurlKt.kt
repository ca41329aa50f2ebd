/*
 * Builds a curl command by appending flags to one string, so build returns them in call order.
 */
package com.belnemex.curl

class CurlKt {
    private var command = "curl"

    fun addRequestMethod(method: CurlRequestMethod) {
        command += " -X $method"
    }

    fun addRequestHeaders(headers: HashMap<String, String>) {
        headers.forEach { command += " -H " + quote("${it.key}: ${it.value}") }
    }

    fun addRequestUrl(url: String) {
        command += " " + quote(url)
    }

    fun addRequestBody(body: String) {
        command += " --data-raw " + quote(body)
    }

    fun build() = command

    /**
     * Shell single-quoting: each ' becomes '\'' so it's turns into 'it'\''s'.
     */
    private fun quote(value: String) = "'${value.replace("'", "'\\''")}'"
}
