/*
 * Round-trips one generated mp4 through VideoCache. CacheWriter pulls the file in through
 * CacheDataSource, and the keys, byte counts, spans and content-length metadata must all match the
 * file size. The source is then deleted so a second read can come only from the cache, and
 * removing the resource must leave the cache empty.
 */
package com.velrinex.player

import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.velrinex.player.tools.VideoCache
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files

/** VideoCache used by ExoPlayer's CacheWriter and CacheDataSource over a real file. */
@RunWith(RobolectricTestRunner::class)
class VideoCacheTest {

    /** A file cached through the cache is read back from it alone; spans, bytes, keys and removal agree. */
    @Test
    fun cachesAndServesAFile() {
        val context = RuntimeEnvironment.getApplication()
        val video = makeVideo(File.createTempFile("cache", ".mp4"))
        val bytes = video.readBytes()
        val dir = Files.createTempDirectory("cache").toFile()
        // NoOpCacheEvictor evicts nothing, so the whole file stays cached and cacheSpace equals
        // its size.
        val cache = VideoCache(SimpleCache(dir, NoOpCacheEvictor(), ExoDatabaseProvider(context)))
        val spec = DataSpec(Uri.fromFile(video))
        val added = mutableListOf<CacheSpan>()
        val listener = object : Cache.Listener {
            override fun onSpanAdded(cache: Cache, span: CacheSpan) { added.add(span) }
            override fun onSpanRemoved(cache: Cache, span: CacheSpan) {}
            override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {}
        }
        // No key was set, so the key is the uri string, the same fallback that CacheDataSource's
        // default key factory uses.
        val key = spec.key ?: spec.uri.toString()
        cache.addListener(key, listener)
        // cache() blocks until the whole spec has been read from the file and written into the
        // cache.
        CacheWriter(CacheDataSource(cache, FileDataSource()), spec, null, null).cache()

        assertEquals(setOf(key), cache.keys)
        assertEquals(bytes.size.toLong(), cache.getCachedBytes(key, 0, bytes.size.toLong()))
        assertTrue(cache.isCached(key, 0, bytes.size.toLong()))
        assertEquals(bytes.size.toLong(), cache.cacheSpace)
        assertEquals(bytes.size.toLong(), ContentMetadata.getContentLength(cache.getContentMetadata(key)))
        assertEquals(cache.getCachedSpans(key).sumOf { it.length }, bytes.size.toLong())
        assertTrue(added.isNotEmpty())
        cache.removeListener(key, listener)

        video.delete()
        // The source file is gone, so the read succeeds only from cached spans.
        // FLAG_BLOCK_ON_CACHE waits on a locked key instead of reading from upstream.
        val read = DataSourceInputStream(CacheDataSource(cache, FileDataSource(), CacheDataSource.FLAG_BLOCK_ON_CACHE), spec).use { it.readBytes() }
        assertArrayEquals(bytes, read)

        cache.removeResource(key)
        assertTrue(cache.keys.isEmpty())
        assertEquals(0L, cache.cacheSpace)
        // SimpleCache holds its folder for one instance at a time until release.
        cache.release()
    }
}
