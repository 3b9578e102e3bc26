/*
 * Connects PersonCenterFragment1 to its inflated layout for ButterKnife. bind looks up each id and
 * keeps the avatar, name and phone views in the fragment's fields. It sends clicks on the name and
 * on six buttons (back, share, password manager, about, help and next) to the fragment's single
 * onClick, which tells them apart by view id. unbind clears the three fields.
 */
package bank718.com.mermaid.biz.my_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velrolin.xinyi.R;

public class PersonCenterFragment1$$ViewBinder<T extends PersonCenterFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.iv_my_person_icon, "field 'ivMyPersonIcon'");
    target.ivMyPersonIcon = finder.castView(view, R.id.iv_my_person_icon, "field 'ivMyPersonIcon'");
    // The name view is both stored and clickable, so a tap on it reaches onClick, which opens
    // certification for an uncertified user.
    view = finder.findRequiredView(source, R.id.tv_my_person_name, "field 'tvMyPersonName' and method 'onClick'");
    target.tvMyPersonName = finder.castView(view, R.id.tv_my_person_name, "field 'tvMyPersonName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_person_phone, "field 'tvMyPersonPhone'");
    target.tvMyPersonPhone = finder.castView(view, R.id.tv_my_person_phone, "field 'tvMyPersonPhone'");
    // Buttons bound for clicks only keep no field, and each debounced listener passes the tap to
    // the same onClick.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_psd_manager, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on the views; only the stored references are nulled.
   */
  @Override public void unbind(T target) {
    target.ivMyPersonIcon = null;
    target.tvMyPersonName = null;
    target.tvMyPersonPhone = null;
  }
}
