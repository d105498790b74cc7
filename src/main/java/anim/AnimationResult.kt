package anim

import org.json.JSONObject

/**
 * Outcome of loading an animation: the parsed animation document in [value], or the [exception]
 * that stopped the loading (then [value] is null).
 */
class AnimationResult private constructor(val value: JSONObject?, val exception: Throwable?) {
    constructor(value: JSONObject) : this(value, null)
    constructor(exception: Throwable) : this(null, exception)
}
