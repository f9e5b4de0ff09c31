package com.meldatra.tmyl.view9.activity;

import com.meldatra.tmyl.view.activity.mine.TaskRedpkgActivityDialog;

/** The V9 UI's task-reward screen: the same screen. */
public class V9TaskRedpkgActivityDialog extends TaskRedpkgActivityDialog {
}
