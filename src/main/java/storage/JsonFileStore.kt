/*
 * Pairs a kind code with a payload object. With kind 3 the payload is a reflect Type, and readFile
 * and readStream use it with Gson to parse JSON into an object of that type. With kind 2 the
 * payload is a PackageFragment, which toString uses to list the fragment's entry keys. The a
 * method casts the payload through two types and rethrows any RemoteException wrapped in UO.
 */
package storage

import adclient.ClientResult
import android.os.RemoteException
import android.util.Log
import com.google.android.gms.internal.ads.SF
import com.google.android.gms.internal.ads.UO
import com.google.android.gms.internal.ads.bj
import com.google.android.gms.internal.ads.tt
import com.google.gson.Gson
import common.Component
import fragments.PackageFragment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import com.google.gson.stream.JsonReader
import com.google.gson.reflect.TypeToken

class JsonFileStore : tt, Component {
    /**
     * Stores the token's Type, which the read methods turn back into a TypeToken.
     */
    constructor(typeToken: TypeToken<*>) {
        this.kind = 3
        this.payload = typeToken.type
    }

    /**
     * Any ClassCastException from these casts is not caught.
     */
    override fun a(): ClientResult {
        val sf = payload as SF
        try {
            return (sf.b as bj).c()
        } catch (e: RemoteException) {
            throw UO(e)
        }
    }

    fun readFile(file: File): Any? {
        Log.d("z", "readFile: ${file.absolutePath}")
        // A missing file returns null without timing or parsing.
        return if (file.exists()) {
            val start = System.nanoTime() //1秒=10**9纳秒， 获取系统时间纳秒。
            var result: Any? = null
            var jsonReader: JsonReader? = null
            try {
                jsonReader = JsonReader(InputStreamReader(FileInputStream(file)))
                val gson = Gson()
                // преобразует поток в объект
                result = gson.fromJson(jsonReader, TypeToken.get(payload as Type))
            } catch (e: java.lang.Exception) {
            } finally {
                try {
                    // The reader is null when the FileInputStream constructor threw, so there is
                    // nothing to close.
                    jsonReader?.close()
                } catch (e: IOException) {
                }
                val end = System.nanoTime()
                Log.d(
                    "z",
                    "readFile: useTime=" + (end - start) / 1000000f
                )
            }
            result
        } else null

    }

    fun readStream(stream: InputStream?): Any? {
        if (stream != null) {
            var jsonReader: JsonReader? = null
            try {
                jsonReader = JsonReader(InputStreamReader(stream))
                val gson = Gson()
                // payload must be a Type, as set by the TypeToken constructor, or the cast
                // throws and null is returned.
                return gson.fromJson(jsonReader, TypeToken.get(payload as Type))
            } catch (e: java.lang.Exception) {
            } finally {
                try {
                    // Closing the reader also closes the stream. If building the reader failed,
                    // the stream is closed directly, so the caller's stream is closed in every
                    // case.
                    if (jsonReader != null) jsonReader.close() else stream.close()
                } catch (e: IOException) {
                }
            }
        }
        // Returns null for a null stream or for any failure.
        return null
    }

    val payload: Any?

    override fun toString(): String {
        return when (kind) {
            2 -> {
                val packageFragment = payload as PackageFragment
                "$packageFragment: ${packageFragment.entryMap.keys}"
            }
            else -> super.toString()
        }
    }

    // 2 wraps a package fragment, 3 a deserialization type.
    val kind: Int

    /**
     * No check is made that the payload matches the kind.
     */
    constructor(kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
    }

    constructor(packageFragment: PackageFragment) {
        this.kind = 2
        this.payload = packageFragment
    }
}
