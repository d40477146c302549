/*
 * Builds the saved-video list that the UI observes. On creation it copies two bundled example
 * videos from assets into app storage on a background dispatcher. It then subscribes to the
 * saved-video table on the main thread. Each table change publishes the saved videos, newest file
 * first, followed by the two examples.
 */
package com.bramerel.slideshow.photovideo.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.slideshow.photovideo.MyApplication
import com.bramerel.slideshow.photovideo.database.RoomDatabase
import com.bramerel.slideshow.photovideo.database.SavedVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class VideoViewModel : ViewModel() {
    private val dao = RoomDatabase.getDatabase().savedVideoDao()
    private val exampleVideo = mutableListOf<SavedVideo>()
    val showVideo: MediatorLiveData<List<SavedVideo>> = MediatorLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val path1 = getFileFromAsset(MyApplication.instance, "video/video_example_1.mp4").absolutePath
            exampleVideo.add(SavedVideo(-1, path1))

            val path2 = getFileFromAsset(MyApplication.instance, "video/video_example_2.mp4").absolutePath
            exampleVideo.add(SavedVideo(-1, path2))

            // addSource must run on the main thread, and waiting until both copies finish means
            // every published list already holds both examples.
            withContext(Dispatchers.Main) {
                showVideo.addSource(dao.all()) { list: List<SavedVideo> ->
                    showVideo.value = list.sortedByDescending { File(it.path).lastModified() } + exampleVideo
                }
            }
        }
    }

    private fun getFileFromAsset(context: Context, assetName: String): File {
        val inputStream: InputStream = context.assets.open(assetName)

        inputStream.use { input ->
            // Tạo đường dẫn tạm thời trong bộ nhớ
            val fileParts = assetName.split("/").toMutableList()
            // The last path segment is the file name, and the other segments become nested folders
            // under filesDir, so the asset keeps its relative path.
            val fileName = fileParts.removeLast()

            var tempDir: File = context.filesDir

            // Tạo các thư mục cha nếu chưa tồn tại
            for (part in fileParts) {
                tempDir = File(tempDir, part)
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
            }
            // Tạo file tạm
            val tempFile = File(tempDir, fileName)

            // Sao chép nội dung từ assets sang file tạm
            val outputStream = FileOutputStream(tempFile)
            // The file is overwritten on each ViewModel creation, and both streams close even if
            // the copy throws.
            outputStream.use { output ->
                val buffer = ByteArray(1024)
                var length: Int
                while (input.read(buffer).also { length = it } != -1) {
                    output.write(buffer, 0, length)
                }
            }
            return tempFile
        }
    }



}
