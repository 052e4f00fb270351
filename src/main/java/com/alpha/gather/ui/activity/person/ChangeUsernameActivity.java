/*
 * Edits the stored user's name. The field starts with the saved name, and save sends the trimmed
 * text through the presenter. Every presenter callback re-enables the button and closes the
 * waiting dialog. Only on success is the stored user updated and the screen closed.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.memeber.ChangeUsernameContract;
import com.alpha.gather.mvp.presenter.member.ChangeUsernamePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.XToastUtil;

public class ChangeUsernameActivity extends BaseToolBarActivity implements ChangeUsernameContract.View{

    EditText nicknameView;
    Button saveBtn;

    ChangeUsernamePresenter changeUsernamePresenter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ChangeUsernameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("更改姓名");
        changeUsernamePresenter=new ChangeUsernamePresenter(this);
        User user=SharedPreferenceManager.getUser();
        // With no stored user the field simply starts empty.
        if (user!=null){
            nicknameView.setText(user.getUsername());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_username;
    }

    public void saveNameClick() {
        String name=nicknameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            XToastUtil.showToast(this,"请输入昵称");
            return;
        }
        showWaitingDialog("提交中...",false);
        // Save stays disabled until one of the three callbacks arrives, so a second tap cannot
        // send a duplicate request.
        saveBtn.setEnabled(false);
        changeUsernamePresenter.setUsername(name);
    }

    @Override
    public void setUsernameSucess(ValueItem valueItem) {
        // The saved name is read again from the field here, not taken from valueItem.
        String name=nicknameView.getText().toString().trim();
        User user=SharedPreferenceManager.getUser();
        if (user!=null){
            user.setUsername(name);
            SharedPreferenceManager.saveUser(user);
        }
        saveBtn.setEnabled(true);
        closeWaitingDialog();
        XToastUtil.showToast(this,"提交成功");
        finish();
    }

    @Override
    public void setUsernameIntercept() {
        saveBtn.setEnabled(true);
        closeWaitingDialog();
    }

    @Override
    public void setUsernameFail() {
        saveBtn.setEnabled(true);
        closeWaitingDialog();
        XToastUtil.showToast(this,"提交失败");
    }
}
