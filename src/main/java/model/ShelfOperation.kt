package model

/** A shelf change waiting to go to the cloud (a shelf_op row); op (also type) is 0 add, 1 remove. */
class ShelfOperation {
    var id: Long = 0L
    var bookId: Int = 0
    var op: Int = 0

    var type: Int
        get() = op
        set(value) {
            op = value
        }
}
