/*
 * Shows the user's favorite videos in a paged list, with an ad placed at the bottom of the screen.
 * In onCreate the activity loads an ad in a coroutine, waits until it has rendered, then attaches
 * it to fl_ad. The nested Fragment gives the base list class its adapter, layout manager, page
 * loader, state view and diff callback. Tapping an item opens the video gateway route.
 * Long-pressing an item asks before deleting it from the server and the list. The empty-state view
 * can reload the list or open the main screen.
 */
package com.torleren.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.binder.VideoItemBinder
import com.app.callback.EmptyCallback
import com.app.data.source.ApiServices
import com.app.data.source.ViewAdManager
import com.app.rx.RxSchedulers
import com.app.utils.UrlNavigator
import com.app.utils.function.Consumers
import com.app.utils.function.EventConsumer
import com.app.utils.statistics.StatisticsAgent
import com.app.utils.ui.coroutine.uiScope
import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment
import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.drakeet.multitype.MultiTypeAdapter
import com.network.base.entity.NetResult
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.bean.awaitRenderSuccess
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.R
import com.torleren.util.diffCallback.IdDiffCallback
import com.torleren.widget.ListStateButtonView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import j.b.q0
import kotlinx.coroutines.launch

/** 我的收藏页面 */
@Route(path = "/mine/favorite", extras = 2)
class MyCollectionActivity : BaseFragmentContentActivity<MyCollectionActivity.Fragment>() {

	companion object {
		private const val TAG = "KW_MyCollectionActivity"
	}

	override fun initContentView() {
		setContentView(R.layout.unite_activity_view_ad)
	}

	override fun createFragment(): Fragment = Fragment()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// If loading returns null, the coroutine simply ends and fl_ad stays empty.
		uiScope().launch {
			val viewAd = ViewAdManager.load(
				this@MyCollectionActivity,
				5,
				ViewAdManager.defaultAdProvider()
			) ?: return@launch
			viewAd.setDislikeListener(this@MyCollectionActivity)

			// The ad is added to its parent only after this suspend call returns.
			awaitRenderSuccess(viewAd)

			viewAd.addToParent(findViewById(R.id.fl_ad))

			// 调整广告位置
			viewAd.adView?.apply {
				(layoutParams as FrameLayout.LayoutParams).apply {
					gravity = Gravity.BOTTOM
				}.also {
					layoutParams = it
				}
			}
		}
	}

	class Fragment : BaseContentListOldApiFragment<VideoDetailInfo>() {

		override fun createAdapter(list: List<VideoDetailInfo>): RecyclerView.Adapter<*> {
			val adapter = MultiTypeAdapter(list)
			adapter.register(VideoDetailInfo::class.java, object : VideoItemBinder() {

				override fun onItemClick(bean: VideoDetailInfo) {
					// The event name records that the detail screen was entered from favorites.
					StatisticsAgent.onEvent("EnterVideoDetail_fromMyFavorite")
					ARouter.getInstance().build("/video/gateway")
						.withParcelable("detail", bean)
						.navigation()
				}

				@SuppressLint("CheckResult")
				override fun onItemLongClick(bean: VideoDetailInfo): Boolean {
					AlertDialog.Builder(requireActivity())
						.setTitle(R.string.deleteConfirmTitle)
						.setMessage(getString(R.string.deleteConfirmMessage, bean.title))
						.setPositiveButton(R.string.delete) { _, _ ->
							val message = "确认删除 $bean"
							// The item is removed locally without waiting for the server's
							// response.
							ApiServices.favoriteEditApi().deleteFavorite(bean.id).enqueue(EmptyCallback())
							// The data list is changed before notifyItemRemoved, so the adapter
							// and its list agree when the removal is animated.
							val indexOf = getDataList().indexOf(bean)
							getDataList().removeAt(indexOf)
							getRecyclerView().adapter!!.notifyItemRemoved(indexOf)
						}
						.setNegativeButton(android.R.string.cancel, null)
						.show()
					// Returning true marks the long press as consumed.
					return true
				}

			})
			return adapter
		}

		override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

		override fun loadData(
			refresh: Int?,
			offset: Int?,
			page: Int,
			takeUntil: q0<Boolean>,
			success: Consumer<NetResult<List<VideoDetailInfo>>>,
			error: Consumer<Throwable>
		) {
			// Pages of 20 items are requested by page number; refresh and offset are not passed
			// on.
			ApiServices.favoriteListApi().getFavoriteList(page, 20)
				.compose(RxSchedulers.transformer())
				.takeUntil(takeUntil)
				.compose(
					AndroidLifecycle.createLifecycleProvider(this)
						.bindUntilEvent<NetResult<List<VideoDetailInfo>>>(Lifecycle.Event.ON_DESTROY)
				)
				.H0(AndroidSchedulers.mainThread())
				.subscribe(success, error)
		}

		/**
		 * This layout must inflate to a ListStateButtonView, because initStateView casts the state
		 * view to that type.
		 */
		override fun configure(config: BaseContentListOldApiFragment.Config): BaseContentListOldApiFragment.Config = config.setStateLayout(
			R.layout.list_state_button_view
		)
			.setShowStateView(true)
			.build()

		override fun createDiffCallback(oldList: List<VideoDetailInfo>, newList: List<VideoDetailInfo>): BaseDiffCallback<VideoDetailInfo> {
			return IdDiffCallback(oldList, newList)
		}

		override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
			super.onViewCreated(view, savedInstanceState)
			// 0xFFF7F7F7 is an opaque light grey. toInt keeps the bit pattern, which gives a
			// negative Int ARGB value.
			getRecyclerView().apply { this.setBackgroundColor(0xFFF7F7F7.toInt()) }
		}

		override fun initStateView(stateView: View) {
			(stateView as ListStateButtonView).run {
				setStateContent(R.mipmap.state_empty_collection, R.string.empty_myCollection)
				setOnStateViewClickListener(object : ListStateButtonView.OnStateViewClickListener {

					override fun onStateClick() {
						refresh(true)
					}

					override fun onButtonClick() {
						StatisticsAgent.onEvent("EnterIndex_fromMyFavorite")
						//直接通过URL方式跳转
						UrlNavigator.open(
							this@Fragment.requireContext(),
							"",
							"",
							"torleren://main",
							EventConsumer<Intent> { it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) },
							Consumers.empty()
						)
						// The favorites screen closes after navigation. FLAG_ACTIVITY_CLEAR_TOP is
						// added to the Intent through the EventConsumer.
						requireActivity().finish()
					}

				})
			}
		}
	}

}
