package app.image.resource

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.io.IOException

/**
 * Points a MediaExtractor or MediaMetadataRetriever at a media source of one kind (a file
 * descriptor, an asset descriptor, a buffer...). It plays the part of Glide's
 * VideoDecoder.MediaInitializer, which is not public.
 */
interface MediaSourceInitializer {

    @Throws(IOException::class)
    fun initExtractor(extractor: MediaExtractor, source: Any?)

    fun initRetriever(retriever: MediaMetadataRetriever, source: Any?)
}
