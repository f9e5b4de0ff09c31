package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.ShellContract;

/**
 * The model of ShellPresenter; it declares no requests of its own.
 */
public class ShellRemote extends BaseRemote implements ShellContract.Model {
}
