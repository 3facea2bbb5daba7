/*
 * Declares the one endpoint as a suspend function and builds its Retrofit client. Gson turns the
 * JSON array into CategoryItem objects, and a failed call throws out of items() for the caller to
 * handle.
 */
package network

import model.CategoryItem
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The content server's API: the list of all items.
 */
interface ApiService {
    @GET("items.json")
    suspend fun items(): List<CategoryItem>

    companion object {
        @JvmStatic
        fun create(baseUrl: String): ApiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
