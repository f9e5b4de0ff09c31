/*
 * Binds each exam's title into item_matcherexam_title of the caller's layout. It starts from the
 * list passed to the constructor, and the rows keep that list's order.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ExamVO;

import java.util.List;

/**
 * The matcher exams, one row each with its title.
 */
public class MatcherExamAdapter extends BaseQuickAdapter<ExamVO, BaseViewHolder> {

    public MatcherExamAdapter(int layoutResId, List<ExamVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamVO item) {
        holder.setText(R.id.item_matcherexam_title, item.getTitle());
    }
}
