/*
 * Binds the message-detail screen's round avatar and three text views into the activity, after the
 * toolbar views from the base binder. No click handlers are attached. reset clears the four fields
 * after the base fields.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

import de.hdodenhof.circleimageview.CircleImageView;

public class MsgInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MsgInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The avatar must be a CircleImageView in the layout, or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture'");
    target.ivPicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = (TextView) view;
  }

  public static void reset(MsgInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.ivPicture = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvInfo = null;
  }
}
