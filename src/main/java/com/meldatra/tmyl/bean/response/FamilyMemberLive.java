/*
 * Empty type with no fields, used for the elements of FamilyBeforeChatResponse's roomList.
 */
package com.meldatra.tmyl.bean.response;

public class FamilyMemberLive {
}
