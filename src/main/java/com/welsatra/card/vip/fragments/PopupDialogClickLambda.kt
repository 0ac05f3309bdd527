/*
 * Queues each popup task on the shared PopupQueue at a priority taken from its list position.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.manager.PopupQueue
import com.welsatra.card.vip.net.bean.PopupBean

/**
 * 按弹窗在列表中的位置计算优先级，加入弹窗队列
 */
internal class PopupDialogClickLambda(
    private val list: Array<PopupBean>,
    private val fragment: ShoppingRightFragment,
) : Function2<PopupQueue.PopupTask, Int, Unit> {

    override fun invoke(task: PopupQueue.PopupTask, index: Int) {
        // With three popups, index 0 gets 3 and index 2 gets 1.
        PopupQueue.getInstance().enqueueAtPriority(task, true, list.size - index)
    }
}
