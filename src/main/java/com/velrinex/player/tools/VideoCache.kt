package com.velrinex.player.tools

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations
import java.io.File
import java.util.NavigableSet

class VideoCache: Cache {
    override fun getUid(): Long {
        TODO("Not yet implemented")
    }

    override fun release() {
        TODO("Not yet implemented")
    }

    override fun addListener(key: String?, listener: Cache.Listener?): NavigableSet<CacheSpan> {
        TODO("Not yet implemented")
    }

    override fun removeListener(key: String?, listener: Cache.Listener?) {
        TODO("Not yet implemented")
    }

    override fun getCachedSpans(key: String?): NavigableSet<CacheSpan> {
        TODO("Not yet implemented")
    }

    override fun getKeys(): MutableSet<String> {
        TODO("Not yet implemented")
    }

    override fun getCacheSpace(): Long {
        TODO("Not yet implemented")
    }

    override fun startReadWrite(key: String?, position: Long): CacheSpan {
        TODO("Not yet implemented")
    }

    override fun startReadWriteNonBlocking(key: String?, position: Long): CacheSpan? {
        TODO("Not yet implemented")
    }

    override fun startFile(key: String?, position: Long, length: Long): File {
        TODO("Not yet implemented")
    }

    override fun commitFile(file: File?, length: Long) {
        TODO("Not yet implemented")
    }

    override fun releaseHoleSpan(holeSpan: CacheSpan?) {
        TODO("Not yet implemented")
    }

    override fun removeSpan(span: CacheSpan?) {
        TODO("Not yet implemented")
    }

    override fun isCached(key: String?, position: Long, length: Long): Boolean {
        TODO("Not yet implemented")
    }

    override fun getCachedLength(key: String?, position: Long, length: Long): Long {
        TODO("Not yet implemented")
    }

    override fun applyContentMetadataMutations(key: String?, mutations: ContentMetadataMutations?) {
        TODO("Not yet implemented")
    }

    override fun getContentMetadata(key: String?): ContentMetadata {
        TODO("Not yet implemented")
    }
}
