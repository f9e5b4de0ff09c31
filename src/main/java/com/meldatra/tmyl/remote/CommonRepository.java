/*
 * Adds no members of its own; it only pairs BaseRemote with ModelStubAlt.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.ModelStubAlt;

public class CommonRepository extends BaseRemote implements ModelStubAlt {

}
