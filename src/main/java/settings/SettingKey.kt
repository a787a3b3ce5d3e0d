package settings

/** Names of the values SettingsManager keeps. */
object SettingKey {
    /** Whether the bookshelf offers the Google subscription discount (an int flag). */
    const val BOOKSHELF_GOOGLE_SUB_DISCOUNT = "bookshelf_google_sub_discount"
}
