/*
 * Provides argument checks that throw IllegalArgumentException or NullPointerException, plus
 * GLES20 shader compilation and program linking that delete partial GL objects before throwing
 * RuntimeException. linkProgram compiles both sources through compileShader, then attaches and
 * links them, and every GL call needs a current GL context on the calling thread. The class itself
 * is a SuccessContinuation that ignores its input.
 */
package gl

import android.opengl.GLES20
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GlShaderUtils : SuccessContinuation<Void, Boolean> {
    companion object {
        @JvmStatic fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }
        @JvmStatic fun checkNotNegative(counter: Int) {
            if (counter < 0) {
                throw IllegalArgumentException()
            }
        }
        @JvmStatic @JvmSuppressWildcards
        fun checkNotNull(ref: Any?, message: String) {
            if (ref == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic fun compileShader(type: Int, source: String): Int {
            // A zero id from glCreateShader and a failed compile end in the same exception; after
            // a failed compile the shader is deleted before the id is reset to zero.
            var id = GLES20.glCreateShader(type)
            if (id != 0) {
                GLES20.glShaderSource(id, source)
                GLES20.glCompileShader(id)
                val status = IntArray(1)
                GLES20.glGetShaderiv(id, 35713, status, 0)
                if (status[0] == 0) {
                    GLES20.glDeleteShader(id)
                    id = 0
                }
            }
            if (id == 0) {
                throw RuntimeException("Error creating shader.")
            }
            return id
        }

        @JvmStatic @JvmSuppressWildcards
        fun linkProgram(vertexShaderCode: String, fragmentShaderCode: String): Int {
            val vs = compileShader(35633, vertexShaderCode)
            val fs = try {
                compileShader(35632, fragmentShaderCode)
            } catch (e: RuntimeException) {
                GLES20.glDeleteShader(vs)
                throw e
            }
            var program = GLES20.glCreateProgram()
            if (program != 0) {
                GLES20.glAttachShader(program, vs)
                GLES20.glAttachShader(program, fs)
                GLES20.glLinkProgram(program)
                val status = IntArray(1)
                GLES20.glGetProgramiv(program, 35714, status, 0)
                if (status[0] == 0) {
                    GLES20.glDeleteProgram(program)
                    program = 0
                }
            }
            // On link failure the program has already been deleted, so only the two shaders are
            // deleted here. On success they stay attached and alive, and only the program id is
            // returned.
            if (program == 0) {
                GLES20.glDeleteShader(vs)
                GLES20.glDeleteShader(fs)
                throw RuntimeException("Error creating program.")
            }
            return program
        }
    }

    /**
     * Ignores the input and returns an already completed task holding true.
     */
    override fun then(input: Void?): Task<Boolean> =
        Tasks.forResult(true)

}
