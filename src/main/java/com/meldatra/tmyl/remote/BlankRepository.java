/*
 * Adds no members; it only lets BaseRemote stand as the label contract's model.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.LabelContract;

public class BlankRepository extends BaseRemote implements LabelContract.Model {
}
