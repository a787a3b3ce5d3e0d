package hyphenation

/**
 * Splits words at the places that Liang's hyphenation patterns allow: odd weights mark a break.
 * Words are split only between letters, never within the first or last two.
 */
class Hyphenator private constructor(patterns: List<String>) {

    private val weights = HashMap<String, IntArray>()

    init {
        for (pattern in patterns) {
            val letters = StringBuilder()
            val points = ArrayList<Int>()
            var pending = 0
            for (ch in pattern) {
                if (ch.isDigit()) {
                    pending = ch - '0'
                } else {
                    points.add(pending)
                    letters.append(ch)
                    pending = 0
                }
            }
            points.add(pending)
            weights[letters.toString()] = points.toIntArray()
        }
    }

    /** The pieces of word, in order; a word without break points is one piece. */
    fun hyphenate(word: String): List<String> {
        if (weights.isEmpty() || word.length < 5) return listOf(word)
        val text = ".${word.lowercase()}."
        val points = IntArray(text.length + 1)
        for (start in text.indices) {
            for (end in start + 1..text.length) {
                val pattern = weights[text.substring(start, end)] ?: continue
                for (i in pattern.indices) {
                    points[start + i] = maxOf(points[start + i], pattern[i])
                }
            }
        }
        val pieces = ArrayList<String>()
        var last = 0
        // points[i + 1] is the weight before word[i]; keep two letters on each side.
        for (i in 2..word.length - 2) {
            if (points[i + 1] % 2 == 1) {
                pieces.add(word.substring(last, i))
                last = i
            }
        }
        pieces.add(word.substring(last))
        return pieces
    }

    companion object {
        private val cache = HashMap<List<String>, Hyphenator>()

        @JvmStatic
        @Synchronized
        fun getInstance(patterns: List<String>): Hyphenator = cache.getOrPut(patterns) { Hyphenator(patterns) }
    }
}
