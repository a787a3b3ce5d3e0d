package retrofit2

class a : Converter<Any?, Any?> {
    // Reads the whole body into memory so the original can be closed.
    override fun convert(o: Any?): Any? {
        val body = (o as okhttp3.ResponseBody)
        try {
            val buffer = okio.f_2()
            body.c().D0(buffer)
            // The copy keeps the original body's two metadata values.
            return okhttp3.j0_2(body.b(), body.a(), buffer)
        } finally {
            // Runs even when reading fails, so the source body is always closed.
            body.close()
        }
    }

    companion object {
        @JvmField
        val a = a()
    }
}
