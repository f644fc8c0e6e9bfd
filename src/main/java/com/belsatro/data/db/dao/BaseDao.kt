/*
 * Shared Room inserts for the DAOs below; a row whose primary key already exists is overwritten
 * instead of failing.
 */
package com.belsatro.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface BaseDao<in T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)
}
