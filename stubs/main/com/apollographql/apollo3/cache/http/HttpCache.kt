// Stand-in for Apollo Kotlin 3.8.5's HTTP cache (artifact apollo-http-cache, not served by the registry):
// httpCache(directory, maxSize), httpFetchPolicy(HttpFetchPolicy), httpExpireTimeout(millis).
// Caches successful HTTP responses on disk, keyed by the request URL and body. The policy and expiry
// travel as request headers, the call's value after the client's, and are removed before sending.
package com.apollographql.apollo3.cache.http

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.MutableExecutionOptions
import com.apollographql.apollo3.api.http.HttpBody
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.HttpCacheMissException
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.ByteString.Companion.toByteString
import java.io.File

private const val FETCH_POLICY_HEADER = "X-Http-Cache-Fetch-Policy"
private const val EXPIRE_TIMEOUT_HEADER = "X-Http-Cache-Expire-Timeout"

enum class HttpFetchPolicy { CacheFirst, CacheOnly, NetworkFirst, NetworkOnly }

fun <T> MutableExecutionOptions<T>.httpFetchPolicy(httpFetchPolicy: HttpFetchPolicy): T =
    addHttpHeader(FETCH_POLICY_HEADER, httpFetchPolicy.name)

/** Entries older than [millis] are not read; 0 or less means they never expire. */
fun <T> MutableExecutionOptions<T>.httpExpireTimeout(millis: Long): T =
    addHttpHeader(EXPIRE_TIMEOUT_HEADER, millis.toString())

fun ApolloClient.Builder.httpCache(directory: File, maxSize: Long): ApolloClient.Builder =
    addHttpInterceptor(DiskHttpCacheInterceptor(directory, maxSize))

private class DiskHttpCacheInterceptor(private val directory: File, private val maxSize: Long) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val policy = request.lastHeader(FETCH_POLICY_HEADER)?.let { HttpFetchPolicy.valueOf(it) } ?: HttpFetchPolicy.CacheFirst
        val expireTimeout = request.lastHeader(EXPIRE_TIMEOUT_HEADER)?.toLong() ?: 0L
        val body = request.body?.let { Buffer().apply { it.writeTo(this) }.readByteString() }
        val networkRequest = request.newBuilder()
            .headers(request.headers.filter { it.name != FETCH_POLICY_HEADER && it.name != EXPIRE_TIMEOUT_HEADER })
            .apply { if (body != null) body(ByteStringBody(request.body!!.contentType, body)) }
            .build()
        if (policy == HttpFetchPolicy.NetworkOnly) return chain.proceed(networkRequest)

        val file = File(directory, Buffer().writeUtf8(request.url).apply { body?.let { write(it) } }.sha256().hex())
        val cached = read(file, expireTimeout)
        return when (policy) {
            HttpFetchPolicy.CacheFirst -> cached ?: fromNetwork(chain, networkRequest, file)
            HttpFetchPolicy.CacheOnly -> cached ?: throw HttpCacheMissException("No cached response for ${request.url}")
            else -> try {
                fromNetwork(chain, networkRequest, file)
            } catch (e: ApolloException) {
                cached ?: throw e
            }
        }
    }

    private suspend fun fromNetwork(chain: HttpInterceptorChain, request: HttpRequest, file: File): HttpResponse {
        val response = chain.proceed(request)
        if (response.statusCode !in 200..299) return response
        val bytes = response.body?.use { it.readByteString() } ?: ByteString.EMPTY
        write(file, bytes)
        return HttpResponse.Builder(response.statusCode).headers(response.headers).body(bytes).build()
    }

    @Synchronized
    private fun read(file: File, expireTimeout: Long): HttpResponse? {
        if (!file.exists() || (expireTimeout > 0 && System.currentTimeMillis() - file.lastModified() > expireTimeout)) return null
        // A hit is rebuilt as status 200 with only the stored body and no headers, whereas
        // Apollo's own HTTP cache stores the response headers with each entry and returns them.
        return HttpResponse.Builder(200).body(file.readBytes().toByteString()).build()
    }

    @Synchronized
    private fun write(file: File, bytes: ByteString) {
        directory.mkdirs()
        file.writeBytes(bytes.toByteArray())
        // Oldest entries go first until the directory fits in maxSize again.
        val files = directory.listFiles().orEmpty().sortedBy { it.lastModified() }
        var size = files.sumOf { it.length() }
        for (old in files) {
            if (size <= maxSize) break
            size -= old.length()
            old.delete()
        }
    }

    private fun HttpRequest.lastHeader(name: String) = headers.lastOrNull { it.name == name }?.value

    private class ByteStringBody(override val contentType: String, private val bytes: ByteString) : HttpBody {
        override val contentLength = bytes.size.toLong()
        override fun writeTo(bufferedSink: BufferedSink) {
            bufferedSink.write(bytes)
        }
    }
}
