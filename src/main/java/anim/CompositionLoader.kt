package anim

import android.content.Context
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.json.JSONObject

/**
 * Reads an animation (a JSON animation document) from a stream. Failures come back inside the
 * result, never as exceptions. [cacheKey] names the animation in error messages; null when it
 * came straight from the network.
 */
object CompositionLoader {

    /** Parses the whole stream as the document, then closes the stream. */
    @JvmStatic
    fun fromJsonStream(stream: InputStream, cacheKey: String?): AnimationResult =
        try {
            stream.use { AnimationResult(JSONObject(it.bufferedReader().readText())) }
        } catch (e: Exception) {
            AnimationResult(IllegalStateException("Unable to parse composition ${cacheKey ?: ""}", e))
        }

    /**
     * Takes the first JSON entry of a zip archive as the document. Entries under "__MACOSX" and a
     * "manifest.json" (of .lottie archives) are skipped; images and fonts the archive may hold are
     * not loaded, so [context] is not needed for them. The stream is closed at the end.
     */
    @JvmStatic
    fun fromZipStream(context: Context, stream: ZipInputStream, cacheKey: String?): AnimationResult {
        try {
            stream.use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val name = entry.name
                    if (!name.contains("__MACOSX") && !name.endsWith("manifest.json") && name.endsWith(".json")) {
                        return AnimationResult(JSONObject(String(zip.readBytes(), Charsets.UTF_8)))
                    }
                    entry = zip.nextEntry
                }
            }
            return AnimationResult(IllegalArgumentException("Unable to parse composition ${cacheKey ?: ""}"))
        } catch (e: Exception) {
            return AnimationResult(IllegalStateException("Unable to parse composition ${cacheKey ?: ""}", e))
        }
    }
}
