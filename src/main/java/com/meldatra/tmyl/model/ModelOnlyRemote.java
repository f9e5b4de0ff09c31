package com.meldatra.tmyl.model;

import com.meldatra.tmyl.contract.ModelOnlyContract;
import com.meldatra.tmyl.remote.BaseRemote;

/**
 * The model of ModelOnlyPresenter: it declares no requests of its own.
 */
public class ModelOnlyRemote extends BaseRemote implements ModelOnlyContract.Model {
}
