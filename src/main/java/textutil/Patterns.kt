package textutil

/**
 * Hyphenation patterns by language, in Liang's form: letters with the break weights between them
 * (such as "1na" or "tio2n"). No pattern data ships with the app, so every language has an empty
 * set and words are not split.
 */
object Patterns {
    private val byLanguage = HashMap<String, List<String>>()

    @JvmStatic
    fun forLanguage(language: String): List<String> = byLanguage[language] ?: emptyList()
}
