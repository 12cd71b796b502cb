package app.shimmer.wrap

import com.google.gson.JsonObject

/**
 * Small steps the callers share: request bodies nested under a name, String.format over the
 * first [count] arguments, three-part concatenation, a blend of two floats and a lazy owner.
 */
object JsonBuilderUtil {

    /**
     * Adds [key] = [value] to [body] and returns a new object that holds [inner] under [name].
     * Callers pass the same object as body and inner.
     */
    @JvmStatic
    fun addPropertyAndWrap(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject): JsonObject {
        body.addProperty(key, value)
        return JsonObject().apply { add(name, inner) }
    }

    @JvmStatic fun wrapBody(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun putAndWrap(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun putAndWrap(body: JsonObject, key: String, value: Number?, name: String, inner: JsonObject): JsonObject {
        body.addProperty(key, value)
        return JsonObject().apply { add(name, inner) }
    }
    @JvmStatic fun addAndWrap(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun addNamedValue(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun build(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun buildRequest(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun wrap(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun wrapJson(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)
    @JvmStatic fun withProperty(body: JsonObject, key: String, value: String?, name: String, inner: JsonObject) = addPropertyAndWrap(body, key, value, name, inner)

    @JvmStatic
    fun buildPayload(jsonObject: JsonObject, keyName: String, value: String?, tag: String, rawJson: JsonObject) =
        addPropertyAndWrap(jsonObject, keyName, value, tag, rawJson)

    /**
     * Adds [key] = [value] to [body] and returns a new object holding [outerKey] = [outerValue];
     * the caller nests body in it.
     */
    @JvmStatic
    fun addPropertyAndCreate(body: JsonObject, key: String, value: String?, outerKey: String, outerValue: String?): JsonObject {
        body.addProperty(key, value)
        return JsonObject().apply { addProperty(outerKey, outerValue) }
    }

    @JvmStatic fun buildPictureJson(body: JsonObject, key: String, value: String?, outerKey: String, outerValue: String?) =
        addPropertyAndCreate(body, key, value, outerKey, outerValue)

    /** String.format([format], first [count] of [args]); [check] only names the call. */
    @JvmStatic
    fun format(args: Array<Any?>, count: Int, format: String, check: String): String =
        String.format(format, *args.copyOf(count))

    @JvmStatic fun formatArgs(args: Array<Any?>, count: Int, format: String, check: String) = format(args, count, format, check)

    @JvmStatic fun join(first: String?, second: String?, third: String?): String = first + second + third

    /** (a - b) * c + d: with a = 1 and b a ratio, c and d weighted by the ratio. */
    @JvmStatic fun blend(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d

    /** The owner that [producer] gives, made on first use. */
    @JvmStatic
    fun createLazy(producer: () -> Any?, case: Int): Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, producer)

    @JvmStatic fun lazyOf(producer: () -> Any?, case: Int) = createLazy(producer, case)
    @JvmStatic fun lazyOwner(producer: () -> Any?, case: Int) = createLazy(producer, case)
}
