package picker

/** What a pick request asks the system picker for. */
object ActionKind {
    /** Any image. */
    fun pick(): String = "image/*"
}
