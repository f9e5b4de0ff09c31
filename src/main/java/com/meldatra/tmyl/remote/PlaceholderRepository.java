/*
 * Adds no members of its own; it only pairs BaseRemote with ModelStub.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.ModelStub;

public class PlaceholderRepository extends BaseRemote implements ModelStub {

}
