/*
 * Gives each content URL a stable file name inside an effects folder, and creates the folder if it
 * is missing.
 */
package app.trust

import java.io.File
import logging.CrackLogger

/**
 * Maps a content URL to its local file under the app's files dir. A path that is already such a
 * file maps to itself, so every name below gives the same file for one URL.
 */
object FileUtils {
    @JvmStatic
    fun fileFor(url: String): File {
        val dir = File(CrackLogger.getApplication().filesDir, "effects")
        dir.mkdirs()
        val asFile = File(url)
        if (asFile.parentFile == dir) return asFile
        // Drops any query and keeps the last path segment: a/b.mp4?x=1 gives b.mp4.
        val name = url.substringBefore('?').substringAfterLast('/')
        // The URL's hash is added as a prefix so that same-named files from different URLs stay
        // apart. toHexString treats a negative hash as unsigned, so -1 becomes ffffffff.
        return File(dir, Integer.toHexString(url.hashCode()) + "_" + name)
    }

    @JvmStatic
    fun getOutputFile(url: String): File = fileFor(url)

    fun getOutputFileDisplay(url: String): File = fileFor(url)
}
