/*
 * Points AboutFragment's tvAppVersion at the tv_app_version view of the source, through
 * ButterKnife's required lookup and cast, and sets the field back to null on unbind.
 */
package bank718.com.mermaid.biz.about;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion'");
        target.tvAppVersion= (TextView) finder.castView(view, R.id.tv_app_version, "field 'tvAppVersion'");
    }

    @Override public void unbind(T target) {
        target.tvAppVersion=null;

    }
}
