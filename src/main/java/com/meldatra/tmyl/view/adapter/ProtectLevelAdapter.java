/*
 * Shows each task of one host level with its title and progress, and decides row by row whether
 * the invite button appears. The four values fixed in the constructor say whether the level is
 * done, which grading applies, and which level the host holds against the one being viewed.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.TaskGradeType;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;

import java.util.List;

/**
 * The tasks of one host level. The invite button shows on unfinished tasks of the level the host
 * holds now, while the level's tasks are not all completed.
 */
public class ProtectLevelAdapter extends BaseQuickAdapter<HostTaskResponse.Task, BaseViewHolder> {
    private final boolean completed;
    private final TaskGradeType taskGradeType;
    private final HostLevel currentLevel;
    private final HostLevel selectedLevel;

    public ProtectLevelAdapter(int layoutResId, List<HostTaskResponse.Task> data, boolean completed,
            TaskGradeType taskGradeType, HostLevel currentLevel, HostLevel selectedLevel) {
        super(layoutResId, data);
        this.completed = completed;
        this.taskGradeType = taskGradeType;
        this.currentLevel = currentLevel;
        this.selectedLevel = selectedLevel;
    }

    @Override
    protected void convert(BaseViewHolder holder, HostTaskResponse.Task item) {
        holder.setText(R.id.item_protectlevel_title, item.getTitle());
        holder.setText(R.id.item_protectlevel_progress, item.getProgress());
        // PROTECT tasks always count as the host's own. For other grade types the viewed level
        // must be the level held; for example, viewing one level while holding another hides every
        // button.
        boolean ownLevel = taskGradeType == TaskGradeType.PROTECT || currentLevel == selectedLevel;
        // The button is hidden when any one holds: the level's tasks are all completed, this task
        // is finished, or the level is not the host's own.
        holder.setGone(R.id.item_protectlevel_btn, completed || item.isFinished() || !ownLevel);
    }
}
