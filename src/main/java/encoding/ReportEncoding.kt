package encoding

/** The crash reports' encoding, set up once for the process. */
class ReportEncoding private constructor() {
    companion object {
        @JvmField
        val instance = ReportEncoding()
    }
}
