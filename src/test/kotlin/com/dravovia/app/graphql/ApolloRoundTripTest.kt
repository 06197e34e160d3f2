/*
 * Logs a user in, then sends one GraphQL query through the anonymous Apollo client and one
 * mutation through the signed-in client to the fake backend. runBlocking keeps both suspending
 * calls in order on the test thread. The backend's operation log and stored favourites confirm
 * what arrived.
 */
package com.dravovia.app.graphql

import com.dravovia.app.backend.FakeBackend
import com.dravovia.app.favorites.data.model.AddFavoriteMutation
import com.dravovia.app.graphql.type.AddFavoriteInput
import com.dravovia.app.graphql.type.ProductConfig
import com.dravovia.app.search.data.model.SearchByTermQuery
import com.dravovia.app.testing.AppTestRunner
import com.dravovia.app.testing.TestApp
import com.dravovia.app.testing.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ApolloRoundTripTest {
    private lateinit var backend: FakeBackend

    @Before fun setUp() { backend = TestApp.startBackend() }
    @After fun tearDown() = backend.stop()

    @Test
    fun `a query on the anonymous client and a mutation on the signed-in client reach the server and read back`() {
        backend.addUser("ana@example.com", "secret123", "Ana")
        var loggedIn = false
        TestApp.core.dravoviaLoginUseCase.loginWithEmail("ana@example.com", "secret123")
            .subscribeOn(TestApp.core.reactiveTransformer.ioScheduler).subscribe({ loggedIn = true }, { throw it })
        waitUntil { loggedIn }

        val productId = runBlocking {
            val found = TestApp.core.anonymousApollo
                .query(SearchByTermQuery("headphones", productConfig = ProductConfig(language = "es"))).execute()
            val product = found.data!!.searchProducts!!.products!!.first().itemFragment
            // The title doubles as the failure message, which shows the product found if the
            // search matched something else.
            assertTrue(product.title, "headphones" in product.title.lowercase())

            // Adds the found product as a favourite; the response must echo the same product id.
            val added = TestApp.core.authApollo.mutation(AddFavoriteMutation(AddFavoriteInput(product.title, product.id))).execute()
            assertEquals(product.id, added.data!!.addFavoriteItem!!.productId)
            product.id
        }
        // Only the last two logged operations are checked, because login logs its own operations
        // before them.
        assertEquals(listOf("SearchByTerm", "AddFavorite"), backend.operations.takeLast(2))
        assertEquals(listOf(productId), backend.favoriteProductIds("ana@example.com"))
    }
}
