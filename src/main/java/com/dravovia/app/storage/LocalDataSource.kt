/*
 * Contract for reading, saving and removing one locally stored value.
 */
package com.dravovia.app.storage

interface LocalDataSource<T> {
    fun get(): T?

    fun save(item: T)

    fun remove()
}
