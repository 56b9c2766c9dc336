/*
 * ViewModel for the mine screen that runs withdrawal and bubble requests and forwards their
 * results to observers as ModelEvent values sent through modelEvnet. Each public method launches
 * its own coroutine in viewModelScope, so the requests run independently of one another and are
 * cancelled when the ViewModel is cleared.
 */
package com.renrora.mine.viewmodel

import androidx.lifecycle.viewModelScope
import com.renrora.mine.entity.DupeWithDrawsItemEntity
import com.inland.clibrary.model.viewmodel.InlandBaseViewModel
import com.inland.clibrary.net.okcore.ApiRequestService
import com.rp.una.net.KeyModel
import com.utils.library.delegate.UserInfoChangeDelegate
import repository.WithDrawRepository
import event.ModelEvent
import sender.send
import kotlinx.coroutines.launch

/**
 * @Description:     my ViewModel
 */
class MineFragmentViewModel : InlandBaseViewModel<ModelEvent>() {

    /**
     * Read once from the shared ApiRequestService instance when the ViewModel is built; only
     * loadBubble uses it.
     */
    private val bubbleConnector = ApiRequestService.INSTANCES.bubbleConnector

    /**
     * 提交复刻提现
     */
    fun submitDupeWithDraw(taskItem: DupeWithDrawsItemEntity?) {
        viewModelScope.launch {
            WithDrawRepository.submitDupeWithDraw(
                {
                    // A success becomes DupeWithDrawResult and a failure becomes
                    // DupeWithDrawError, so the view tells the two outcomes apart by event type
                    // alone.
                    modelEvnet.send(ModelEvent.DupeWithDrawResult(it))
                },
                {
                    modelEvnet.send(ModelEvent.DupeWithDrawError(it))
                },
                KeyModel()
                    .of("method", "WECHAT")
                    .of("weixinId", UserInfoChangeDelegate.getUserLoginInfo()?.openid ?: "")
                    .of("taskId", taskItem?.taskId ?: 0)
            )
        }
    }

    /**
     * 复刻提现列表
     */
    fun loadDupeWithDrawList() {
        viewModelScope.launch {
            WithDrawRepository.loadDupeWithDrawList(
                {
                    modelEvnet.send(ModelEvent.DupeWithDrawList(it))
                },
                {

                }
            )
        }
    }

    /**
     * 真实提现列表
     */
    fun loadRealWithDrawList() {
        viewModelScope.launch {
            WithDrawRepository.loadRealWithDrawList(
                {
                    // Errors arrive as RealWithDrawListError, separate from the list event, so the
                    // view can handle a failed load on its own.
                    modelEvnet.send(ModelEvent.RealWithDrawList(it))
                },
                {
                    modelEvnet.send(ModelEvent.RealWithDrawListError(it))
                }
            )
        }
    }

    /**
     * 获取泡泡
     */
    fun loadBubble(type: Int, adn: String, reqId: String) {
        viewModelScope.launch {
            // the first parameter is left at its default value
            bubbleConnector.requestBubble(
                type = type,
                adn = adn,
                reqId = reqId,
                showLoading = true,
                showError = true,
                success = {
                    modelEvnet.send(ModelEvent.Bubble(it))
                },
                fail = {
                    modelEvnet.send(ModelEvent.BubbleError(it))
                }
            )
        }
    }

    /**
     * 提交提现
     */
    fun submitWithDraw(id: Int) {
        viewModelScope.launch {
            // This request takes only the id as its first argument, while submitDupeWithDraw
            // builds a KeyModel payload.
            WithDrawRepository.submitWithDraw(
                id,
                {
                    modelEvnet.send(ModelEvent.WithDrawResult(it))
                },
                {
                    modelEvnet.send(ModelEvent.WithDrawError(it))
                }
            )
        }
    }
}
