/*
 * Holds one proofreading submission with its submitter, content, status and vote fields. equals
 * compares all nine properties, and hashCode folds the same nine in declaration order.
 */
package app.model

/**
 * isVote and status are plain Ints, so any integer value is accepted and compared exactly. Nothing
 * here limits their range.
 */
class ProofreadInfo(
    val createTime: Long,
    val id: Int,
    val isVote: Int,
    val proofreadContent: String,
    val status: Int,
    val userAvatar: String,
    val userId: Int,
    val userNick: String,
    val voteNum: Int
)
{
    override fun toString(): String
    {
        return "ProofreadInfo(" +
                "createTime=${createTime}, " +
                "id=${id}, " +
                "isVote=${isVote}, " +
                "proofreadContent=${proofreadContent}, " +
                "status=${status}, " +
                "userAvatar=${userAvatar}, " +
                "userId=${userId}, " +
                "userNick=${userNick}, " +
                "voteNum=${voteNum})"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is ProofreadInfo) return false

        if (createTime != other.createTime) return false
        if (id != other.id) return false
        if (isVote != other.isVote) return false
        if (proofreadContent != other.proofreadContent) return false
        if (status != other.status) return false
        if (userAvatar != other.userAvatar) return false
        if (userId != other.userId) return false
        if (userNick != other.userNick) return false
        if (voteNum != other.voteNum) return false

        return true
    }

    override fun hashCode(): Int
    {
        // createTime is a Long, so it is hashed through Long.hashCode before the Int fields are
        // folded in. For example, id 5 then makes the result 31 times the previous value plus 5.
        var result = createTime.hashCode()
        result = 31 * result + id
        result = 31 * result + isVote
        result = 31 * result + proofreadContent.hashCode()
        result = 31 * result + status
        result = 31 * result + userAvatar.hashCode()
        result = 31 * result + userId
        result = 31 * result + userNick.hashCode()
        result = 31 * result + voteNum
        return result
    }
}
