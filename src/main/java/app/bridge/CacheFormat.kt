package app.bridge

/**
 * Format of a downloaded animation file in the network cache; [extension] ends the cache file's
 * name (".temp" comes in front of it while the file is still being written).
 */
enum class CacheFormat(@JvmField val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
}
