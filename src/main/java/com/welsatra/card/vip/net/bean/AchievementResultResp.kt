package com.welsatra.card.vip.net.bean

/**
 *
 * @property status Int 状态 1=已完成
 */
class AchievementResultResp(
    val status: Int,
    val result: Result?
) {
    /**
     * 获取这笔单，是否已完成
     */
    fun isCompleted(): Boolean {
        // Any status other than 1, including 0 or an unknown code, counts as not completed.
        return status == 1
    }
}
