/*
 * Sets the seven TextView fields of BorrowingDeatailAdatper.ViewHolder to views found by id in the
 * source row, and unbind sets the same seven back to null. Each lookup goes through
 * findRequiredView, so a row layout that lacks any of these ids fails at bind time, with the
 * quoted field name in the message. castView then makes sure the found view can be used as a
 * TextView. The lookups do not depend on one another, so their order does not matter.
 */
package bank718.com.mermaid.biz.borrowingdetail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrolin.xinyi.R;

public class BorrowingDeatailAdatper$ViewHolder$$ViewBinder<T extends BorrowingDeatailAdatper.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_detail_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = (TextView) finder.castView(view, R.id.tv_status, "field 'tv_status'");

        view = finder.findRequiredView(source, R.id.tv_jiekuan, "field 'tv_jiekuan'");
        target.tv_jiekuan = (TextView) finder.castView(view, R.id.tv_jiekuan, "field 'tv_jiekuan'");

        view = finder.findRequiredView(source, R.id.tv_lixi, "field 'tv_lixi'");
        target.tv_lixi = (TextView) finder.castView(view, R.id.tv_lixi, "field 'tv_lixi'");

        view = finder.findRequiredView(source, R.id.tv_huankuan, "field 'tv_huankuan'");
        target.tv_huankuan = (TextView) finder.castView(view, R.id.tv_huankuan, "field 'tv_huankuan'");

        view = finder.findRequiredView(source, R.id.tv_jieguo, "field 'tv_jieguo'");
        target.tv_jieguo = (TextView) finder.castView(view, R.id.tv_jieguo, "field 'tv_jieguo'");


        view = finder.findRequiredView(source, R.id.tv_qixian, "field 'tv_qixian'");
        target.tv_qixian = (TextView) finder.castView(view, R.id.tv_qixian, "field 'tv_qixian'");

    }
    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets, so a released holder keeps no views of its
        // row.
        target.tvTitle = null;
        target.tv_status=null;
        target.tv_jiekuan = null;
        target.tv_lixi = null;
        target.tv_huankuan = null;
        target.tv_jieguo=null;
        target.tv_qixian = null;
    }
}
