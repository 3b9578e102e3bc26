/*
 * Binds SurveyFragment.webContainer to the WebView with id web_container, throwing if that view is
 * absent. unbind clears the reference so the WebView is not held after the fragment's view is
 * destroyed.
 */
package bank718.com.mermaid.biz.commit_invest;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class SurveyFragment$$ViewBinder<T extends SurveyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_container, "field 'webContainer'");
    target.webContainer = finder.castView(view, R.id.web_container, "field 'webContainer'");
  }

  @Override public void unbind(T target) {
    target.webContainer = null;
  }
}
