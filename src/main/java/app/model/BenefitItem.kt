package app.model

//福利项
data class BenefitItem(
    val id: Int,
    val unit: String,//货币图标
    val rewardValue : Int, //收益值，货币常数值
    val statusCode: String, //任务状态
    val taskName: String, //任务名称
    val desc: String,//任务说明
    val icon: String,//图标
    val max: Int,//完成任务值
    val progress: Int,
    val progressUnit:String,//完成任务值图标
    val actionName: String,//点击按钮名称
    val action: String,//点击按钮后跳转地址
    val adType: Int,//广告类型
    val adId: String,//广告id
    val url: String,//跳转web页面地址
    val deepLink: String,//应用打开地址
    val taskType: Int,//任务类型
    val groupId: Int,
    val taskReuseNum: Int,//每日任务需要完成次数
    val taskFinishNum: Int,//每日任务真实已完成次数
    val taskSeconds: Long,//倒计时时间
    val nextNodeRealMax: Int = 0,
    val preNodeProgress:Int = 0,
    val preNodeRealMax: Int = 0,
    val nextNodeProgress: Int = 0,
    val nextStatusCode: String = "hang_in_the_air"
)
