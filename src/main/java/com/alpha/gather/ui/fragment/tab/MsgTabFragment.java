/*
 * Shows the member's messages in a list with pull-to-refresh and paging through MsgListPresenter.
 * A tap opens the message's target through the banner jump helper and marks it read. A long press
 * asks for confirmation before deleting. Read and delete results post a ValueItem on EventBus,
 * which this fragment receives and answers with a reload. A TabEvent for position 3 and every
 * onResume also trigger a reload. EventBus registration lasts from initWidget until onDestroyView.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.TabEvent;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.MsgContact;
import com.alpha.gather.mvp.presenter.MsgListPresenter;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.utils.BannerJumpUtils;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 消息通知
 */
public class MsgTabFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MsgContact.View, BaseQuickAdapter.RequestLoadMoreListener {
    View statusBar;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;
    TextView tvNoData;
    MsgListPresenter msgListPresenter;
    private CommonAdapter commonAdapter;

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        StatusBarUtil.setStatusBarColor(getActivity(),statusBar, R.color.white);
        StatusBarUtil.statusBarLightMode(getActivity());
        msgListPresenter = new MsgListPresenter(this);
        initRecycler();
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    protected void initRecycler() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter(new ArrayList<>());

        mRecyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //设置点击事件
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgListEntity.DataBean item = (MsgListEntity.DataBean) adapter.getItem(position);
            HomeBanner banner = new HomeBanner();
            banner.setBody(item.getBody());
            banner.setType(item.getType());
            banner.setTitle(item.getName());
            BannerJumpUtils.jumpBanner(getActivity(), banner);
            msgListPresenter.readMemberMsgReceive(item.getRecordId());
        });
        // Nothing is deleted unless the dialog calls onSuccess. Returning true consumes the long
        // press.
        commonAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            MsgListEntity.DataBean item = (MsgListEntity.DataBean) adapter.getItem(position);
            DialogUtils.showBaseDelDialog(getActivity(), "删除消息", "您确定要删除这个消息么？", "", "", "", new DialogUtils.OnResultDataCallback() {
                @Override
                public void onSuccess() {
                    msgListPresenter.delMemberMsg(item.getRecordId());
                }

                @Override
                public void onDismiss() {

                }
            });
            return true;
        });

        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        // The spinner is shown before the first load starts.
        smartRefreshLayout.setRefreshing(true);

        // The first page is loaded by onResume, which follows at once: a second first-page load
        // in flight would append its rows to the first one's.
    }


    /**
     * 接口返回
     * @param entity
     */
    @Override
    public void getMemberMsgReceiveList(MsgListEntity entity) {
        // The empty-state text hides when a page has rows and shows only for an empty reply while
        // mNextRequestPage is 1. For example, an empty reply at 1 shows it, while an empty reply
        // at 3 leaves it as it was. A null data list counts as empty here.
        if (entity.getData()!=null&&entity.getData().size()>0){
            tvNoData.setVisibility(View.GONE);
        }else {
            if (mNextRequestPage==1){
                tvNoData.setVisibility(View.VISIBLE);
            }
        }
        renderList(commonAdapter,entity.getData());
    }

    /**
     * After a delete or a read, the ValueItem event refreshes this list (onEventM) and the unread
     * count on the bottom bar.
     */
    @Override
    public void delMemberMsg(BaseResponse<ValueItem> entity) {
           EventBus.getDefault().post(new ValueItem());
    }

    @Override
    public void readMemberMsgReceive() {
        EventBus.getDefault().post(new ValueItem());
    }

    @Override
    public void loadFail() {
        renderFail(commonAdapter);
    }
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }
    @Override
    protected void refresh() {
        super.refresh();
    // Load-more is switched off while this request runs, so the footer cannot ask for another page
    // at the same time.
    commonAdapter.setEnableLoadMore(false);
     msgListPresenter.getMemberMsgReceiveList(mNextRequestPage);
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        msgListPresenter.getMemberMsgReceiveList(mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        // Calls the base version first, then hides the spinner if it is showing. The null check
        // covers calls made after the injector's reset.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventM(ValueItem auto) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent tabEvent) {
        if (tabEvent != null) {
            // Only tab position 3 triggers a reload; any other position is ignored.
            switch (tabEvent.getPosition()) {
                case 3:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view, so no event reaches the list while its views are
        // gone.
        EventBus.getDefault().unregister(this);
    }

}
