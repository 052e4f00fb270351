/*
 * Lists the messages the member has received, with pull-to-refresh. initRecycler creates the
 * presenter, sets up the list and the refresh colors, and starts the first load. Each load result
 * builds a fresh adapter, whose long-press asks for confirmation before deleting that message. A
 * completed delete shows a toast and reloads the list. Closing the screen posts an ItemEvent on
 * the default EventBus.
 */
package com.alpha.gather.ui.activity.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.R;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.MsgContact;
import com.alpha.gather.mvp.presenter.MsgListPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息.
 */

public class MsgListActivity extends BaseToolBarActivity
        implements SwipeRefreshLayout.OnRefreshListener, MsgContact.View {

    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout smartRefreshLayout;

    private MsgListPresenter msgListPresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("消息");

        initRecycler();
    }

    protected void initRecycler() {

        // The presenter must exist before onRefresh runs at the end of this method.
        msgListPresenter = new MsgListPresenter(this);

        //创建默认的线性LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //刷新
        smartRefreshLayout.setColorSchemeResources(R.color.color_384967);
        smartRefreshLayout.setOnRefreshListener(this);
        // setRefreshing(true) does not invoke the listener. The spinner is turned on by hand here,
        // and the first load is started by the direct onRefresh call below.
        smartRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 加载失败.
     */
    @Override
    public void loadFail() {
        // Turns the spinner off so that a failed load does not leave it spinning.
        smartRefreshLayout.setRefreshing(false);
        XToastUtil.showToast(this, "加载失败");
    }

    @Override
    public void onRefresh() {
        // Each refresh asks for page 1, so the whole list is reloaded rather than appended to.
        msgListPresenter.getMemberMsgReceiveList(1);
    }

    @Override
    public void getMemberMsgReceiveList(MsgListEntity data) {
        // This callback and loadFail turn the spinner off.
        smartRefreshLayout.setRefreshing(false);
        // A new adapter replaces the previous one on every load. The long-press listener is
        // attached to each new adapter.
        CommonAdapter commonAdapter = new CommonAdapter(data.getData());
        commonAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The item is looked up when the long-press happens, so the dialog callback deletes
            // exactly the message that was pressed.
            MsgListEntity.DataBean item = (MsgListEntity.DataBean) adapter.getItem(position);
            DialogUtils.showBaseDelDialog(this, "删除消息", "您确定要删除这个消息么？", "", "", "", new DialogUtils.OnResultDataCallback() {
                @Override
                public void onSuccess() {
                    // The message is deleted by its recordId. On success the presenter calls
                    // delMemberMsg, which reloads the list.
                    msgListPresenter.delMemberMsg(item.getRecordId());
                }

                @Override
                public void onDismiss() {

                }
            });
            // Returning true consumes the long-press so that no other handler sees it.
            return true;
        });
        mRecyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void readMemberMsgReceive() {
    }

    @Override
    public void delMemberMsg(BaseResponse<ValueItem> response) {
        XToastUtil.showToast(this, "删除成功");
        // Reloads from page 1 so that the deleted message disappears. The spinner is not shown for
        // this reload.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posts an ItemEvent tagged PUSH_ACTIVITY after super.onDestroy so that EventBus
        // subscribers learn this screen has closed.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }
}
