/*
 * Binds the add-oil-card screen's views into the activity's fields by resource id. It sends clicks
 * from the submit button and from the two card-type rows to the activity's onViewClicked. unbind
 * later clears the stored fields.
 */
package com.hz.amk.mine.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hz.amk.R;

/**
 * bind must run after the layout is inflated, because every lookup searches the given source for
 * an existing id.
 */
public class AddOilCardActivity$$ViewBinder<T extends AddOilCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description when the id is absent, so each id
        // listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.sy_img, "field 'syImg'");
        target.syImg = finder.castView(view, R.id.sy_img, "field 'syImg'");
        view = finder.findRequiredView(source, R.id.sh_img, "field 'shImg'");
        target.shImg = finder.castView(view, R.id.sh_img, "field 'shImg'");
        view = finder.findRequiredView(source, R.id.sy_tv, "field 'syTv'");
        target.syTv = finder.castView(view, R.id.sy_tv, "field 'syTv'");
        view = finder.findRequiredView(source, R.id.sh_tv, "field 'shTv'");
        target.shTv = finder.castView(view, R.id.sh_tv, "field 'shTv'");
        view = finder.findRequiredView(source, R.id.phone_edt, "field 'phoneEdt'");
        target.phoneEdt = finder.castView(view, R.id.phone_edt, "field 'phoneEdt'");
        view = finder.findRequiredView(source, R.id.card_no_edt, "field 'cardNoEdt'");
        target.cardNoEdt = finder.castView(view, R.id.card_no_edt, "field 'cardNoEdt'");
        view = finder.findRequiredView(source, R.id.sure_card_no_edt, "field 'sureCardNoEdt'");
        target.sureCardNoEdt = finder.castView(view, R.id.sure_card_no_edt, "field 'sureCardNoEdt'");
        view = finder.findRequiredView(source, R.id.name_edt, "field 'nameEdt'");
        target.nameEdt = finder.castView(view, R.id.name_edt, "field 'nameEdt'");
        // The submit button is both stored in a field and given a listener, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
        // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on
        // the main thread, which stops a double tap from reaching onViewClicked twice in the same
        // frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.prompt_tv, "field 'promptTv'");
        target.promptTv = finder.castView(view, R.id.prompt_tv, "field 'promptTv'");
        // The two type rows only get listeners and no field, so unbind has nothing to clear for
        // them.
        view = finder.findRequiredView(source, R.id.sy_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.sh_rl, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.syImg = null;
        target.shImg = null;
        target.syTv = null;
        target.shTv = null;
        target.phoneEdt = null;
        target.cardNoEdt = null;
        target.sureCardNoEdt = null;
        target.nameEdt = null;
        target.button = null;
        target.promptTv = null;
    }
}
