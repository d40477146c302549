/*
 * Checks the saved-video DAO against a fresh in-memory Room database for each test instance.
 * Before the database is built, the field initialiser swaps Room's executor for one that runs work
 * inline, so inserts and LiveData emissions happen synchronously on the test thread. close shuts
 * the database and undoes that swap after each test. rows reads the whole table through the all()
 * LiveData.
 */
package com.bramerel.slideshow.photovideo.database

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedVideoDaoTest {
    private val database = run {
        // Room's queries and LiveData updates run at once on the test thread.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDatabase::class.java)
            .allowMainThreadQueries().build()
    }
    private val dao = database.savedVideoDao()

    @After
    fun close() {
        database.close()
        // Passing null brings back the default executor, so later tests in the same process run on
        // real threads again.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    private fun rows(): List<SavedVideo> {
        var result: List<SavedVideo>? = null
        // With the inline executor, observeForever delivers the query result before it returns, so
        // result is already set on the next line; if nothing was delivered, the !! throws.
        dao.all().observeForever { result = it }
        return result!!
    }

    @Test
    fun insertListsAndDeletesRows() {
        dao.insert(SavedVideo(path = "/videos/a.mp4"))
        dao.insert(SavedVideo(path = "/videos/b.mp4"))
        val saved = rows()
        // The order of paths matches the order of the inserts.
        assertEquals(listOf("/videos/a.mp4", "/videos/b.mp4"), saved.map { it.path })

        // Rows are removed both ways, by entity and by primary key, and both must leave the table
        // empty.
        dao.delete(saved[0])
        dao.deleteById(saved[1].id)
        assertEquals(emptyList<SavedVideo>(), rows())
    }

    @Test
    fun insertWithAnExistingIdReplacesThatRow() {
        dao.insert(SavedVideo(path = "/videos/a.mp4"))
        val id = rows().single().id
        // Reusing the generated id with a new path must overwrite that row rather than add a
        // second one or fail.
        dao.insert(SavedVideo(id, "/videos/renamed.mp4"))
        assertEquals(listOf(SavedVideo(id, "/videos/renamed.mp4")), rows())
    }
}
