/*
 * Empty interface that only extends BaseView, adding no members.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

public interface ViewContract extends BaseView {
}
