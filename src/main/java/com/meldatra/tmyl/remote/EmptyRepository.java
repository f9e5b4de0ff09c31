/*
 * Adds no members of its own; it only pairs BaseRemote with ProfessionContract.Model.
 */
package com.meldatra.tmyl.remote;

import com.meldatra.tmyl.contract.ProfessionContract;

public class EmptyRepository extends BaseRemote implements ProfessionContract.Model{

}
