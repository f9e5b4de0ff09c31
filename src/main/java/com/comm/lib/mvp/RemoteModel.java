package com.comm.lib.mvp;

/** A contract's model. */
public interface RemoteModel extends BaseModel {
}
