package settings

/** Where the search repository reads the reader's default section from (the search cache). */
interface UserSettings {
    fun defaultSectionId(): Int
}
