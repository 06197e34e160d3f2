// Stand-in for the app's GraphQL server (Environment.graphQlAddress), which cannot be had here.
// A small working backend on a loopback port: it answers every operation the app sends, by
// operationName, from a product catalogue (catalogue.json beside this file) and from the users,
// tokens, favourites and push tokens it keeps in memory. Errors go in "errors" as the server codes.
package com.dravovia.app.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class FakeBackend(
    /** Header that carries the raw access token (Environment.graphQlAuthorizationHeader). */
    private val authHeader: String = "Authorization",
    var tokenLifetimeSeconds: Int = 3600,
    var pageSize: Int = 10,
) {
    private class Catalogue(val currentCampaign: String?, val rates: Map<String, Double>, val products: List<Product>)
    private class Product(val id: String, val title: String, val brand: String?, val sold: Int, val allImages: List<Map<String, String>>, val prices: List<Price>)
    private class Price(val country: String, val price: Double, val currency: String, val url: String, val inCampaign: String?)
    private class User(val id: String, val email: String?, val password: String?, val name: String, val verified: Boolean) {
        val favorites = mutableListOf<Pair<Long, String>>() // favoriteId to productId, oldest first
        val pushTokens = mutableSetOf<String>()
    }
    private class Failure(val code: String) : Exception(code)

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val catalogue: Catalogue = javaClass.getResourceAsStream("catalogue.json")!!.reader().use { gson.fromJson(it, Catalogue::class.java) }
    private val users = mutableListOf<User>()
    private val facebookUsers = mutableMapOf<String, User>()
    private val accessTokens = mutableMapOf<String, Pair<User, Long>>() // token to user and expiry (ms)
    private val refreshTokens = mutableMapOf<String, User>()
    private val searchedTerms = mutableMapOf<String, Int>()
    private var lastId = 0L
    private var server: HttpServer? = null

    /** Type of the campaign running now (CampaignType raw value), null for none. */
    @Volatile var campaign: String? = catalogue.currentCampaign
    /** Facebook access tokens that the server refuses with ACCESS_DENIED. */
    val deniedFacebookTokens: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())
    /** Names of the operations received, in order. */
    val operations: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> try { respond(exchange) } finally { exchange.close() } }
        http.start()
        server = http
        return "http://127.0.0.1:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    fun addUser(email: String, password: String, name: String, verified: Boolean = true) {
        users += User((++lastId).toString(), email, password, name, verified)
    }

    /** Expires every access token issued so far; with refreshTokensToo their refresh tokens stop working as well. */
    @Synchronized
    fun expireTokens(refreshTokensToo: Boolean = false) {
        accessTokens.replaceAll { _, (user, _) -> user to 0L }
        if (refreshTokensToo) refreshTokens.clear()
    }

    @Synchronized
    fun favoriteProductIds(email: String): List<String> = userByEmail(email)?.favorites?.map { it.second }.orEmpty()

    /** Removes every favourite of the user, as another of their devices would. */
    @Synchronized
    fun clearFavorites(email: String) = userByEmail(email)?.favorites?.clear()

    @Synchronized
    fun pushTokens(email: String): Set<String> = userByEmail(email)?.pushTokens?.toSet().orEmpty()

    private fun respond(exchange: HttpExchange) {
        val request = if (exchange.requestMethod == "GET") {
            JsonObject().apply {
                exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.forEach {
                    val (key, value) = it.split('=', limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") }
                    if (key == "variables") add(key, JsonParser.parseString(value)) else addProperty(key, value)
                }
            }
        } else {
            JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        }
        // Requests are told apart only by operationName, and the sent query document is never
        // read. A GraphQL server instead runs that document and returns just the fields it
        // selects. Here each answer has a fixed shape for its name, and a name outside the handled
        // ones fails, even when the query text is valid.
        val name = request.str("operationName").orEmpty()
        val variables = request.obj("variables") ?: JsonObject()
        operations += name
        val body = try {
            mapOf("data" to synchronized(this) { answer(name, variables, exchange.requestHeaders.getFirst(authHeader)) })
        } catch (e: Exception) {
            val code = (e as? Failure)?.code ?: "INTERNAL_ERROR: $e"
            mapOf("data" to null, "errors" to listOf(mapOf("message" to code, "details" to mapOf("message" to code))))
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(name: String, v: JsonObject, token: String?): Map<String, Any?> = when (name) {
        "SearchByTerm" -> mapOf("searchProducts" to searchByTerm(v))
        "SearchById" -> v.list("ids").mapNotNull { id -> catalogue.products.find { it.id == id } }
            .let { mapOf("productsByIdsResults" to mapOf("products" to it.map { p -> item(p, v) })) }
        "SearchSuggestions" -> mapOf("suggestionsResults" to mapOf("suggestions" to suggestions(v.str("searchTerm").orEmpty())))
        "TopSearchTerms" -> mapOf("topSearchTerms" to mapOf("terms" to topSearchTerms()))
        "TopSoldProducts" -> catalogue.products.sortedByDescending { it.sold }.take(pageSize)
            .let { mapOf("topSoldProducts" to mapOf("products" to it.map { p -> item(p, v) })) }
        "CurrentCampaignType" -> mapOf("getCurrentCampaign" to campaign?.let { mapOf("type" to it, "__typename" to "CampaignTypeResponse") })
        "CurrentCampaignProducts" -> catalogue.products.filter { p -> campaign != null && p.prices.any { it.inCampaign == campaign } }
            .let { page(it, v.int("page") ?: 1) }
            .let { (products, next) -> mapOf("getCurrentCampaignProducts" to mapOf("products" to products.map { item(it, v) }, "nextPage" to next)) }
        "RegisterUser" -> mapOf("registerUser" to register(v.obj("input") ?: JsonObject()))
        "EmailLogin" -> mapOf("loginUserFromEmail" to emailLogin(v.obj("input") ?: JsonObject()))
        "FacebookLogin" -> mapOf("loginWithFacebook" to facebookLogin(v.obj("socialLoginInput") ?: JsonObject()))
        "RefreshToken" -> mapOf("refreshedToken" to refreshToken(v.str("refreshToken")))
        "SendRecoveryEmail" -> userByEmail(v.str("email").orEmpty())?.let { mapOf("recoverPasswordQuery" to ok(true)) }
            ?: throw Failure("EMAIL_NOT_FOUND")
        else -> authorized(name, v, userOf(token))
    }

    private fun authorized(name: String, v: JsonObject, user: User): Map<String, Any?> = when (name) {
        "GetAllFavoritesIds" -> mapOf("getAllUserFavorites" to user.favorites.map { favorite(it) })
        "GetFavorites" -> user.favorites.reversed().mapNotNull { (_, id) -> catalogue.products.find { it.id == id } }
            .let { page(it, v.int("page") ?: 1) }
            .let { (products, next) -> mapOf("getUserFavorites" to mapOf("products" to products.map { item(it, v) }, "nextPage" to next)) }
        "AddFavorite" -> mapOf("addFavoriteItem" to favorite(addFavorite(user, v.obj("input")?.str("productId"))))
        "MigrateFavoriteItems" -> v.obj("input")?.let { it.get("list") ?: it.get("favItems") }?.takeIf { it.isJsonArray }?.asJsonArray?.toList().orEmpty()
            .map { favorite(addFavorite(user, it.asJsonObject.str("productId"))) }
            .let { mapOf("migrateFavoriteItems" to it) }
        "RemoveFavorite" -> mapOf("removeFavoriteItem" to ok(user.favorites.removeIf { it.first.toString() == v.str("favoriteId") }))
        "RegisterPushToken" -> mapOf("registerPushToken" to ok(v.obj("pushToken")?.str("token")?.let { user.pushTokens.add(it); true } ?: false))
        "UpdatePushToken" -> v.obj("input").let { input ->
            user.pushTokens.remove(input?.str("oldToken"))
            mapOf("updatePushToken" to ok(input?.str("newToken")?.let { user.pushTokens.add(it); true } ?: false))
        }
        "UnregisterPushToken" -> mapOf("unregisterPushToken" to ok(user.pushTokens.remove(v.obj("pushToken")?.str("token"))))
        "DeleteAccount" -> {
            users.remove(user)
            facebookUsers.values.remove(user)
            accessTokens.values.removeAll { it.first == user }
            refreshTokens.values.removeAll { it == user }
            mapOf("deleteAccount" to ok(true))
        }
        else -> throw Failure("UNKNOWN_OPERATION")
    }

    private fun searchByTerm(v: JsonObject): Map<String, Any?> {
        val term = v.str("searchTerm").orEmpty().trim().lowercase()
        val page = v.int("page") ?: 1
        // Without a country, the one whose language the request names (Swedish is "sv", Sweden "se").
        val country = v.str("country") ?: v.obj("productConfig")?.str("language")?.let { if (it == "sv") "se" else it }
        val found = catalogue.products.filter { p ->
            term.isNotEmpty() && (p.id == term || term in p.title.lowercase() || term in p.brand.orEmpty().lowercase()) &&
                (country == null || p.prices.any { it.country == country })
        }
        if (page == 1 && found.isNotEmpty()) searchedTerms.merge(term, 1, Int::plus)
        val (products, next) = page(found, page)
        return mapOf("products" to products.map { item(it, v) }, "next" to next?.let { mapOf("page" to it, "country" to country.orEmpty()) })
    }

    private fun suggestions(prefix: String): List<String> {
        val start = prefix.trim().lowercase()
        return catalogue.products.flatMap { listOfNotNull(it.brand, it.title) }.distinct()
            .filter { text -> start.isNotEmpty() && text.lowercase().split(' ').any { it.startsWith(start) } }
            .take(pageSize)
    }

    private fun topSearchTerms(): List<String> =
        (searchedTerms.entries.sortedByDescending { it.value }.map { it.key } + catalogue.products.mapNotNull { it.brand }.distinct())
            .distinctBy { it.lowercase() }.take(pageSize)

    private fun <T> page(all: List<T>, page: Int): Pair<List<T>, Int?> =
        all.drop((page - 1).coerceAtLeast(0) * pageSize).take(pageSize) to (page + 1).takeIf { page * pageSize < all.size }

    /** The ItemFragment of a product, its prices in the currency the request's productConfig asks for. */
    private fun item(p: Product, v: JsonObject): Map<String, Any?> {
        val currency = v.obj("productConfig")?.str("currency")?.takeIf { it in catalogue.rates }
        return mapOf(
            "__typename" to "ProductItem", "id" to p.id, "title" to p.title, "brand" to p.brand, "allImages" to p.allImages,
            "prices" to p.prices.map {
                val price = if (currency == null) it.price else Math.round(it.price / catalogue.rates.getValue(it.currency) * catalogue.rates.getValue(currency) * 100) / 100.0
                mapOf("country" to it.country, "price" to price, "currency" to (currency ?: it.currency), "url" to it.url,
                    "inCampaign" to it.inCampaign?.takeIf { campaign -> campaign == this.campaign })
            },
        )
    }

    private fun register(input: JsonObject): Map<String, Any?> {
        val email = input.str("email").orEmpty().trim()
        val password = input.str("password").orEmpty()
        when {
            !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email) -> throw Failure("INVALID_EMAIL")
            password.length < 6 -> throw Failure("PASSWORD_MIN_SIZE_NOT_REACHED")
            userByEmail(email) != null -> throw Failure("EMAIL_ALREADY_REGISTERED")
        }
        addUser(email, password, input.str("fullname").orEmpty())
        return ok(true)
    }

    private fun emailLogin(input: JsonObject): Map<String, Any?> {
        val user = userByEmail(input.str("email").orEmpty().trim()) ?: throw Failure("USER_NOT_FOUND")
        if (user.password != input.str("password")) throw Failure("INVALID_CREDENTIALS")
        if (!user.verified) throw Failure("USER_NOT_VERIFIED")
        return login(user, input)
    }

    private fun facebookLogin(input: JsonObject): Map<String, Any?> {
        val token = input.str("token").orEmpty()
        if (token.isEmpty() || token in deniedFacebookTokens) throw Failure("ACCESS_DENIED")
        val user = facebookUsers.getOrPut(token) {
            User((++lastId).toString(), null, null, input.str("name") ?: "Facebook user $lastId", true).also { users += it }
        }
        return login(user, input)
    }

    private fun login(user: User, input: JsonObject): Map<String, Any?> {
        input.obj("pushToken")?.str("token")?.let { user.pushTokens += it }
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = user
        return mapOf(
            "__typename" to "LoginResponse",
            "user" to mapOf("id" to user.id, "email" to user.email, "username" to user.name, "avatar" to null),
            "token" to token(user, refreshToken),
        )
    }

    private fun refreshToken(refreshToken: String?): Map<String, Any?> =
        token(refreshTokens[refreshToken] ?: throw Failure("INVALID_REFRESH_TOKEN"), refreshToken!!)

    private fun token(user: User, refreshToken: String): Map<String, Any?> {
        val accessToken = UUID.randomUUID().toString()
        accessTokens[accessToken] = user to System.currentTimeMillis() + tokenLifetimeSeconds * 1000L
        return mapOf("__typename" to "DravoviaToken", "accessToken" to accessToken, "expiresIn" to tokenLifetimeSeconds, "refreshToken" to refreshToken)
    }

    private fun userOf(token: String?): User =
        accessTokens[token]?.takeIf { (_, expiresAt) -> System.currentTimeMillis() < expiresAt }?.first ?: throw Failure("UNAUTHORIZED")

    private fun userByEmail(email: String): User? = users.find { it.email.equals(email, ignoreCase = true) }

    private fun addFavorite(user: User, productId: String?): Pair<Long, String> {
        if (productId.isNullOrEmpty()) throw Failure("INVALID_REQUEST")
        return user.favorites.find { it.second == productId } ?: ((++lastId) to productId).also { user.favorites += it }
    }

    private fun favorite(favorite: Pair<Long, String>) = mapOf("favoriteId" to favorite.first.toString(), "productId" to favorite.second)

    private fun ok(ok: Boolean) = mapOf("ok" to ok)

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { it.isJsonPrimitive }?.asInt
    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun JsonObject.list(name: String): List<String> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map(JsonElement::getAsString).orEmpty()
}
