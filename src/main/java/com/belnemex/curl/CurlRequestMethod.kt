/*
 * HTTP methods for curl's -X; valueOf throws on names that don't match exactly.
 */
package com.belnemex.curl

enum class CurlRequestMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS;

    companion object {
        fun getRequestMethodByString(method: String) = valueOf(method)
    }
}
