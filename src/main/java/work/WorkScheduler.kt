package work

/** Keeps the app's content section, which the splash screen saves on the first launch. */
class WorkScheduler private constructor() {

    @Volatile
    var section: Int = 0
        private set

    fun saveSection(section: Int) {
        this.section = section
    }

    companion object {
        private val instance = WorkScheduler()

        @JvmStatic
        fun getInstance(): WorkScheduler = instance
    }
}
