/*
 * Wraps the one API call in a cold Flow: each collection makes a new request and emits one list.
 */
package repository

import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import model.CategoryItem
import network.ApiService

/**
 * Fetches the items from the content server. An unreachable server gives an empty list.
 */
class CategoryRepository(private val api: ApiService) {
    fun categories(): Flow<List<CategoryItem>> =
        flow { emit(api.items()) }.catch { if (it is IOException) emit(emptyList()) else throw it }
}
