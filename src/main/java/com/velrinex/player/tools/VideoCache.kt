/*
 * Adapts a SimpleCache to the ExoPlayer Cache interface by forwarding each call unchanged to the
 * wrapped instance. It keeps no state of its own, so span locks, listeners, stored files and
 * content metadata all live in that SimpleCache and are shared with anyone else holding it.
 * Callers follow the usual Cache contract: a hole span from startReadWrite is later handed back
 * through releaseHoleSpan, and a file from startFile is committed with commitFile.
 */
package com.velrinex.player.tools

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.NavigableSet

/**
 * Every member is served by the given SimpleCache.
 */
class VideoCache(private val cache: SimpleCache): Cache {
    override fun getUid(): Long {
        return cache.uid
    }

    /**
     * Releases the wrapped SimpleCache itself, so it also becomes unusable for every other holder
     * of that same instance.
     */
    override fun release() {
        cache.release()
    }

    override fun addListener(key: String, listener: Cache.Listener): NavigableSet<CacheSpan> {
        return cache.addListener(key, listener)
    }

    override fun removeListener(key: String, listener: Cache.Listener) {
        cache.removeListener(key, listener)
    }

    override fun getCachedSpans(key: String): NavigableSet<CacheSpan> {
        return cache.getCachedSpans(key)
    }

    override fun getKeys(): MutableSet<String> {
        return cache.keys
    }

    override fun getCacheSpace(): Long {
        return cache.cacheSpace
    }

    /**
     * Blocks until no other writer holds the requested range, whereas the non-blocking variant
     * below returns null instead of waiting.
     */
    override fun startReadWrite(key: String, position: Long, length: Long): CacheSpan {
        return cache.startReadWrite(key, position, length)
    }

    override fun startReadWriteNonBlocking(key: String, position: Long, length: Long): CacheSpan? {
        return cache.startReadWriteNonBlocking(key, position, length)
    }

    override fun startFile(key: String, position: Long, length: Long): File {
        return cache.startFile(key, position, length)
    }

    /**
     * Commits a file obtained from startFile, so the bytes it holds become a cached span for its
     * key.
     */
    override fun commitFile(file: File, length: Long) {
        cache.commitFile(file, length)
    }

    override fun releaseHoleSpan(holeSpan: CacheSpan) {
        cache.releaseHoleSpan(holeSpan)
    }

    override fun removeResource(key: String) {
        cache.removeResource(key)
    }

    override fun removeSpan(span: CacheSpan) {
        cache.removeSpan(span)
    }

    override fun isCached(key: String, position: Long, length: Long): Boolean {
        return cache.isCached(key, position, length)
    }

    override fun getCachedLength(key: String, position: Long, length: Long): Long {
        return cache.getCachedLength(key, position, length)
    }

    override fun getCachedBytes(key: String, position: Long, length: Long): Long {
        return cache.getCachedBytes(key, position, length)
    }

    override fun applyContentMetadataMutations(key: String, mutations: ContentMetadataMutations) {
        cache.applyContentMetadataMutations(key, mutations)
    }

    override fun getContentMetadata(key: String): ContentMetadata {
        return cache.getContentMetadata(key)
    }
}
