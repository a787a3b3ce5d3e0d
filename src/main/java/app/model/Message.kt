/*
 * Carries a code, a description, a message text and a reward value.
 */
package app.model

data class Message2(
    val code: Int,
    val desc:String,
    val message: String,
    val rewardValue : Int
){
    /**
     * The two-argument form sets message to an empty string and rewardValue to 0.
     */
    constructor(code:Int,desc: String):this(code,desc,"",0)
}
