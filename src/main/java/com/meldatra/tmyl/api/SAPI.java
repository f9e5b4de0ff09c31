/*
 * Declares the app's server API as a Retrofit service interface whose calls are RxJava
 * Observables. Every method is a POST to a path relative to the base URL. Each sends its single
 * @Body argument, if it has one, through the converter set on the Retrofit instance, and yields
 * the reply wrapped in ApiResult with the payload type written in its signature. Retrofit builds
 * the implementation at runtime from these annotations, so the interface keeps no state beyond
 * BASE_URL. No request goes out until an Observable is subscribed, and each subscription sends its
 * own request.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.bean.ApiResult;
import com.meldatra.tmyl.bean.db.ConfigEntity;
import com.meldatra.tmyl.bean.other.WechatShare;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.AcceptDateInviteRequest;
import com.meldatra.tmyl.bean.request.AcceptRequest;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.ActionReportRequest;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.ActivityListRequest;
import com.meldatra.tmyl.bean.request.AddFriendRequest;
import com.meldatra.tmyl.bean.request.AdsByteDanceRequest;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.AppDeBuffRequest;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.ApplyCancelRequest;
import com.meldatra.tmyl.bean.request.ApplyListRequest;
import com.meldatra.tmyl.bean.request.ApplyMicRequest;
import com.meldatra.tmyl.bean.request.AssessAnchorRequest;
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.request.AuctionRecordRequest;
import com.meldatra.tmyl.bean.request.AudienceListRequest;
import com.meldatra.tmyl.bean.request.AutoInviteSwitchRequest;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.BeAngelRequest;
import com.meldatra.tmyl.bean.request.BeckoningChoiceRequest;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.BindMobileRequest;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.BirthRoomSwitchRequest;
import com.meldatra.tmyl.bean.request.CallRequest;
import com.meldatra.tmyl.bean.request.CallSendInvitationRequest;
import com.meldatra.tmyl.bean.request.CameraSwitchRequest;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.bean.request.ChangeGenderRequest;
import com.meldatra.tmyl.bean.request.ChangeModeRequest;
import com.meldatra.tmyl.bean.request.ChangePhraseRequest;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.ChatUserInfoRequest;
import com.meldatra.tmyl.bean.request.CheckCallRequest;
import com.meldatra.tmyl.bean.request.ClanMemberRequest;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.request.ClearScreenRequest;
import com.meldatra.tmyl.bean.request.CloseFriendRequest;
import com.meldatra.tmyl.bean.request.CloseHundredResponsesRequest;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.CompetePkgReportRequest;
import com.meldatra.tmyl.bean.request.ConfirmInviteCodeRequest;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.CreateFamilyRequest;
import com.meldatra.tmyl.bean.request.DateInviteRequest;
import com.meldatra.tmyl.bean.request.DealFriendApplyRequest;
import com.meldatra.tmyl.bean.request.DedicationRequest;
import com.meldatra.tmyl.bean.request.DeleteFamilyRequest;
import com.meldatra.tmyl.bean.request.DurationSubsidyDetailRequest;
import com.meldatra.tmyl.bean.request.DynamicLoadRequest;
import com.meldatra.tmyl.bean.request.EditRoomInfoRequest;
import com.meldatra.tmyl.bean.request.EditRoomNoticeRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.request.ExclusiveBoonRequest;
import com.meldatra.tmyl.bean.request.ExecuteModeTransferRequest;
import com.meldatra.tmyl.bean.request.ExitAdminRequest;
import com.meldatra.tmyl.bean.request.ExitFamilyRequest;
import com.meldatra.tmyl.bean.request.ExpressionMsgRequest;
import com.meldatra.tmyl.bean.request.FaceRateReportRequest;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyHandleRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyModeRequest;
import com.meldatra.tmyl.bean.request.FamilyApplyRequest;
import com.meldatra.tmyl.bean.request.FamilyAuthSetRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.request.FamilyCreateTipsRequest;
import com.meldatra.tmyl.bean.request.FamilyDetailCloseRankRequest;
import com.meldatra.tmyl.bean.request.FamilyDetailMemberRankRequest;
import com.meldatra.tmyl.bean.request.FamilyDetailRequest;
import com.meldatra.tmyl.bean.request.FamilyEntranceRequest;
import com.meldatra.tmyl.bean.request.FamilyFindListRequest;
import com.meldatra.tmyl.bean.request.FamilyInformationRequest;
import com.meldatra.tmyl.bean.request.FamilyJumpSetRequest;
import com.meldatra.tmyl.bean.request.FamilyListWeekStarRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberBlockMsgRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberListRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberRankExplainRequest;
import com.meldatra.tmyl.bean.request.FamilyMemberRankRequest;
import com.meldatra.tmyl.bean.request.FamilyRankExplainRequest;
import com.meldatra.tmyl.bean.request.FamilyRankRequest;
import com.meldatra.tmyl.bean.request.FamilySignRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.request.FindVideoCoverRequest;
import com.meldatra.tmyl.bean.request.FollowRequest;
import com.meldatra.tmyl.bean.request.FulfillWishRequest;
import com.meldatra.tmyl.bean.request.GachaChickenRequest;
import com.meldatra.tmyl.bean.request.GetBindInfoRequest;
import com.meldatra.tmyl.bean.request.GetCallInfoRequest;
import com.meldatra.tmyl.bean.request.GetIndexByLevelRequest;
import com.meldatra.tmyl.bean.request.GiftWallRequest;
import com.meldatra.tmyl.bean.request.GiftsRequest;
import com.meldatra.tmyl.bean.request.GiveFamilyMemberRequest;
import com.meldatra.tmyl.bean.request.GiveLuckRedPacketRequest;
import com.meldatra.tmyl.bean.request.GrabRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.GrabVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.request.GroupMemberListRequest;
import com.meldatra.tmyl.bean.request.GuestFcRequest;
import com.meldatra.tmyl.bean.request.GuestInfoRequest;
import com.meldatra.tmyl.bean.request.GuestLikeRequest;
import com.meldatra.tmyl.bean.request.HandleGuestInviteRequest;
import com.meldatra.tmyl.bean.request.HandleModeTransferRequest;
import com.meldatra.tmyl.bean.request.HangUpRequest;
import com.meldatra.tmyl.bean.request.HomeListRequest;
import com.meldatra.tmyl.bean.request.HomeTopRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.request.HostTaskRequest;
import com.meldatra.tmyl.bean.request.HostTeamRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.request.IntimacyDialogRequest;
import com.meldatra.tmyl.bean.request.InvitationFriendJoinFamilyRequest;
import com.meldatra.tmyl.bean.request.InvitationPeopleRequest;
import com.meldatra.tmyl.bean.request.InvitationUserJoinRoomRequest;
import com.meldatra.tmyl.bean.request.InviteDataListRequest;
import com.meldatra.tmyl.bean.request.InviteModeTransferRequest;
import com.meldatra.tmyl.bean.request.JoinAdminRequest;
import com.meldatra.tmyl.bean.request.JoinBCPayRequest;
import com.meldatra.tmyl.bean.request.JoinFamilyRequest;
import com.meldatra.tmyl.bean.request.JoinOrLeftTeamRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.request.LeaveMicInfoRequest;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.LiveRequest;
import com.meldatra.tmyl.bean.request.LiverDetailRequest;
import com.meldatra.tmyl.bean.request.LockVideoSwitchRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.request.LoversSendGiftRequest;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.request.ManagerListRequest;
import com.meldatra.tmyl.bean.request.ManagerSettingRequest;
import com.meldatra.tmyl.bean.request.MarkRequest;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.request.MemberListRequest;
import com.meldatra.tmyl.bean.request.MobileBindingGuideRequest;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.ModifyGenderRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.MomentUserRequest;
import com.meldatra.tmyl.bean.request.MomentWithFilterRequest;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.request.MyFriendsRequest;
import com.meldatra.tmyl.bean.request.MyTeamRequest;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.bean.request.NoticeUploadAvatarRequest;
import com.meldatra.tmyl.bean.request.OneClickPublishRequest;
import com.meldatra.tmyl.bean.request.OneKeyMatchRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequestV2;
import com.meldatra.tmyl.bean.request.OthersMomentRequest;
import com.meldatra.tmyl.bean.request.OwnerAngelEffectRequest;
import com.meldatra.tmyl.bean.request.OwnerWelcomeRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.PartyTaskRequest;
import com.meldatra.tmyl.bean.request.PayPopUpRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.PlayListRequest;
import com.meldatra.tmyl.bean.request.PresentGiftRequest;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.bean.request.PriDateCostRequest;
import com.meldatra.tmyl.bean.request.PrivacyRequest;
import com.meldatra.tmyl.bean.request.ProductRequest;
import com.meldatra.tmyl.bean.request.PropBuyRequest;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.request.QualifiedWorkerRequest;
import com.meldatra.tmyl.bean.request.QuietModeSetRequest;
import com.meldatra.tmyl.bean.request.RandomLuckyDrawGiftRequest;
import com.meldatra.tmyl.bean.request.RankMemberListRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.ReceiveLoveFundRequest;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.request.RedEnvelopesListRequest;
import com.meldatra.tmyl.bean.request.RedPackageRequest;
import com.meldatra.tmyl.bean.request.RegInfoRequest;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.request.RemoveFamilyMemberRequest;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.request.RingingRequest;
import com.meldatra.tmyl.bean.request.RoomBlackListRequest;
import com.meldatra.tmyl.bean.request.RoomGameOperateRequest;
import com.meldatra.tmyl.bean.request.RoomGiftGeneralRankRequest;
import com.meldatra.tmyl.bean.request.RoomGiftRankRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.request.RoomMembersRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.request.RoseRankRequest;
import com.meldatra.tmyl.bean.request.SODownloadedRequest;
import com.meldatra.tmyl.bean.request.SVipQuerySignRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.request.SendExpressionMsgRequest;
import com.meldatra.tmyl.bean.request.SendGreetRequest;
import com.meldatra.tmyl.bean.request.SendRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.SendRoomMsgRequest;
import com.meldatra.tmyl.bean.request.SendVoicePartyRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.ShareInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleGroupInfoRequest;
import com.meldatra.tmyl.bean.request.SimpleInfoRequest;
import com.meldatra.tmyl.bean.request.SingleTeamRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.SongDetailRequest;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.request.SongSyncRequest;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.ToFamilySquareRequest;
import com.meldatra.tmyl.bean.request.TvWallNewsRecordsRequest;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.request.UpdateFamilyRequest;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.request.UpdateVideoCoverRequest;
import com.meldatra.tmyl.bean.request.UserClanRequest;
import com.meldatra.tmyl.bean.request.UserNobleSettingRequest;
import com.meldatra.tmyl.bean.request.UserPropRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.request.WatchVideoRewardedRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.request.WelcomeNewUserRequest;
import com.meldatra.tmyl.bean.request.WishGiftRequest;
import com.meldatra.tmyl.bean.request.WishListRequest;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.request.WordTipRequest;
import com.meldatra.tmyl.bean.response.AcceptCallResponse;
import com.meldatra.tmyl.bean.response.ActiveResponse;
import com.meldatra.tmyl.bean.response.ActivityListResponse;
import com.meldatra.tmyl.bean.response.ActivityTopResponse;
import com.meldatra.tmyl.bean.response.AnchorRankResponse;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.ApplyAnchorResponse;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.AuctionConfigResponse;
import com.meldatra.tmyl.bean.response.AudienceListResponse;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.bean.response.BreakSingleResponse;
import com.meldatra.tmyl.bean.response.CallInfoResponse;
import com.meldatra.tmyl.bean.response.CallResponse;
import com.meldatra.tmyl.bean.response.CallSendInvitationResponse;
import com.meldatra.tmyl.bean.response.CameraSwitchResponse;
import com.meldatra.tmyl.bean.response.CerInfoResponse;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.ChangeModeResponse;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;
import com.meldatra.tmyl.bean.response.ChatPriceLastWeekResponse;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.ChatUserInfoResponse;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CheckInWindowResponse;
import com.meldatra.tmyl.bean.response.CheckShowInviteCodeResponse;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;
import com.meldatra.tmyl.bean.response.ClansListResponse;
import com.meldatra.tmyl.bean.response.ClearScreenResponse;
import com.meldatra.tmyl.bean.response.CloseFriendRankResponse;
import com.meldatra.tmyl.bean.response.CloseHundredResponsesVo;
import com.meldatra.tmyl.bean.response.CloseRoomResponse;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.bean.response.CompetePkgInfo;
import com.meldatra.tmyl.bean.response.CreateFamilyResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.DatingListResponse;
import com.meldatra.tmyl.bean.response.DedicationResponse;
import com.meldatra.tmyl.bean.response.DeleteFamilyResponse;
import com.meldatra.tmyl.bean.response.DurationSubsidyDetailsVO;
import com.meldatra.tmyl.bean.response.DurationSubsidyTaskVO;
import com.meldatra.tmyl.bean.response.DynamicLoadResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.ExclusiveBoonResponse;
import com.meldatra.tmyl.bean.response.ExitAdminResponse;
import com.meldatra.tmyl.bean.response.ExitFamilyResponse;
import com.meldatra.tmyl.bean.response.ExpressionMsgResponse;
import com.meldatra.tmyl.bean.response.FamilyApplyListResponse;
import com.meldatra.tmyl.bean.response.FamilyApplyModeResponse;
import com.meldatra.tmyl.bean.response.FamilyAuthSetResponse;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.bean.response.FamilyCreateTipsResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailCloseRankResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailMemberRankResponse;
import com.meldatra.tmyl.bean.response.FamilyDetailResponse;
import com.meldatra.tmyl.bean.response.FamilyEntranceResponse;
import com.meldatra.tmyl.bean.response.FamilyInformationResponse;
import com.meldatra.tmyl.bean.response.FamilyJumpSetResponse;
import com.meldatra.tmyl.bean.response.FamilyListResponse;
import com.meldatra.tmyl.bean.response.FamilyListWeekStarResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberBlockMsgResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberListResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberRankExplainResponse;
import com.meldatra.tmyl.bean.response.FamilyMemberRankResponse;
import com.meldatra.tmyl.bean.response.FamilyRankExplainResponse;
import com.meldatra.tmyl.bean.response.FamilyRankResponse;
import com.meldatra.tmyl.bean.response.FamilySignResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.FindVideoCoverResponse;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.FollowResponse;
import com.meldatra.tmyl.bean.response.FriendIdListResponse;
import com.meldatra.tmyl.bean.response.GetBindInfoResponse;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponseV2;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.GiftWallResponse;
import com.meldatra.tmyl.bean.response.GiftsResponse;
import com.meldatra.tmyl.bean.response.GiveFamilyMemberResponse;
import com.meldatra.tmyl.bean.response.GiveLuckRedPacketResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.response.GroupMemberListResponse;
import com.meldatra.tmyl.bean.response.GuardRankResponse;
import com.meldatra.tmyl.bean.response.GuestInfoResponse;
import com.meldatra.tmyl.bean.response.GuestLikeResponse;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.HostIndexResponse;
import com.meldatra.tmyl.bean.response.HostLevelTaskResponse;
import com.meldatra.tmyl.bean.response.HostLiveRecruitResponse;
import com.meldatra.tmyl.bean.response.HostTeamResponse;
import com.meldatra.tmyl.bean.response.IntimacyDialogResponse;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.InviteDataListResponse;
import com.meldatra.tmyl.bean.response.InviteFriendHomeResponse;
import com.meldatra.tmyl.bean.response.InviteShareResponse;
import com.meldatra.tmyl.bean.response.JoinAdminResponse;
import com.meldatra.tmyl.bean.response.JoinFamilyResponse;
import com.meldatra.tmyl.bean.response.LeaveMicInfoResponse;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.ManagerListResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.MemberListResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.MsgBoxVO;
import com.meldatra.tmyl.bean.response.MyCreditScoreResponse;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.bean.response.MyFriendsResponse;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.bean.response.MyTeamMemberResponse;
import com.meldatra.tmyl.bean.response.MyTeamResponse;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.OneClickPublishResponse;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PartyRoomListResponse;
import com.meldatra.tmyl.bean.response.PartyTaskResponse;
import com.meldatra.tmyl.bean.response.PayPopVO;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.PlayListResponse;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.bean.response.ProductListResponse;
import com.meldatra.tmyl.bean.response.PropDetailResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.bean.response.QuietModeSetResponse;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;
import com.meldatra.tmyl.bean.response.RankTypeResponse;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.bean.response.RechargeResponse;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.bean.response.RecruitIndexResponse;
import com.meldatra.tmyl.bean.response.RecruitResultResponse;
import com.meldatra.tmyl.bean.response.RecruitSpeedResponse;
import com.meldatra.tmyl.bean.response.RecruitVideoResponse;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.bean.response.RedEnvelopesListResponse;
import com.meldatra.tmyl.bean.response.RedPackageResponse;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.RegInfoResponse;
import com.meldatra.tmyl.bean.response.RemoveFamilyMemberResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.RoomFriends;
import com.meldatra.tmyl.bean.response.RoomGameOperateResponse;
import com.meldatra.tmyl.bean.response.RoomGiftRankResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.response.RoomTopResponse;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.RoseRankResponse;
import com.meldatra.tmyl.bean.response.SOInfoResponse;
import com.meldatra.tmyl.bean.response.SPUser;
import com.meldatra.tmyl.bean.response.SVipQuerySignResponse;
import com.meldatra.tmyl.bean.response.SVipResponse;
import com.meldatra.tmyl.bean.response.SVipSignResponse;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.bean.response.SimpleGroupInfoResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.bean.response.SingleLiveConditionVO;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.bean.response.SongDetailResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.response.TeamLevelResponse;
import com.meldatra.tmyl.bean.response.TeamMemberDetails;
import com.meldatra.tmyl.bean.response.TeamMemberResponse;
import com.meldatra.tmyl.bean.response.ToFamilySquareResponse;
import com.meldatra.tmyl.bean.response.TopicResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UpdateFamilyResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.response.UserClanResponse;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.bean.response.UserLimitResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;
import com.meldatra.tmyl.bean.response.ViewPersonalCenterResponse;
import com.meldatra.tmyl.bean.response.ViolationResponse;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.bean.response.VoiceRoomInfoResponse;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.bean.response.WishGiftVOResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.bean.vo.AdsByteDanceResponse;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.AuctionRecordVO;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.bean.vo.ExamVO;
import com.meldatra.tmyl.bean.vo.GachaChickenVO;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.bean.vo.HostTaskResponse;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.vo.InteractiveRewardVO;
import com.meldatra.tmyl.bean.vo.InteractiveStrategyVO;
import com.meldatra.tmyl.bean.vo.LoveFundVO;
import com.meldatra.tmyl.bean.vo.LoversDetailVO;
import com.meldatra.tmyl.bean.vo.MsgListTopTipVO;
import com.meldatra.tmyl.bean.vo.QualifiedWorkerVO;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.RewardLastWeekVO;
import com.meldatra.tmyl.bean.vo.SingleLiveTaskVO;
import com.meldatra.tmyl.bean.vo.SmashEggVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.bean.vo.UserLevelVO;
import com.meldatra.tmyl.comm.helper.AppInfoHelper;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit reads a method's annotations the first time that method is invoked and caches the
 * result per Method. A malformed signature here therefore fails at its first call, not when the
 * service is created, unless the Retrofit instance validates eagerly. Overloaded names such as
 * momentFilter and getAudioRecord are separate Methods to Retrofit, each with its own path and
 * types. Java picks between them by the static type of the argument.
 */
public interface SAPI {
    String BASE_URL = AppInfoHelper.getServerUrl();

    /**
     * Only two endpoints in the log group return a typed payload: this one with ActiveResponse and
     * toMsgBox with MsgBoxVO. chooseMobileReg, firstActive, toIndex, toMsg, soDownloaded and
     * appDeBuff reply with ApiResult<Object>, so callers can read nothing from them beyond the
     * result itself.
     */
    @POST("log/v1/active")
    Observable<ApiResult<ActiveResponse>> active(@Body ActiveRequest req);

    /**
     * Sends the bare BaseRequest, the same body used by firstActive, getAvatarCerCheck,
     * switchVoiceCall, switchVideoCall, getMobileOneKey, getFateDay, checkVersion, getConfig,
     * wxConfig and regConfig. A field added to BaseRequest therefore changes the body of every one
     * of these calls at once.
     */
    @POST("log/v1/choose_mobile_reg")
    Observable<ApiResult<Object>> chooseMobileReg(@Body BaseRequest req);

    @POST("log/v1/firstActive")
    Observable<ApiResult<Object>> firstActive(@Body BaseRequest req);

    /**
     * There is no parameter, so Retrofit sends the POST with an empty body. Nothing in this
     * interface declares headers or query parameters, so anything such a call carries beyond the
     * path comes from how the Retrofit and HTTP client are configured.
     */
    @POST("log/v1/to_index")
    Observable<ApiResult<Object>> toIndex();

    /**
     * The version segment is v2 here while its log neighbours use v1. Changing the version also
     * changes which server route answers and how the reply is shaped.
     */
    @POST("log/v2/to_msg_box")
    Observable<ApiResult<MsgBoxVO>> toMsgBox();

    @POST("log/v1/to_msg")
    Observable<ApiResult<Object>> toMsg();

    /**
     * Placing a call uses call/v2 while every other call endpoint here uses v1. Retrying by
     * re-subscribing the returned Observable sends a second call/v2/call POST, because each
     * subscription runs the request anew, so retry operators repeat the call on the server.
     */
    @POST("call/v2/call")
    Observable<ApiResult<CallResponse>> call(@Body CallRequest req);

    /**
     * accept, hangUp and checkCall each take their own request class. Only accept returns a typed
     * body, AcceptCallResponse. hangUp and checkCall reply with ApiResult<Object> and can only be
     * judged by their result.
     */
    @POST("call/v1/accept")
    Observable<ApiResult<AcceptCallResponse>> accept(@Body AcceptRequest req);

    @POST("call/v1/hangUp")
    Observable<ApiResult<Object>> hangUp(@Body HangUpRequest req);

    @POST("call/v1/checkCall")
    Observable<ApiResult<Object>> checkCall(@Body CheckCallRequest req);

    /**
     * This takes no body, so the server answers from whatever the client setup identifies, not
     * from any argument. The reply is typed ChatCertificationVO from the vo package rather than a
     * response class.
     */
    @POST("call/v1/chatCertification")
    Observable<ApiResult<ChatCertificationVO>> chatCertification();

    /**
     * getCallInfo is one of six endpoints posting GetCallInfoRequest; getRoomNotice, getDetail,
     * aliPaySign, delPhrase and reminder are the others. Renaming or removing a field in that
     * class changes all six request bodies.
     */
    @POST("call/v1/getCallInfo")
    Observable<ApiResult<GetCallInfoResponse>> getCallInfo(@Body GetCallInfoRequest req);

    /**
     * Replies with CallSendInvitationResponse. cameraSwitch below likewise has its own request and
     * response pair, so neither shares a model with the rest of the call group.
     */
    @POST("call/v1/sendCallInvitation")
    Observable<ApiResult<CallSendInvitationResponse>> sendCallInvitation(@Body CallSendInvitationRequest req);

    @POST("call/v1/cameraSwitch")
    Observable<ApiResult<CameraSwitchResponse>> cameraSwitch(@Body CameraSwitchRequest req);

    /**
     * interactiveStrategy, singlePeopleLiveStrategy and threePeopleLiveStrategy all decode into
     * InteractiveStrategyVO. A field change there affects how all three replies are read.
     * interactiveReward and rewardLastWeek use their own VO types.
     */
    @POST("call/v1/interactiveStrategy")
    Observable<ApiResult<InteractiveStrategyVO>> interactiveStrategy();

    @POST("call/v1/interactiveReward")
    Observable<ApiResult<InteractiveRewardVO>> interactiveReward();

    @POST("call/v1/singlePeopleLiveStrategy")
    Observable<ApiResult<InteractiveStrategyVO>> singlePeopleLiveStrategy();

    @POST("call/v1/threePeopleLiveStrategy")
    Observable<ApiResult<InteractiveStrategyVO>> threePeopleLiveStrategy();

    @POST("call/v1/rewardLastWeek")
    Observable<ApiResult<RewardLastWeekVO>> rewardLastWeek();

    /**
     * ringing decodes into CallInfoResponse, a different class from the GetCallInfoResponse that
     * getCallInfo returns. Data from one cannot be passed where the other is expected.
     */
    @POST("call/v1/ringing")
    Observable<ApiResult<CallInfoResponse>> ringing(@Body RingingRequest req);

    /**
     * The payload is a bare List inside ApiResult. This differs from giftsList2 further down,
     * which posts GiftsRequest to gift/v1/list and gets a GiftsResponse wrapper, so the two gift
     * lists differ in path, input and shape.
     */
    @POST("gift/v1/giftList")
    Observable<ApiResult<List<GiftListResponse>>> giftList();

    /**
     * modifyGuestFc, rankTypeList and rankMemberList open the room group. Each has a distinct
     * request or no body, and only rankMemberList is parameterised, through RankMemberListRequest.
     */
    @POST("room/v1/modifyGuestFc")
    Observable<ApiResult<Object>> modifyGuestFc(@Body GuestFcRequest req);

    @POST("room/v1/rankTypeList")
    Observable<ApiResult<RankTypeResponse>> rankTypeList();

    @POST("room/v1/rankMemberList")
    Observable<ApiResult<RankMemberListResponse>> rankMemberList(@Body RankMemberListRequest req);

    /**
     * The Java name carries a "get" prefix that the path leaves out. Retrofit only sends the
     * annotation's path, so renaming the method never changes what the server receives.
     */
    @POST("room/v1/leaveMicInfo")
    Observable<ApiResult<LeaveMicInfoResponse>> getLeaveMicInfo(@Body LeaveMicInfoRequest req);

    /**
     * RoomInfoResponse is the reply type of six methods: joinRoom, executeModeTransfer,
     * getRoomInfo, openRoom, openRoomV2 and acceptDateInvite. A field added to or removed from
     * that class must hold for every one of these replies.
     */
    @POST("room/v1/joinRoom")
    Observable<ApiResult<RoomInfoResponse>> joinRoom(@Body RoomRequest req);

    @POST("room/v1/executeModeTransfer")
    Observable<ApiResult<RoomInfoResponse>> executeModeTransfer(@Body ExecuteModeTransferRequest req);

    /**
     * roomCheck posts no body and decodes into RoomCheckResponse. Any room it reports on is chosen
     * by the server, not by an argument from the caller.
     */
    @POST("room/v1/roomCheck")
    Observable<ApiResult<RoomCheckResponse>> roomCheck();

    @POST("room/v1/getRoomInfo")
    Observable<ApiResult<RoomInfoResponse>> getRoomInfo(@Body RoomRequest req);

    /**
     * Returns a generic PageResponse<SPUser>, with paging driven by RoomBlackListRequest. The same
     * PageResponse wrapper also carries auction records, room friends, video users, props and
     * song-sync items, each with its own element type.
     */
    @POST("room/v1/roomBlackList")
    Observable<ApiResult<PageResponse<SPUser>>> roomBlackList(@Body RoomBlackListRequest req);

    @POST("room/v1/managerSetting")
    Observable<ApiResult<Object>> roomManagerSetting(@Body ManagerSettingRequest req);

    /**
     * roomMembers and getMemberList both decode into MemberListResponse but post different request
     * classes to different paths. They are two routes to the same model, not aliases.
     */
    @POST("room/v1/roomMembers")
    Observable<ApiResult<MemberListResponse>> roomMembers(@Body RoomMembersRequest req);

    @POST("room/v1/managerList")
    Observable<ApiResult<ManagerListResponse>> getManagerList(@Body ManagerListRequest req);

    @POST("room/v1/memberList")
    Observable<ApiResult<MemberListResponse>> getMemberList(@Body MemberListRequest req);

    /**
     * Mic endpoints sit under room/v1/mic/. micControl, micApply and micApplyCancel each have
     * their own request class.
     */
    @POST("room/v1/mic/control")
    Observable<ApiResult<Object>> micControl(@Body ControlMicRequest req);

    /**
     * 上麦
     */
    @POST("room/v1/mic/apply")
    Observable<ApiResult<Object>> micApply(@Body ApplyMicRequest req);

    @POST("room/v1/mic/applyCancel")
    Observable<ApiResult<Object>> micApplyCancel(@Body ApplyCancelRequest req);

    /**
     * rejectMicApply sends KickRoomRequest, the same body class kickRoom uses. Both calls identify
     * their target through the same fields, so a change to that class touches both operations.
     */
    @POST("room/v1/mic/rejectApply")
    Observable<ApiResult<Object>> rejectMicApply(@Body KickRoomRequest req);

    /**
     * The path nests one level deeper (mic/lockVideo/switch), as does mic/autoInvite/switch
     * further down. Paths are literal strings here, so each segment must match the server exactly.
     */
    @POST("room/v1/mic/lockVideo/switch")
    Observable<ApiResult<Object>> lockVideoSwitch(@Body LockVideoSwitchRequest req);

    @POST("room/v1/priDateCost")
    Observable<ApiResult<Object>> priDateCost(@Body PriDateCostRequest req);

    /**
     * getGuestInfo returns GuestInfoResponse. It shares no request or response class with
     * guestLike or modifyGuestFc despite the similar names.
     */
    @POST("room/v1/getGuestInfo")
    Observable<ApiResult<GuestInfoResponse>> getGuestInfo(@Body GuestInfoRequest req);

    /**
     * 踢人
     */
    @POST("room/v1/kickRoom")
    Observable<ApiResult<Object>> kickRoom(@Body KickRoomRequest req);

    /**
     * getApplyList and applyList post to the identical path room/v1/apply/list with different body
     * classes, ApplyListRequest and RoomRequest. The server receives whatever fields each class
     * serializes, so the two calls are not equivalent, and editing one request class does not
     * change the other.
     */
    @POST("room/v1/apply/list")
    Observable<ApiResult<ApplyListResponse>> getApplyList(@Body ApplyListRequest req);

    @POST("room/v1/apply/list")
    Observable<ApiResult<ApplyListResponse>> applyList(@Body RoomRequest req);

    @POST("room/v1/mark_has_view_course_video")
    Observable<ApiResult<Object>> markHasViewCourseVideo();

    /**
     * getRoomList takes RoomListRequest. partyRoomList, posting a RoomRequest to a different path,
     * returns PartyRoomListResponse, so the two room lists come back as different models.
     */
    @POST("room/v1/roomList")
    Observable<ApiResult<RoomListResponse>> getRoomList(@Body RoomListRequest req);

    /**
     * The four audience lists, recently active, mic history, friends and audience, share
     * AudienceListRequest and AudienceListResponse. They differ only in path, so one parsing
     * routine can serve all four.
     */
    @POST("room/v1/recentlyActive/list")
    Observable<ApiResult<AudienceListResponse>> getRecentlyActiveList(@Body AudienceListRequest req);

    @POST("room/v1/micHistory/list")
    Observable<ApiResult<AudienceListResponse>> getMicHistoryList(@Body AudienceListRequest req);

    @POST("room/v1/friends/list")
    Observable<ApiResult<AudienceListResponse>> getFriendsList(@Body AudienceListRequest req);

    @POST("room/v1/audience/list")
    Observable<ApiResult<AudienceListResponse>> getAudienceList(@Body AudienceListRequest req);

    /**
     * openRoom and openRoomV2 post to the same path room/v1/openRoom and differ only in body
     * class. "V2" exists only on the client side, and the URL carries v1 for both.
     */
    @POST("room/v1/openRoom")
    Observable<ApiResult<RoomInfoResponse>> openRoom(@Body OpenRoomRequest req);

    @POST("room/v1/openRoom")
    Observable<ApiResult<RoomInfoResponse>> openRoomV2(@Body OpenRoomRequestV2 req);

    @POST("room/v1/giveLuckRedPacket")
    Observable<ApiResult<GiveLuckRedPacketResponse>> giveLuckRedPacket(@Body GiveLuckRedPacketRequest req);

    /**
     * getRoomTypes and getRoomTypesV2 differ in both path version and reply class. Choosing one
     * also fixes how the reply is decoded.
     */
    @POST("room/v1/getRoomTypes")
    Observable<ApiResult<GetRoomTypesResponse>> getRoomTypes();

    @POST("room/v2/getRoomTypes")
    Observable<ApiResult<GetRoomTypesResponseV2>> getRoomTypesV2();

    /**
     * The payload arrives as a plain String, so any structure inside it has to be parsed by the
     * caller. Each subscription sends a fresh request, so repeating this call means resubscribing
     * or using a repeat operator.
     */
    @POST("room/v1/onlineKeep")
    Observable<ApiResult<String>> onlineKeep(@Body OnlineKeepRequest req);

    /**
     * closeRoom, leaveRoom, joinRoom, getRoomInfo, applyList, getDateList and partyRoomList all
     * send the same RoomRequest class. Its fields form the common body for these room-level
     * operations.
     */
    @POST("room/v1/closeRoom")
    Observable<ApiResult<CloseRoomResponse>> closeRoom(@Body RoomRequest req);

    @POST("room/v1/dateInvite")
    Observable<ApiResult<Object>> dateInvite(@Body DateInviteRequest req);

    @POST("room/v1/datingList")
    Observable<ApiResult<DatingListResponse>> getDateList(@Body RoomRequest req);

    /**
     * presentGift posts to room/v1/presentGift, while presentGiftV2 sends a V2SendGiftRequest to
     * gift/v1/sendGift under a different service prefix. Both reply with ApiResult<Object>, so
     * neither gives back a typed record of the gift sent.
     */
    @POST("room/v1/presentGift")
    Observable<ApiResult<Object>> presentGift(@Body PresentGiftRequest req);

    @POST("gift/v1/sendGift")
    Observable<ApiResult<Object>> presentGiftV2(@Body V2SendGiftRequest req);

    @POST("room/v1/sendRoomMsg")
    Observable<ApiResult<Object>> sendRoomMsg(@Body SendRoomMsgRequest req);

    @POST("room/v1/editRoomInfo")
    Observable<ApiResult<Object>> editRoomInfo(@Body EditRoomInfoRequest req);

    @POST("room/v1/banRoomSpeak")
    Observable<ApiResult<Object>> banRoomSpeak(@Body BanRoomSpeakRequest req);

    @POST("room/v1/getVoiceRoomInfo")
    Observable<ApiResult<VoiceRoomInfoResponse>> getVoiceRoomInfo();

    @POST("room/v1/assessAnchor")
    Observable<ApiResult<Object>> assessAnchor(@Body AssessAnchorRequest req);

    /**
     * getRoomNotice sends GetCallInfoRequest and decodes into ChangePhraseResponse, which
     * changePhrase also returns. The room notice is read back through a model shared with phrase
     * editing.
     */
    @POST("room/v1/getRoomNotice")
    Observable<ApiResult<ChangePhraseResponse>> getRoomNotice(@Body GetCallInfoRequest req);

    @POST("room/v1/editRoomNotice")
    Observable<ApiResult<Object>> editRoomNotice(@Body EditRoomNoticeRequest req);

    /**
     * changeGender and changeMode each return a typed reply. inviteModeTransfer and
     * handleModeTransfer reply with Object, and executeModeTransfer returns the full
     * RoomInfoResponse.
     */
    @POST("room/v1/changeGender")
    Observable<ApiResult<ChangeGenderResponse>> changeGender(@Body ChangeGenderRequest req);

    @POST("room/v1/changeMode")
    Observable<ApiResult<ChangeModeResponse>> changeMode(@Body ChangeModeRequest req);

    @POST("room/v1/inviteModeTransfer")
    Observable<ApiResult<Object>> inviteModeTransfer(@Body InviteModeTransferRequest req);

    @POST("room/v1/handleModeTransfer")
    Observable<ApiResult<Object>> handleModeTransfer(@Body HandleModeTransferRequest req);

    @POST("room/v1/birthRoomSwitch")
    Observable<ApiResult<Object>> birthRoomSwitch(@Body BirthRoomSwitchRequest req);

    @POST("room/v1/beAngel")
    Observable<ApiResult<Object>> beAngel(@Body BeAngelRequest req);

    @POST("room/v1/ownerAngelEffect")
    Observable<ApiResult<Object>> ownerAngelEffect(@Body OwnerAngelEffectRequest req);

    @POST("room/v1/leaveRoom")
    Observable<ApiResult<Object>> leaveRoom(@Body RoomRequest req);

    @POST("room/v1/mic/autoInvite/switch")
    Observable<ApiResult<Object>> autoInvite(@Body AutoInviteSwitchRequest req);

    /**
     * getExpressionMsg reads with ExpressionMsgRequest, while sendExpressionMsg posts a separate
     * SendExpressionMsgRequest. Reading and sending use different body classes.
     */
    @POST("room/v1/getExpressionMsg")
    Observable<ApiResult<ExpressionMsgResponse>> getExpressionMsg(@Body ExpressionMsgRequest req);

    @POST("room/v1/sendExpressionMsg")
    Observable<ApiResult<Object>> sendExpressionMsg(@Body SendExpressionMsgRequest req);

    @POST("room/v1/invitationUserJoinChatRoom")
    Observable<ApiResult<Object>> invitationUserJoinChatRoom(@Body InvitationUserJoinRoomRequest req);

    @POST("room/v1/sendVoicePartyRedEnvelopes")
        // 发送语音派对红包
    Observable<ApiResult<Object>> sendVoicePartyRedEnvelopes(@Body SendVoicePartyRedEnvelopesRequest req);

    /**
     * Voice-party red envelopes use room/v1 paths and family envelopes use family/v1.
     * getVoiceRedEnvelopesConfig and getRedEnvelopesConfig share both RedEnvelopesConfigRequest
     * and RedEnvelopesConfigResponse, so only the path tells the server which configuration is
     * meant.
     */
    @POST("room/v1/getRedEnvelopesConfig")
        // 语音派对红包配置
    Observable<ApiResult<RedEnvelopesConfigResponse>> getVoiceRedEnvelopesConfig(@Body RedEnvelopesConfigRequest req);

    /**
     * grabVoicePartyRedEnvelope, the family grabRedEnvelope and grabRedEnvelopesHistory all decode
     * into GrabRedEnvelopesResponse. The single-grab and history replies must therefore fit one
     * model.
     */
    @POST("room/v1/grabVoicePartyRedEnvelope")
        // 抢单个语音派对红包
    Observable<ApiResult<GrabRedEnvelopesResponse>> grabVoicePartyRedEnvelope(@Body GrabVoicePartyRedEnvelopesRequest req);

    @POST("room/v1/partyRoomList")
    Observable<ApiResult<PartyRoomListResponse>> partyRoomList(@Body RoomRequest req);

    @POST("room/v1/noticeUploadAvatar")
    Observable<ApiResult<Object>> noticeUploadAvatar(@Body NoticeUploadAvatarRequest req);

    @POST("room/v1/ownerWelcome")
    Observable<ApiResult<Object>> ownerWelcome(@Body OwnerWelcomeRequest req);

    @POST("room/v1/clearScreen")
    Observable<ApiResult<ClearScreenResponse>> clearScreen(@Body ClearScreenRequest req);

    /**
     * getLiveEndInfo, getSingleTeam and joinOrLeftTeam have distinct request classes. Only
     * joinOrLeftTeam replies with ApiResult<Object>.
     */
    @POST("room/v1/liveEndInfo")
    Observable<ApiResult<LiveEndInfoResponse>> getLiveEndInfo(@Body LiveEndInfoRequest req);

    @POST("room/v1/singleTeam")
    Observable<ApiResult<SingleTeamResponse>> getSingleTeam(@Body SingleTeamRequest req);

    @POST("room/v1/joinOrLeftTeam")
    Observable<ApiResult<Object>> joinOrLeftTeam(@Body JoinOrLeftTeamRequest req);

    /**
     * This path has no version segment (roomGame/operate), unlike the other roomGame endpoints
     * under roomGame/v1. A base-relative path is used verbatim, so the two forms reach different
     * routes.
     */
    @POST("roomGame/operate")
    Observable<ApiResult<RoomGameOperateResponse>> gameOperate(@Body RoomGameOperateRequest req);

    @POST("roomGame/v1/beckoning/choice")
    Observable<ApiResult<Object>> beckoningChoose(@Body BeckoningChoiceRequest req);

    @POST("roomGame/v1/auction/config")
    Observable<ApiResult<AuctionConfigResponse>> auctionConfig();

    /**
     * Auction records are paged through AuctionRecordRequest and come back as
     * PageResponse<AuctionRecordVO>. auctionConfig takes no body, and priceSetting replies only
     * with Object.
     */
    @POST("roomGame/v1/auction/record")
    Observable<ApiResult<PageResponse<AuctionRecordVO>>> auctionRecord(@Body AuctionRecordRequest req);

    @POST("roomGame/v1/auction/priceSetting")
    Observable<ApiResult<Object>> priceSetting(@Body AuctionPriceSettingRequest req);

    @POST("room/v1/roomGiftRank")
    Observable<ApiResult<RoomGiftRankResponse>> roomGiftRank(@Body RoomGiftRankRequest req);

    /**
     * getRoomFriends sends the shared PagerRequest and receives PageResponse<RoomFriends>. Paging
     * fields live in PagerRequest, which many list endpoints below also send.
     */
    @POST("room/v1/getRoomFriends")
    Observable<ApiResult<PageResponse<RoomFriends>>> getRoomFriends(@Body PagerRequest req);

    @POST("room/v1/getRoomTop")
    Observable<ApiResult<RoomTopResponse>> getRoomTop();

    @POST("room/v1/acceptDateInvite")
    Observable<ApiResult<RoomInfoResponse>> acceptDateInvite(@Body AcceptDateInviteRequest req);

    /**
     * Sending a family red envelope replies with Object only. A caller that needs the envelope's
     * resulting state must read it separately, for example through getRedEnvelopesList.
     */
    @POST("family/v1/sendRedEnvelopes")
    Observable<ApiResult<Object>> sendRedEnvelopes(@Body SendRedEnvelopesRequest req);

    @POST("family/v1/grabRedEnvelope")
    Observable<ApiResult<GrabRedEnvelopesResponse>> grabRedEnvelope(@Body GrabRedEnvelopesRequest req);

    @POST("family/v1/GiveFamilyToMember")
    Observable<ApiResult<GiveFamilyMemberResponse>> giveFamilyToMember(@Body GiveFamilyMemberRequest req);

    /**
     * This reuses the GrabRedEnvelopesRequest and GrabRedEnvelopesResponse classes from
     * grabRedEnvelope, and only the path differs. Changing either class alters both the grab call
     * and this history call.
     */
    @POST("family/v1/grabRedEnvelopesHistory")
        // 本人红包领取记录
    Observable<ApiResult<GrabRedEnvelopesResponse>> grabRedEnvelopesHistory(@Body GrabRedEnvelopesRequest req);

    @POST("room/v1/userInfo")
        // 房间用户信息
    Observable<ApiResult<RoomUserInfoResponse>> getRoomUserInfo(@Body RoomUserInfoRequest req);

    /**
     * getAddMyWish, fulfillWish and getIsRepeatWishes reply with Object. Only getWishesList
     * returns a typed model, WishGiftVOResponse.
     */
    @POST("wish/v1/addMyWish")
    Observable<ApiResult<Object>> getAddMyWish(@Body WishGiftRequest req);

    @POST("wish/v1/getWishes")
        // 获取心愿单列表
    Observable<ApiResult<WishGiftVOResponse>> getWishesList(@Body WishListRequest req);

    @POST("wish/v1/fulfillWish")
        // 完成心愿
    Observable<ApiResult<Object>> fulfillWish(@Body FulfillWishRequest req);

    @POST("wish/v1/isRepeat")
        // 是否存在相同礼物
    Observable<ApiResult<Object>> getIsRepeatWishes();

    @POST("room/v1/getRoomTotalRank")
        // 房间总榜
    Observable<ApiResult<RoomGiftRankResponse>> getRoomTotalRank(@Body RoomGiftGeneralRankRequest req);

    @POST("room/v1/roseRank")
        // 玫瑰花排行
    Observable<ApiResult<RoseRankResponse>> getRoseRank(@Body RoseRankRequest req);

    @POST("msg/v1/handleGuestInvite")
        // 处理约会申请
    Observable<ApiResult<Object>> guestInviteDate(@Body HandleGuestInviteRequest req);

    @POST("msg/v1/guestLike")
    Observable<ApiResult<GuestLikeResponse>> guestLike(@Body GuestLikeRequest req);

    @POST("gift/v1/getGiftWall")
        // 获取礼物墙
    Observable<ApiResult<GiftWallResponse>> getGiftWall(@Body GiftWallRequest req);

    /**
     * The method name starts with a capital letter, as does OtherVerifySmsCode. Retrofit does not
     * care about Java names, and callers must use them exactly as declared.
     */
    @POST("CerCenter/v1/cerInfo")
        // 获取实名认证结果
    Observable<ApiResult<CerInfoResponse>> OtherCerInfo();

    @POST("CerCenter/v1/realPersonCer")
        // 开始实名认证
    Observable<ApiResult<Object>> getRealPersonCer(@Body RealPersonRequest req);

    /**
     * getAvatarCer posts to v1 with no body, while getAvatarCer2 posts RealPersonRequest to v3.
     * getAvatarCerCheck is also under v3 but sends BaseRequest, so the v3 start and check calls
     * use different body classes.
     */
    @POST("CerCenter/v1/avatarCer")
        // 开始真人认证
    Observable<ApiResult<Object>> getAvatarCer();

    @POST("CerCenter/v3/avatarCer")
        // 开始真人认证
    Observable<ApiResult<Object>> getAvatarCer2(@Body RealPersonRequest req);

    @POST("CerCenter/v3/avatarCer/check")
    Observable<ApiResult<Object>> getAvatarCerCheck(@Body BaseRequest req);

    /**
     * getRealPersonCer, getAvatarCer2 and getCheckVer all send RealPersonRequest. Only getCheckVer
     * returns a typed result, RealPersonVerResponse.
     */
    @POST("CerCenter/v1/checkVer")
    Observable<ApiResult<RealPersonVerResponse>> getCheckVer(@Body RealPersonRequest req);

    /**
     * This posts the shared PagerRequest, which getRoomFriends, getCreditScore, getMyFans,
     * getMyFollow, getPointRecordList, getBlockUser, getMoments, getVideoList, rechargeRecord and
     * the PagerRequest overload of getAudioRecord also send. A paging change there affects every
     * one of these lists.
     */
    @POST("clans/v1/clansList")
        // 家族列表
    Observable<ApiResult<ClansListResponse>> getClans(@Body PagerRequest req);

    @POST("clans/v1/userClan")
    Observable<ApiResult<UserClanResponse>> userClan(@Body UserClanRequest req);

    @POST("clans/v1/membersList")
        // 家族成员列表
    Observable<ApiResult<ClanMemberResponse>> getMembersList(@Body ClanMemberRequest req);

    /**
     * getJoinClan sends ClansOpsRequest and replies with Object. The clans endpoints are a
     * separate path family from the family/v1 endpoints further down.
     */
    @POST("clans/v1/joinClan")
    Observable<ApiResult<Object>> getJoinClan(@Body ClansOpsRequest req);

    /**
     * 等级任务
     */

    @POST("hostLevel/v1/getTaskIndex")
    Observable<ApiResult<HostLevelTaskResponse>> getTaskIndex();

    /**
     * 直播招募
     */

    @POST("hostLevel/v1/getRecruitIndex")
    Observable<ApiResult<HostLiveRecruitResponse>> getRecruitIndex();

    /**
     * 团队信息
     */

    @POST("hostLevel/v1/getTeamInfo")
    Observable<ApiResult<MyTeamMemberResponse>> getTeamInfo(@Body MyTeamRequest req);

    /**
     * 信誉分
     */

    @POST("hostLevel/v1/getCreditScore")
    Observable<ApiResult<MyCreditScoreResponse>> getCreditScore(@Body PagerRequest req);

    /**
     * Two "my team" calls exist: getV2MyTeam posts to hostLevel/v1/getMyTeam and returns
     * MyTeamResponse, while getMyTeam posts to anchorCenter/v1/myTeam and returns
     * HostTeamResponse. The "V2" in the Java name does not appear in the path.
     */
    @POST("hostLevel/v1/getMyTeam")
    Observable<ApiResult<MyTeamResponse>> getV2MyTeam();

    @POST("userWallet/v1/index")
    Observable<ApiResult<WalletResponse>> getWallet();

    /**
     * getBindInfo reads binding data with GetBindInfoRequest, and bindWithdrawInfo writes it with
     * BindWithdrawInfoRequest. The write replies with Object only.
     */
    @POST("userWallet/v1/getBindInfo")
    Observable<ApiResult<GetBindInfoResponse>> getBindInfo(@Body GetBindInfoRequest req);

    @POST("userWallet/v1/bindWithdrawInfo")
    Observable<ApiResult<Object>> bindWithdrawInfo(@Body BindWithdrawInfoRequest req);

    @POST("userWallet/v1/withdrawIndex")
    Observable<ApiResult<WithdrawIndexResponse>> getWithdrawIndex(@Body WithdrawIndexRequest req);

    /**
     * withdrawApply replies with ApiResult<Object>. Resubscribing or retrying its Observable sends
     * another withdrawal POST, because each subscription issues a new request.
     */
    @POST("userWallet/v1/withdrawApply")
    Observable<ApiResult<Object>> withdrawApply(@Body CommitWithdrawRequest req);

    @POST("userWallet/v1/anchorExam")
    Observable<ApiResult<List<ExamVO>>> anchorExam();

    /**
     * incomeDetail and coinRecord page through RecordDetailRequest and RecordRequest rather than
     * PagerRequest. Their paging fields are defined separately from the shared pager.
     */
    @POST("userWallet/v1/incomeDetail")
    Observable<ApiResult<RecordDetailResponse>> incomeDetail(@Body RecordDetailRequest req);

    @POST("userCenter/v1/coinRecord")
    Observable<ApiResult<CoinRecordResponse>> coinRecord(@Body RecordRequest req);

    @POST("userCenter/v1/talentIncomeInfo")
    Observable<ApiResult<TalentIncomeInfoResponse>> talentIncomeInfo();

    /**
     * switchTalentIncome replies with Object. exchangeTalentReward and the talent info, reward and
     * record calls each decode into their own response class.
     */
    @POST("userCenter/v1/switchTalentIncome")
    Observable<ApiResult<Object>> switchTalentIncome(@Body SwitchTalentIncomeRequest req);

    @POST("userCenter/v1/exchangeTalentReward")
    Observable<ApiResult<ExchangeTalentRewardResponse>> exchangeTalentReward(@Body ExchangeTalentRewardRequest req);

    @POST("userCenter/v1/talentCoinReward")
    Observable<ApiResult<TalentCoinRewardResponse>> talentCoinReward();

    @POST("userCenter/v1/talentCoinRecord")
    Observable<ApiResult<TalentCoinRecordResponse>> talentCoinRecord(@Body TalentCoinRecordRequest req);

    @POST("userCenter/v1/myGifts")
    Observable<ApiResult<MyGiftsResponse>> getMyGifts();

    @POST("userCenter/v1/myWallet")
    Observable<ApiResult<MyWalletResponse>> getMyWallet();

    @POST("userCenter/v1/myLevel")
    Observable<ApiResult<MyLevelResponse>> getMyLevel();

    @POST("userCenter/v1/myFans")
    Observable<ApiResult<MyFansResponse>> getMyFans(@Body PagerRequest req);

    @POST("userCenter/v1/myFollow")
    Observable<ApiResult<MyFollowResponse>> getMyFollow(@Body PagerRequest req);

    @POST("userCenter/v1/myFollowAllIds")
    Observable<ApiResult<MyFollowIdsResponse>> getMyFollowAll();

    /**
     * getUserInfo posts no body to userCenter/v1/detail and returns UserInfoBean. getUserDetail
     * further down posts a user id to user/v1/detail and returns UserDetailResponse. The two
     * detail endpoints differ in path, input and model.
     */
    @POST("userCenter/v1/detail")
    Observable<ApiResult<UserInfoBean>> getUserInfo();

    @POST("user/v1/unbindWx")
    Observable<ApiResult<Object>> getUnbindWx();

    /**
     * unblock, block, follow, greet, getUserDetail, searchUser and getTeamMemBerDetails send a
     * bare String as the whole body. How that String is written depends on the converter on the
     * Retrofit instance, not on a field name, so the server sees the id in whatever form that
     * converter gives a String.
     */
    @POST("user/v1/unblock")
    Observable<ApiResult<Object>> unblock(@Body String targetUserId);

    @POST("user/v1/bindMobile")
    Observable<ApiResult<Object>> bindMobile(@Body BindMobileRequest req);

    @POST("user/v1/report")
    Observable<ApiResult<Object>> report(@Body ReportRequest req);

    @POST("user/v1/saveRemark")
    Observable<ApiResult<Object>> saveRemark(@Body RemarkRequest req);

    @POST("user/v1/block")
    Observable<ApiResult<Object>> block(@Body String targetUserId);

    @POST("user/v1/follow")
    Observable<ApiResult<Object>> follow(@Body String targetUserId);

    /**
     * followV2 wraps its input in FollowRequest and returns FollowResponse, while follow posts a
     * bare String to user/v1/follow and returns Object. The two are not interchangeable.
     */
    @POST("user/v2/follow")
    Observable<ApiResult<FollowResponse>> followV2(@Body FollowRequest req);

    @POST("user/v1/greet")
    Observable<ApiResult<Object>> greet(@Body String targetUserId);

    @POST("user/v1/detail")
    Observable<ApiResult<UserDetailResponse>> getUserDetail(@Body String targetUserId);

    @POST("user/v1/simpleInfo")
    Observable<ApiResult<SimpleInfoResponse>> getSimpleInfo(@Body SimpleInfoRequest req);

    @POST("user/v1/getUserLevel")
    Observable<ApiResult<UserLevelVO>> getUserLevel();

    @POST("user/v1/useAppLimit")
    Observable<ApiResult<UserLimitResponse>> useAppLimit();

    @POST("user/v1/updateAvatar")
    Observable<ApiResult<Object>> updateAvatar(@Body UpdateAvatarRequest req);

    /**
     * getVmsCode and getSmsCode both send SmsCodeRequest to different paths and reply with Object.
     * The path alone decides which kind of code is requested.
     */
    @POST("user/v1/getVmsCode")
    Observable<ApiResult<Object>> getVmsCode(@Body SmsCodeRequest req);

    /**
     * getCancelSmsCode takes no body and returns a String payload, unlike getSmsCode. The phone
     * number it uses is not chosen by the caller.
     */
    @POST("user/v1/getCancelSmsCode")
    Observable<ApiResult<String>> getCancelSmsCode();

    @POST("user/v1/getSmsCode")
    Observable<ApiResult<Object>> getSmsCode(@Body SmsCodeRequest req);

    /**
     * verifySmsCode under user/v1 returns a String, while OtherVerifySmsCode sends the same
     * VerifySmsCodeRequest to other/v1 and returns Object. Both take identical input but answer
     * differently.
     */
    @POST("user/v1/verifySmsCode")
    Observable<ApiResult<String>> verifySmsCode(@Body VerifySmsCodeRequest req);

    @POST("user/v1/cancelAccount")
    Observable<ApiResult<Object>> getCancelAccount(@Body CancelAccountRequest req);

    @POST("other/v1/verifySmsCode")
    Observable<ApiResult<Object>> OtherVerifySmsCode(@Body VerifySmsCodeRequest req);

    @POST("family/v1/simpleGroupInfo")
    Observable<ApiResult<SimpleGroupInfoResponse>> getSimpleGroupInfo(@Body SimpleGroupInfoRequest req);

    /**
     * getDeleteGreetMessage, getSaveGreetMessage and addPhrase all post GreetMessageRequest. Only
     * addPhrase decodes a Boolean, and the other two reply with Object.
     */
    @POST("user/v1/deleteGreetMessage")
    Observable<ApiResult<Object>> getDeleteGreetMessage(@Body GreetMessageRequest req);

    @POST("user/v1/saveGreetMessage")
    Observable<ApiResult<Object>> getSaveGreetMessage(@Body GreetMessageRequest req);

    @POST("user/v1/getRegInfo")
    Observable<ApiResult<RegInfoResponse>> getRegInfo(@Body RegInfoRequest req);

    /**
     * getPhrases and getGreetMessages both return GreetMessageVO from different paths and take no
     * body.
     */
    @POST("user/v1/getPhrases")
    Observable<ApiResult<GreetMessageVO>> getPhrases();

    /**
     * getHundred reads through HundredResponsesRequest into HundredResponseVO. hundredResSwitch
     * toggles through CloseHundredResponsesRequest and returns CloseHundredResponsesVo, so the two
     * calls have separate models.
     */
    @POST("user/v1/hundredResponses")
    Observable<ApiResult<HundredResponseVO>> getHundred(@Body HundredResponsesRequest req);

    @POST("user/v1/hundredResSwitch")
    Observable<ApiResult<CloseHundredResponsesVo>> hundredResSwitch(@Body CloseHundredResponsesRequest req);


    /**
     * getBindQualifiedWorker and getQualifiedWorker send the same QualifiedWorkerRequest. The bind
     * returns Object, while the query returns a List<QualifiedWorkerVO> that may be empty.
     */
    @POST("user/v1/bindQualifiedWorker")
    Observable<ApiResult<Object>> getBindQualifiedWorker(@Body QualifiedWorkerRequest req);

    @POST("user/v1/getQualifiedWorker")
    Observable<ApiResult<List<QualifiedWorkerVO>>> getQualifiedWorker(@Body QualifiedWorkerRequest req);


    /**
     * 更新OSS的token
     */
    @POST("other/v1/ossToken")
    Observable<ApiResult<OssToken>> getOssToken();

    /**
     * 未登录时获取oss的token
     */
    @POST("other/v1/ossToken/noLogin")
    Observable<ApiResult<OssToken>> getOssTokenNoLogin();

    /**
     * getMyPoints takes no body, while getPointRecordList pages with PagerRequest into
     * PointRecordResponse.
     */
    @POST("userCenter/v1/myPoints")
    Observable<ApiResult<MyPointsResponse>> getMyPoints();

    @POST("userCenter/v1/pointRecord")
    Observable<ApiResult<PointRecordResponse>> getPointRecordList(@Body PagerRequest req);


    /**
     * 获取我的访客列表
     */
    @POST("userCenter/v1/visitors")
    Observable<ApiResult<VisitorUserResponse>> getMyVisitors();


    /**
     * 获取随机语音
     */
    @POST("userCenter/v1/getRandomVoiceSignature")
    Observable<ApiResult<RandomVoiceSignatureResponse>> getRandomVoiceSignature();


    /**
     * 语音签明 修改
     */
    @POST("userCenter/v1/updateVoiceSignature")
    Observable<ApiResult<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest req);

    /**
     * photosAdd and photosDelete both send MediaKeyRequest and both return PersonalMediaResponse.
     * The caller gets the resulting media data from either operation without a separate read.
     */
    @POST("userCenter/v1/photos/add")
    Observable<ApiResult<PersonalMediaResponse>> photosAdd(@Body MediaKeyRequest req);

    @POST("userCenter/v1/photos/delete")
    Observable<ApiResult<PersonalMediaResponse>> photosDelete(@Body MediaKeyRequest req);


    /**
     * withdrawRecord pages through its own WithdrawRecordRequest, not the shared PagerRequest.
     */
    @POST("userCenter/v1/withdrawRecord")
    Observable<ApiResult<WithdrawRecordResponse>> withdrawRecord(@Body WithdrawRecordRequest req);

    /**
     * 获取签到记录
     */
    @POST("taskCenter/v1/checkInInfo")
    Observable<ApiResult<CheckInWindowResponse>> checkInInfo();


    /**
     * 获取任务信息
     */
    @POST("taskCenter/v2/list")
    Observable<ApiResult<TaskResponse>> getTaskCenterList();

    /**
     * Uses v2 like getTaskCenterList, while checkInInfo is under v1.
     */
    @POST("taskCenter/v2/userInfoTaskData")
    Observable<ApiResult<UserInfoTaskDataVO>> getUserInfoTaskData();

    /**
     * 领奖
     */
    @POST("taskCenter/receiveAward")
    Observable<ApiResult<Object>> receiveAward(@Body TaskRewardRequest request);

    /**
     * receiveAward and partyReceiveAward send the same TaskRewardRequest, and neither path has a
     * version segment. receiveAward decodes Object, while partyReceiveAward decodes a Boolean the
     * caller can test directly.
     */
    @POST("taskCenter/partyTasks/receiveAward")
    Observable<ApiResult<Boolean>> partyReceiveAward(@Body TaskRewardRequest request);

    @POST("taskCenter/v2/partyTasks/list")
    Observable<ApiResult<PartyTaskResponse>> partyTasks(@Body PartyTaskRequest req);

    /**
     * verifyProgress and voiceSignatureLike return an Integer payload. It is boxed, so a caller
     * unboxing it must handle the case where the reply carries no value.
     */
    @POST("userCenter/v1/verifyProgress")
    Observable<ApiResult<Integer>> verifyProgress();

    /**
     * 语音签名点赞
     */
    @POST("userCenter/v1/voiceSignatureLike")
    Observable<ApiResult<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);

    /**
     * 获取封禁列表
     */
    @POST("userCenter/v1/blackList")
    Observable<ApiResult<BlackListResponse>> getBlockUser(@Body PagerRequest req);

    /**
     * 新增签到点击
     */
    @POST("userCenter/v1/checkIn/click")
    Observable<ApiResult<CheckInResponse>> checkInClick();

    /**
     * 个人中心签到页面
     */
    @POST("userCenter/v2/checkIn")
    Observable<ApiResult<DailyCheckInDetailResponse>> checkInV2();


    /**
     * getVoicePriceScope and getVideoPriceScope return the same PriceScopeResponse from different
     * paths. updateVoicePrice and updateVideoPrice likewise share UpdatePriceRequest, so only the
     * path separates voice from video.
     */
    @POST("userCenter/v1/voicePriceScope")
    Observable<ApiResult<PriceScopeResponse>> getVoicePriceScope();

    @POST("userCenter/v1/videoPriceScope")
    Observable<ApiResult<PriceScopeResponse>> getVideoPriceScope();

    /**
     * getChatPrice is v2 and returns ChatPriceResponse, while getLastWeek posts to
     * v1/chatPrice/lastWeek and returns ChatPriceLastWeekResponse.
     */
    @POST("userCenter/v2/chatPrice")
    Observable<ApiResult<ChatPriceResponse>> getChatPrice();

    @POST("userCenter/v1/chatPrice/lastWeek")
    Observable<ApiResult<ChatPriceLastWeekResponse>> getLastWeek();

    /**
     * 修改语音单价
     */
    @POST("userCenter/v1/updateVoicePrice")
    Observable<ApiResult<Object>> updateVoicePrice(@Body UpdatePriceRequest req);


    /**
     * switchVoiceCall and switchVideoCall send only BaseRequest. No on/off value is passed from
     * the caller, so the path alone determines the action.
     */
    @POST("userCenter/v1/switchVoiceCall")
    Observable<ApiResult<Object>> switchVoiceCall(@Body BaseRequest req);

    @POST("userCenter/v1/switchVideoCall")
    Observable<ApiResult<Object>> switchVideoCall(@Body BaseRequest req);

    /**
     * 修改视频单价
     */
    @POST("userCenter/v1/updateVideoPrice")
    Observable<ApiResult<Object>> updateVideoPrice(@Body UpdatePriceRequest req);


    /**
     * 修改个人资料
     */
    @POST("userCenter/v1/modifyProfile")
    Observable<ApiResult<UserInfoBean>> modifyProfile(@Body ChangeProfileRequest req);

    /**
     * 修改性别
     */
    @POST("userCenter/v1/modifyGender")
    Observable<ApiResult<UserInfoBean>> modifyGender(@Body ModifyGenderRequest req);

    @POST("userCenter/v2/enableImprint")
    Observable<ApiResult<EnableImprintVo>> enableImprint(@Body EnableImprintRequest req);


    /**
     * 翻牌视频封面
     */
    @POST("userCenter/v2/queryVideoCovers")
    Observable<ApiResult<FindVideoCoversResponse>> queryVideoCoverV2(@Body FindVideoCoverRequest req);
    /**
     * 翻牌视频封面
     */
    @POST("userCenter/v1/queryVideoCover")
    Observable<ApiResult<FindVideoCoverResponse>> queryVideoCover(@Body FindVideoCoverRequest req);


    /**
     * 修改视频封面
     */
    @POST("userCenter/v1/updateVideoCoverByUser")
    Observable<ApiResult<UpdateVideoCoverResponse>> updateVideoCoverByUser(@Body UpdateVideoCoverRequest req);

    /**
     * The path is user/v3/login/mobileOneKey, while mobileOnekey below posts to
     * user/v1/login/mobileOnekey. The two strings differ in version and letter case and reach
     * different routes, and they send different bodies (BaseRequest and LoginMobileRequest).
     */
    @POST("user/v3/login/mobileOneKey")
    Observable<ApiResult<UserInfoBean>> getMobileOneKey(@Body BaseRequest req);


    /**
     * 一键绑定手机号
     */
    @POST("userCenter/v2/bindMobileByOneKey")
    Observable<ApiResult<String>> getBindMobileByOneKey(@Body MobileOneKeyVerRequest req);

    /**
     * getSVIPPageData, getiVipV2PageData, getiVipPageData and getSVIPV1_5Info all decode into
     * ListVipsResponse from four different paths.
     */
    @POST("other/v1/sVips")
    Observable<ApiResult<ListVipsResponse>> getSVIPPageData();

    @POST("pay/listVips/V2")
    Observable<ApiResult<ListVipsResponse>> getiVipV2PageData();

    @POST("other/v1/vips")
    Observable<ApiResult<ListVipsResponse>> getiVipPageData();

    @POST("other/v1/rechargeUserList")
    Observable<ApiResult<RechargeResponse>> getrechargeUserList();

    /**
     * Posts a client-side payment result as WxPayAppClientResult and decodes a WeixinPayResult,
     * the same reply class that wxpay and testWxpay use.
     */
    @POST("pay/wxPayAppClientResult")
    Observable<ApiResult<WeixinPayResult>> wxPayAppClientResult(@Body WxPayAppClientResult req);

    // home moment

    @POST("home/v1/viewPersonalCenter")
    Observable<ApiResult<ViewPersonalCenterResponse>> getViewPersonalCenter();

    /**
     * deleteMoment, momentDetail and praiseCmt each post a bare String to short paths (m, view,
     * p). The String is written by the configured converter, as with the user-id calls.
     */
    @POST("moment/v1/m")
    Observable<ApiResult<Object>> deleteMoment(@Body String targetId);

    /**
     * This v1 momentFilter takes MomentRequest and yields a List<MomentBean>. The v2 overload
     * further down takes MomentWithFilterRequest and yields MomentHomeResponse, and Java picks
     * between them by the argument's static type.
     */
    @POST("moment/v1/filter")
    Observable<ApiResult<List<MomentBean>>> momentFilter(@Body MomentRequest req);

    @POST("moment/v1/view")
    Observable<ApiResult<MomentBean>> momentDetail(@Body String req);

    @POST("moment/v1/cmt")
    Observable<ApiResult<MomentBean>> momentCmt(@Body CommentMomentRequest req);

    /**
     * getMoments and getOthersMoments post to the same userCenter/v1/moments path. One sends
     * PagerRequest and the other OthersMomentRequest, so the body fields decide whose moments come
     * back.
     */
    @POST("userCenter/v1/moments")
    Observable<ApiResult<List<MomentBean>>> getMoments(@Body PagerRequest req);

    @POST("userCenter/v1/moments")
    Observable<ApiResult<List<MomentBean>>> getOthersMoments(@Body OthersMomentRequest req);

    @POST("moment/v1/p")
    Observable<ApiResult<PraiseBean>> praiseCmt(@Body String req);

    /**
     * publishMoment replies with Object, while momentCmt returns the updated MomentBean after a
     * comment.
     */
    @POST("moment/v1/new")
    Observable<ApiResult<Object>> publishMoment(@Body PublishMomentRequest req);

    @POST("home/v1/videoDate/list")
    Observable<ApiResult<PageResponse<VideoUserVO>>> getVideoList(@Body PagerRequest req);

    @POST("home/v1/home/banner")
    Observable<ApiResult<BannerResponse>> getRecommendBanner();

    /**
     * getRecommendUsers and getNearbyUsers use separate request and response pairs (HomeWithFilter
     * and HomeWithNear). getRecommendBanner takes no body.
     */
    @POST("home/v1/home/filter")
    Observable<ApiResult<ListHomeWithFilterResponse>> getRecommendUsers(@Body HomeWithFilterRequest req);

    @POST("home/v1/home/near")
    Observable<ApiResult<ListHomeWithNearResponse>> getNearbyUsers(@Body HomeWithNearRequest req);

    @POST("home/v1/home/search")
    Observable<ApiResult<SearchResponse>> searchUser(@Body String targetUserId);

    @POST("home/v1/breakSingle")
    Observable<ApiResult<BreakSingleResponse>> breakSingle();

    /**
     * The home feed calls mix versions: list is v2, top and matchmaker are v3, and the others are
     * v1. The version segment must match the route each reply model was written for.
     */
    @POST("home/v2/home/list")
    Observable<ApiResult<HomeListResponse>> getHomeList(@Body HomeListRequest req);

    @POST("home/v3/home/top")
    Observable<ApiResult<HomeTopResponse>> getHomeTop(@Body HomeTopRequest req);

    @POST("home/v3/home/matchmaker")
    Observable<ApiResult<MatchmakerResponse>> matchMaker();

    /**
     * oneKeyMatch starts matching with OneKeyMatchRequest, and cancelOneKeyMatch takes no body.
     * The cancel call names no match, so whatever it cancels is determined server-side.
     */
    @POST("home/v1/oneKeyMatch")
    Observable<ApiResult<OneKeyMatchResponse>> oneKeyMatch(@Body OneKeyMatchRequest req);

    @POST("home/v1/oneKeyMatch/cancel")
    Observable<ApiResult<Object>> cancelOneKeyMatch();

    @POST("home/v1/live/fateDay")
    Observable<ApiResult<FateDayResponse>> getFateDay(@Body BaseRequest req);

    @POST("home/v1/live/fateDay/sayHello")
    Observable<ApiResult<Object>> fateDaySayHello(@Body FateDaySayHelloRequest req);

    @POST("home/v1/getTvWallNewsRecords")
    Observable<ApiResult<TvWallNewsRecordsResponse>> getTvWallNewsRecords(@Body TvWallNewsRecordsRequest req);

    /**
     * 获取首页话题列表
     */
    @POST("moment/v2/getTopicList")
    Observable<ApiResult<TopicResponse>> getWordTipList(@Body WordTipRequest req);

    /**
     * This is the second momentFilter overload, on moment/v2/filter. Passing a MomentRequest
     * instead of a MomentWithFilterRequest silently calls the v1 method and gets a different reply
     * type.
     */
    @POST("moment/v2/filter")
    Observable<ApiResult<MomentHomeResponse>> momentFilter(@Body MomentWithFilterRequest req);

    /**
     * 使用道具
     */
    @POST("prop/v1/isUse")
    Observable<ApiResult<Object>> useProp(@Body UserPropRequest req);

    /**
     * buyProp and presentProp both return PropInfoResponse. presentPropNotice reuses
     * PresentPropRequest on a different path and replies with Object.
     */
    @POST("prop/v1/buyProp")
    Observable<ApiResult<PropInfoResponse>> buyProp(@Body PropBuyRequest req);

    @POST("prop/v1/getDetail")
    Observable<ApiResult<PropDetailResponse>> getDetail(@Body GetCallInfoRequest req);

    @POST("prop/v1/getPropType")
    Observable<ApiResult<PropTypeResponse>> getPropType();

    /**
     * getProps and myProp send the same PropRequest and both yield PageResponse<PropVO>. Only the
     * path chooses between the full catalogue and the user's own props.
     */
    @POST("prop/v1/getProps")
    Observable<ApiResult<PageResponse<PropVO>>> getProps(@Body PropRequest req);

    @POST("prop/v1/myProp")
    Observable<ApiResult<PageResponse<PropVO>>> myProp(@Body PropRequest req);

    @POST("prop/v1/presentProp")
    Observable<ApiResult<PropInfoResponse>> presentProp(@Body PresentPropRequest req);

    @POST("prop/v1/notice")
    Observable<ApiResult<Object>> presentPropNotice(@Body PresentPropRequest req);

    /**
     * 获取当前在线的直播主播
     */
    @POST("home/v1/live/online")
    Observable<ApiResult<LiveResponse>> getLiveOnlineList(@Body LiveRequest req);


    /**
     * getDedicationList and getViolationList send the same DedicationRequest to sibling paths and
     * decode into different response classes.
     */
    @POST("anchorCenter/v1/myTeam/dedicationList")
    Observable<ApiResult<DedicationResponse>> getDedicationList(@Body DedicationRequest req);


    @POST("anchorCenter/v1/myTeam/violationList")
    Observable<ApiResult<ViolationResponse>> getViolationList(@Body DedicationRequest req);

    /**
     * getExclusiveBoon takes no body, and getIncomeList adds ExclusiveBoonRequest. Both decode
     * into ExclusiveBoonResponse, so one model carries both replies.
     */
    @POST("anchorCenter/v1/exclusiveBoon")
    Observable<ApiResult<ExclusiveBoonResponse>> getExclusiveBoon();

    @POST("anchorCenter/v1/exclusiveBoon/incomeList")
    Observable<ApiResult<ExclusiveBoonResponse>> getIncomeList(@Body ExclusiveBoonRequest req);

    @POST("anchorCenter/v1/myTeam")
    Observable<ApiResult<HostTeamResponse>> getMyTeam();

    @POST("anchorCenter/v1/myTeam/teamLevel")
    Observable<ApiResult<TeamLevelResponse>> getTeamLevel();

    @POST("anchorCenter/v1/myTeam/member")
    Observable<ApiResult<TeamMemberResponse>> getTeamMember(@Body HostTeamRequest req);

    @POST("anchorCenter/v1/myTeam/memberDetails")
    Observable<ApiResult<TeamMemberDetails>> getTeamMemBerDetails(@Body String targetUserId);


    /**
     * getAnchorCenterData and getInfoByLevel both return HostIndexResponse. The latter selects by
     * level through GetIndexByLevelRequest.
     */
    @POST("anchorCenter/v1/getIndex")
    Observable<ApiResult<HostIndexResponse>> getAnchorCenterData();

    @POST("anchorCenter/v1/getLevelTask")
    Observable<ApiResult<HostTaskResponse>> getLevelTask(@Body HostTaskRequest req);

    @POST("anchorCenter/v1/getInfoByLevel")
    Observable<ApiResult<HostIndexResponse>> getInfoByLevel(@Body GetIndexByLevelRequest req);

    @POST("anchorCenter/v1/singleLiveCondition")
    Observable<ApiResult<SingleLiveConditionVO>> singleLiveCondition();

    @POST("anchorCenter/v1/singleLiveTask")
    Observable<ApiResult<SingleLiveTaskVO>> singleLiveTask();

    /**
     * The durationSubsidyTask calls return a task VO, a detail VO for a
     * DurationSubsidyDetailRequest, and the list of months as strings.
     */
    @POST("durationSubsidyTask/v1/findDurationSubsidyTask")
    Observable<ApiResult<DurationSubsidyTaskVO>> getFindDurationSubsidy();

    @POST("durationSubsidyTask/v1/findDurationSubsidyDetails")
    Observable<ApiResult<DurationSubsidyDetailsVO>> getFindDurationSubsidyDetails(@Body DurationSubsidyDetailRequest req);

    /**
     * The month list comes back as List<String>. Its format is whatever the server sends, and the
     * list may be empty.
     */
    @POST("durationSubsidyTask/v1/months")
    Observable<ApiResult<List<String>>> getMonths();

    @POST("other/v2/coins")
    Observable<ApiResult<ListCoinsResponse>> getCoinsList(@Body ListCoinsRequest req);

    /**
     * privacy and agreement send the same PrivacyRequest and return a String payload, differing
     * only in path.
     */
    @POST("other/v1/privacy")
    Observable<ApiResult<String>> privacy(@Body PrivacyRequest req);

    @POST("other/v1/agreement")
    Observable<ApiResult<String>> agreement(@Body PrivacyRequest req);

    @POST("userCenter/v1/getFeedBackUrl")
    Observable<ApiResult<String>> getFeedBackUrl();

    @POST("userCenter/v1/getRegFeedBackUrl")
    Observable<ApiResult<String>> getRegFeedBackUrl();

    @POST("other/v1/getMyRedPackage")
    Observable<ApiResult<RedPackageResponse>> getMyRedPackage(@Body RedPackageRequest req);


    /**
     * 检查版本更新
     */
    @POST("update/v1/check")
    Observable<ApiResult<UpdateBean>> checkVersion(@Body BaseRequest req);

    @POST("update/v1/inviteUpdate")
    Observable<ApiResult<UpdateBean>> inviteUpdate(@Body BaseRequest req);

    /**
     * getSoInfo posts to getSOInfoV2 under v1, and soDownloaded reports through a separate log
     * path with its own request class.
     */
    @POST("update/v1/getSOInfoV2")
    Observable<ApiResult<SOInfoResponse>> getSoInfo(@Body BaseRequest req);

    @POST("log/v1/SODownloaded")
    Observable<ApiResult<Object>> soDownloaded(@Body SODownloadedRequest req);

    @POST("ktv/v1/song/playlist")
    Observable<ApiResult<PlayListResponse>> playlist(@Body PlayListRequest req);

    @POST("ktv/v1/song/detail")
    Observable<ApiResult<SongDetailResponse>> songDetail(@Body SongDetailRequest req);

    @POST("ktv/v1/song/operate")
    Observable<ApiResult<Object>> songOperate(@Body SongOperateRequest req);

    /**
     * songSync decodes into PageResponse<Object>, so the page's elements arrive untyped and the
     * caller must interpret them.
     */
    @POST("ktv/v1/song/sync")
    Observable<ApiResult<PageResponse<Object>>> songSync(@Body SongSyncRequest req);

    /**
     * The reply is a List of ConfigEntity, a class from the bean.db package. The same objects
     * decoded from the server can be handed to whatever persists ConfigEntity, with no mapping
     * step.
     */
    @POST("config/v2")
    Observable<ApiResult<List<ConfigEntity>>> getConfig(@Body BaseRequest req);

    @POST("other/v1/popupNotice")
    Observable<ApiResult<PopupNoticeResponse>> popupNotice();

    @POST("other/v1/competePkg/report")
    Observable<ApiResult<Object>> competePkgReport(@Body CompetePkgReportRequest req);

    @POST("other/v1/competePkg/info")
    Observable<ApiResult<CompetePkgInfo>> getCompetePkgInfo();

    @POST("other/v1/checkBeautyAppByPkgName")
    Observable<ApiResult<CheckBeautyAppResponse>> checkBeautyAppByPkgName();

    /**
     * refreshRcToken takes no body and returns the token as a String payload.
     */
    @POST("other/v1/refreshRcToken")
    Observable<ApiResult<String>> refreshRcToken();

    /**
     * getAnchorRank sends the day as a bare String body, written by the configured converter.
     */
    @POST("other/v1/anchorRank")
    Observable<ApiResult<AnchorRankResponse>> getAnchorRank(@Body String day);

    /**
     * wxpay, unionpay and alipay all send the same PayRequest and return different result classes.
     * Resubscribing any of these Observables issues a new payment request.
     */
    @POST("pay/wxpay")
    Observable<ApiResult<WeixinPayResult>> wxpay(@Body PayRequest req);

    /**
     * These two paths start at v1 with no service segment before it. They resolve directly under
     * the base URL, unlike the pay/ and chaomi/ paths around them.
     */
    @POST("v1/sandPay")
    Observable<ApiResult<String>> getSandPay();

    @POST("v1/yzfPay")
    Observable<ApiResult<String>> getYZFPay();

    /**
     * testWxpay and testAlipay send TestPayRequest instead of PayRequest but decode the same
     * result classes as wxpay and alipay.
     */
    @POST("pay/testWxPay")
    Observable<ApiResult<WeixinPayResult>> testWxpay(@Body TestPayRequest req);


    @POST("chaomi/v1/wxpay")
    Observable<ApiResult<String>> getWXPayTest();

    @POST("pay/union")
    Observable<ApiResult<UnionPayResult>> unionpay(@Body PayRequest req);

    @POST("pay/alipay")
    Observable<ApiResult<AlipayResult>> alipay(@Body PayRequest req);

    @POST("pay/testAliPay")
    Observable<ApiResult<AlipayResult>> testAlipay(@Body TestPayRequest req);

    /**
     * getAppPayList and getWxAppPayList share AppPayListRequest and AppPayListResponse and differ
     * only in path.
     */
    @POST("pay/getAppPayList")
    Observable<ApiResult<AppPayListResponse>> getAppPayList(@Body AppPayListRequest req);

    @POST("pay/getWxAppPayList")
    Observable<ApiResult<AppPayListResponse>> getWxAppPayList(@Body AppPayListRequest req);

    @POST("product/v1/list")
    Observable<ApiResult<ProductListResponse>> getProductList(@Body ProductRequest req);

    /**
     * The recruit calls take no body, except getMarkView, which sends MarkRequest. getUpdateUser
     * and getDirectOpen reply with Object.
     */
    @POST("recruit/v1/getIndex")
    Observable<ApiResult<RecruitIndexResponse>> getHomeIndex();

    @POST("recruit/v1/getResult")
    Observable<ApiResult<RecruitResultResponse>> getResult();

    @POST("recruit/v1/updateUser")
    Observable<ApiResult<Object>> getUpdateUser();

    @POST("recruit/v1/toSpeed")
    Observable<ApiResult<RecruitSpeedResponse>> getToSpeed();

    @POST("recruit/v1/getVideos")
    Observable<ApiResult<RecruitVideoResponse>> getVideos();

    @POST("recruit/v1/directOpen")
    Observable<ApiResult<Object>> getDirectOpen();

    @POST("recruit/v1/markView")
    Observable<ApiResult<Object>> getMarkView(@Body MarkRequest req);


    @POST("userCenter/v1/feedback")
    Observable<ApiResult<Object>> feedback(@Body FeedbackRequest req);

    @POST("userCenter/v1/rechargeRecord")
    Observable<ApiResult<RechargeRecordResponse>> rechargeRecord(@Body PagerRequest req);

    @POST("sVip/v1/index")
    Observable<ApiResult<SVipResponse>> getSVIPV2Info();

    @POST("sVip/v1/getSVipCpsIndex")
    Observable<ApiResult<ListVipsResponse>> getSVIPV1_5Info();

    /**
     * aliPaySign sends GetCallInfoRequest, the request class shared with call, prop and phrase
     * endpoints, and decodes SVipSignResponse. querySign uses its own SVipQuerySignRequest.
     */
    @POST("sVip/v1/sign")
    Observable<ApiResult<SVipSignResponse>> aliPaySign(@Body GetCallInfoRequest req);

    @POST("sVip/v1/querySign")
    Observable<ApiResult<SVipQuerySignResponse>> querySign(@Body SVipQuerySignRequest req);

    @POST("sVip/v1/receiveCoin")
    Observable<ApiResult<Object>> receiveCoin();

    @POST("sVip/v1/closeSVipEntrance")
    Observable<ApiResult<Object>> closeSVipEntrance();

    /**
     * loginMobile, mobileOnekey, loginWx, saveReg and bindWx all return UserInfoBean. So do
     * getMobileOneKey and faceVerQueryLogin, and every login path yields the same user model.
     */
    @POST("user/v1/login/mobile")
    Observable<ApiResult<UserInfoBean>> loginMobile(@Body LoginMobileRequest req);

    @POST("user/v1/login/mobileOnekey")
    Observable<ApiResult<UserInfoBean>> mobileOnekey(@Body LoginMobileRequest req);

    @POST("user/v1/login/wx")
    Observable<ApiResult<UserInfoBean>> loginWx(@Body LoginWxRequest req);

    @POST("user/v1/wxConfig")
    Observable<ApiResult<WxConfigResponse>> wxConfig(@Body BaseRequest req);

    @POST("user/v2/saveReg")
    Observable<ApiResult<UserInfoBean>> saveReg(@Body SaveRegRequest req);

    /**
     * bindWx reuses LoginWxRequest from loginWx but posts to userCenter/v1/bind_wx. The same body
     * class serves both login and binding.
     */
    @POST("userCenter/v1/bind_wx")
    Observable<ApiResult<UserInfoBean>> bindWx(@Body LoginWxRequest req);

    @POST("other/v1/dynamicload")
    Observable<ApiResult<DynamicLoadResponse>> dynamicload(@Body DynamicLoadRequest req);

    /**
     * The body is a raw List<Object>, so each element is written by the converter according to its
     * runtime type. Nothing here restricts what the list contains.
     */
    @POST("other/v1/userApps")
    Observable<ApiResult<Object>> reportUserApps(@Body List<Object> userApps);

    @POST("log/v1/appDeBuff")
    Observable<ApiResult<Object>> appDeBuff(@Body AppDeBuffRequest req);


    @POST("other/v1/payPopUp")
    Observable<ApiResult<PayPopVO>> payPopUp(@Body PayPopUpRequest req);

    /**
     * getAdvertising, getAdsByteDance and watchVideoRewarded each use their own request class. The
     * last replies with Object only.
     */
    @POST("advertising/v1/getAdvertising")
    Observable<ApiResult<AdvertisingVO>> getAdvertising(@Body AdvertisingRequest req);

    @POST("advertising/v1/getAdsByteDance")
    Observable<ApiResult<AdsByteDanceResponse>> getAdsByteDance(@Body AdsByteDanceRequest req);

    @POST("advertising/v1/watchVideoRewarded")
    Observable<ApiResult<Object>> watchVideoRewarded(@Body WatchVideoRewardedRequest req);

    /**
     * registerLbs sends LbsLocationRequest and returns a String payload.
     */
    @POST("user/v1/lbs_location")
    Observable<ApiResult<String>> registerLbs(@Body LbsLocationRequest req);

    @POST("user/v1/regConfig")
    Observable<ApiResult<RegConfigBean>> regConfig(@Body BaseRequest req);

    /**
     * checkIn here is under taskCenter/v1, while checkInClick posts to
     * userCenter/v1/checkIn/click. Both decode CheckInResponse.
     */
    @POST("taskCenter/v1/checkIn")
    Observable<ApiResult<CheckInResponse>> checkIn();

    @POST("wallet/v1/inviteSuccess")
    Observable<ApiResult<Object>> inviteSuccess();

    /**
     * The path starts with api/, unlike every other path in this interface, and the reply is
     * WechatShare. The invite/friend and invite/team share-info calls return InviteShareResponse
     * instead.
     */
    @POST("api/invite/shareInfo")
    Observable<ApiResult<WechatShare>> getShareInfo(@Body ShareInfoRequest req);

    @POST("user/v1/randomGreetMessage")
    Observable<ApiResult<String>> getRandomGreetMessage();

    @POST("user/action/v1/report")
    Observable<ApiResult<Object>> getActionReport(@Body ActionReportRequest req);

    /**
     * getSignRes takes no body. agreementPay and agreementSms send the same JoinBCPayRequest and
     * return a String payload.
     */
    @POST("pay/joinBC/getSignRes")
    Observable<ApiResult<Object>> getSignRes();

    @POST("pay/joinBC/agreementPay")
    Observable<ApiResult<String>> agreementPay(@Body JoinBCPayRequest req);

    @POST("pay/joinBC/agreementSms")
    Observable<ApiResult<String>> agreementSms(@Body JoinBCPayRequest req);

    /**
     * The new_year calls take no body. getNewYearCoin and isActivityEnable decode Object, so any
     * enabled flag must be read from ApiResult itself.
     */
    @POST("activity/v1/new_year/info")
    Observable<ApiResult<NewYearInfoResponse>> getNewYearInfo();

    @POST("activity/v1/new_year/receive/login")
    Observable<ApiResult<Object>> getNewYearCoin();

    @POST("activity/v1/new_year/activity/is_enable")
    Observable<ApiResult<Object>> isActivityEnable();

    @POST("activity/v1/getTop")
    Observable<ApiResult<ActivityTopResponse>> getActivityTop();

    /**
     * getActivityTop takes no body, while getRankList pages with ActivityListRequest.
     */
    @POST("activity/v1/getRankList")
    Observable<ApiResult<ActivityListResponse>> getRankList(@Body ActivityListRequest req);

    @POST("activity/v1/guide/mobile/binding")
    Observable<ApiResult<Object>> getMobileBinding(@Body MobileBindingGuideRequest req);

    @POST("activity/v1/guide/mobile/info")
    Observable<ApiResult<MobileBindingGuideResponse>> getMobileInfo();

    /**
     * giftsList2 posts GiftsRequest to gift/v1/list and decodes GiftsResponse. This is separate
     * from giftList, which has no body and returns a bare list.
     */
    @POST("gift/v1/list")
    Observable<ApiResult<GiftsResponse>> giftsList2(@Body GiftsRequest req);

    /**
     * 加入家族
     */
    @POST("family/v1/joinFamily")
    Observable<ApiResult<JoinFamilyResponse>> joinFamily(@Body JoinFamilyRequest req);

    /**
     * joinFamilyForAdmin and exitFamilyForAdmin post to joinAdmin and exitAdmin under family/v1,
     * each with its own request and response pair.
     */
    @POST("family/v1/joinAdmin")
    Observable<ApiResult<JoinAdminResponse>> joinFamilyForAdmin(@Body JoinAdminRequest req);

    @POST("family/v1/exitAdmin")
    Observable<ApiResult<ExitAdminResponse>> exitFamilyForAdmin(@Body ExitAdminRequest req);

    /**
     * 创建家族
     */
    @POST("family/v1/createFamily")
    Observable<ApiResult<CreateFamilyResponse>> createFamily(@Body CreateFamilyRequest req);

    @POST("family/v1/getFamilyInformation")
    Observable<ApiResult<FamilyInformationResponse>> getFamilyInformation(@Body FamilyInformationRequest req);

    /**
     * 解散家族
     */
    @POST("family/v1/deleteFamily")
    Observable<ApiResult<DeleteFamilyResponse>> deleteFamily(@Body DeleteFamilyRequest req);

    /**
     * 修改家族 v1
     */
    @POST("family/v1/updateFamily")
    Observable<ApiResult<UpdateFamilyResponse>> updateFamily(@Body UpdateFamilyRequest req);

    /**
     * 发送语音留言
     */
    @POST("msg/v1/audioComment")
    Observable<ApiResult<Object>> comment(@Body AnchorCommentRequest req);

    /**
     * 退出家族
     */
    @POST("family/v1/exitFamily")
    Observable<ApiResult<ExitFamilyResponse>> exitFamily(@Body ExitFamilyRequest req);

    /**
     * 家族成员列表
     */
    @POST("family/v1/getMemberList")
    Observable<ApiResult<FamilyMemberListResponse>> getMemberList(@Body FamilyMemberListRequest req);

    /**
     * updateFamilyApplyMode returns FamilyApplyModeResponse. queryFamilyApplyList and
     * familyApplyHandle read and handle applications with separate request classes.
     */
    @POST("family/v1/updateFamilyApplyMode")
    Observable<ApiResult<FamilyApplyModeResponse>> updateFamilyApplyMode(@Body FamilyApplyModeRequest req);

    /**
     * 查询家族申请列表
     */
    @POST("family/v1/queryFamilyApplyList")
    Observable<ApiResult<FamilyApplyListResponse>> queryFamilyApplyList(@Body FamilyApplyRequest req);

    /**
     * 处理家族申请列表
     */
    @POST("family/v1/familyApplyHandle")
    Observable<ApiResult<Object>> familyApplyHandle(@Body FamilyApplyHandleRequest req);

    /**
     * 移除家族成员
     */
    @POST("family/v1/removeFamilyMember")
    Observable<ApiResult<RemoveFamilyMemberResponse>> removeFamilyMember(@Body RemoveFamilyMemberRequest req);

    /**
     * getInvitationPeopleList returns InvitationPeopleListResponse, while
     * getInvitationFriendJoinFamily replies with Object only.
     */
    @POST("family/v1/invitationPeopleList")
    Observable<ApiResult<InvitationPeopleListResponse>> getInvitationPeopleList(@Body InvitationPeopleRequest req);

    /**
     * 分享添加家族
     */
    @POST("family/v1/invitationFriendJoinFamily")
    Observable<ApiResult<Object>> getInvitationFriendJoinFamily(@Body InvitationFriendJoinFamilyRequest req);

    /**
     * 家族信息
     */
    @POST("family/v1/queryFamilyDetail")
    Observable<ApiResult<FamilyDetailResponse>> queryFamilyDetail(@Body FamilyDetailRequest req);

    /**
     * queryFamilyMemberRank and queryFamilyRank use distinct request and response pairs. The
     * rank-explain calls further down return yet other models.
     */
    @POST("family/v1/queryFamilyMemberRank")
    Observable<ApiResult<FamilyMemberRankResponse>> queryFamilyMemberRank(@Body FamilyMemberRankRequest req);

    @POST("family/v1/queryFamilyRank")
    Observable<ApiResult<FamilyRankResponse>> queryFamilyRank(@Body FamilyRankRequest req);

    /**
     * 家族列表
     */
    @POST("family/v1/queryFamilyList")
    Observable<ApiResult<FamilyListResponse>> queryFamilyList(@Body FamilyFindListRequest req);

    /**
     * 家族列表首页成员团队周星
     */
    @POST("family/v1/queryFamilyListWeekStar")
    Observable<ApiResult<FamilyListWeekStarResponse>> queryFamilyListWeek(@Body FamilyListWeekStarRequest req);

    @POST("family/v1/toFamilySquare")
    Observable<ApiResult<ToFamilySquareResponse>> toFamilySquare(@Body ToFamilySquareRequest req);

    @POST("family/v1/welcomeNewUser")
    Observable<ApiResult<Object>> welcomeNewUser(@Body WelcomeNewUserRequest req);

    /**
     * getChatUserInfo sends ChatUserInfoRequest under family/v1.
     */
    @POST("family/v1/chatUserInfo")
    Observable<ApiResult<ChatUserInfoResponse>> getChatUserInfo(@Body ChatUserInfoRequest req);

    /**
     * 安卓家族群聊
     */

    @POST("family/v1/beforeChat")
    Observable<ApiResult<FamilyBeforeChatResponse>> getGroupChatInfo(@Body FamilyBeforeChatRequest req);

    /**
     * getSingleChatInfo posts to msg/v1/beforeChat, while getGroupChatInfo posts to
     * family/v1/beforeChat. The same final segment under two prefixes returns two different
     * models.
     */
    @POST("msg/v1/beforeChat")
    Observable<ApiResult<BeforeChatInfoResponse>> getSingleChatInfo(@Body BeforeChatRequest req);

    /**
     * 找好友可以消息发送的前置判断
     */
    @POST("msg/v1/beforeSendCheck")
    Observable<ApiResult<BeforeSendCheckResponse>> beforeSendCheck(@Body BeforeSendCheckRequest req);

    /**
     * getGreet uses msg/v2, and msgListTopTip takes no body.
     */
    @POST("msg/v2/greet")
    Observable<ApiResult<GreetVO>> getGreet(@Body GreetRequest req);

    @POST("msg/v2/msgListTopTip")
    Observable<ApiResult<MsgListTopTipVO>> msgListTopTip();

    @POST("intimacy/v1/detail")
    Observable<ApiResult<IntimacyDialogResponse>> getIntimacyDialogInfo(@Body IntimacyDialogRequest req);

    @POST("userCenter/v1/guardRank")
    Observable<ApiResult<GuardRankResponse>> getGuardRank(@Body MomentUserRequest req);

    /**
     * This posts to family/v1/getMemberList, the same path as getMemberList above. It sends
     * GroupMemberListRequest instead of FamilyMemberListRequest and decodes
     * GroupMemberListResponse instead of FamilyMemberListResponse, so the two methods read the
     * same route through different models.
     */
    @POST("family/v1/getMemberList")
    Observable<ApiResult<GroupMemberListResponse>> getFamilyRoomFriend(@Body GroupMemberListRequest req);

    /**
     * 安卓好友列表
     */
    @POST("msg/v1/myFriends")
    Observable<ApiResult<MyFriendsResponse>> myFriends(@Body MyFriendsRequest req);

    /**
     * friendIdList takes no body and returns FriendIdListResponse. myFriends pages through
     * MyFriendsRequest.
     */
    @POST("msg/v1/friendIdList")
    Observable<ApiResult<FriendIdListResponse>> friendIdList();

    @POST("msg/v1/lockscreen")
    Observable<ApiResult<Object>> lockscreen(@Body LockscreenRequest req);

    /**
     * oneClickPublishing is the only call here that returns a typed reply,
     * OneClickPublishResponse. sendGreet and welcomeNewUser reply with Object.
     */
    @POST("family/v1/OneClickPublishing")
    Observable<ApiResult<OneClickPublishResponse>> oneClickPublishing(@Body OneClickPublishRequest req);

    @POST("family/v1/sendGreet")
    Observable<ApiResult<Object>> sendGreet(@Body SendGreetRequest req);

    /**
     * 安卓人脸效验
     */
    @POST("other/v1/faceVer/query/loginCheck")
    Observable<ApiResult<UserInfoBean>> faceVerQueryLogin(@Body FaceVerifyRequest req);

    /**
     * familySignByUser returns FamilySignResponse.
     */
    @POST("family/v1/familySignByUser")
    Observable<ApiResult<FamilySignResponse>> familySignByUser(@Body FamilySignRequest req);

    @POST("userCenter/v1/applyAnchorVerify")
    Observable<ApiResult<ApplyAnchorResponse>> getApplyAnchorVerify();

    /**
     * anchorVerifyStep2 through anchorVerifyStep6 send the same AnchorVerifyRequest and reply with
     * Object. Nothing in this interface ties them into a sequence, so any ordering is up to
     * callers and the server.
     */
    @POST("userCenter/v1/anchor_verify/step2")
    Observable<ApiResult<Object>> anchorVerifyStep2(@Body AnchorVerifyRequest req);

    @POST("userCenter/v1/anchor_verify/step3")
    Observable<ApiResult<Object>> anchorVerifyStep3(@Body AnchorVerifyRequest req);

    @POST("userCenter/v1/anchor_verify/step4")
    Observable<ApiResult<Object>> anchorVerifyStep4(@Body AnchorVerifyRequest req);

    @POST("userCenter/v1/anchor_verify/step5")
    Observable<ApiResult<Object>> anchorVerifyStep5(@Body AnchorVerifyRequest req);

    @POST("userCenter/v1/anchor_verify/step6")
    Observable<ApiResult<Object>> anchorVerifyStep6(@Body AnchorVerifyRequest req);

    /**
     * deleteFriend sends AddFriendRequest. The same body class is used for removal here.
     */
    @POST("msg/v1/deleteFriend")
    Observable<ApiResult<Object>> deleteFriend(@Body AddFriendRequest req);

    @POST("msg/v1/msgSwitch")
    Observable<ApiResult<Object>> msgSwitch(@Body MsgSwitchRequest req);

    @POST("msg/v1/audioRecordList")
    Observable<ApiResult<AudioRecordResponse>> getAudioRecord(@Body PagerRequest req);

    /**
     * This getAudioRecord overload posts a bare String to msg/v1/audioRecord and decodes
     * AudioRecordVO. The PagerRequest overload above hits audioRecordList, so the argument type
     * decides both the path and the reply.
     */
    @POST("msg/v1/audioRecord")
    Observable<ApiResult<AudioRecordVO>> getAudioRecord(@Body String req);

    @POST("msg/v1/dealFriendApply")
    Observable<ApiResult<Object>> dealFriendApply(@Body DealFriendApplyRequest req);

    /**
     * getLiver sends LiverDetailRequest and decodes LoversDetailVO. getBinding sends
     * LoversSendGiftRequest and replies with Object.
     */
    @POST("lovers/v1/getLover")
    Observable<ApiResult<LoversDetailVO>> getLiver(@Body LiverDetailRequest req);

    @POST("lovers/v1/binding")
    Observable<ApiResult<Object>> getBinding(@Body LoversSendGiftRequest req);

    @POST("family/v1/queryCloseFriendRank")
    Observable<ApiResult<CloseFriendRankResponse>> queryCloseFriendRank(@Body CloseFriendRequest req);

    /**
     * addPhrases
     */
    @POST("user/v1/addPhrase")
    Observable<ApiResult<Boolean>> addPhrase(@Body GreetMessageRequest req);

    /**
     * editPhrase
     */
    @POST("user/v1/changePhrase")
    Observable<ApiResult<ChangePhraseResponse>> changePhrase(@Body ChangePhraseRequest req);

    /**
     * Phrase editing uses three request classes: addPhrase with GreetMessageRequest, changePhrase
     * with ChangePhraseRequest, and delPhrase with the shared GetCallInfoRequest.
     */
    @POST("user/v1/delPhrase")
    Observable<ApiResult<Object>> delPhrase(@Body GetCallInfoRequest req);

    /**
     * familyMemberBlockMsg returns FamilyMemberBlockMsgResponse. faceRateReport below replies with
     * Object only.
     */
    @POST("family/v1/familyMemberBlockMsg")
    Observable<ApiResult<FamilyMemberBlockMsgResponse>> familyMemberBlockMsg(@Body FamilyMemberBlockMsgRequest req);

    @POST("msg/v1/faceRateReport")
    Observable<ApiResult<Object>> faceRateReport(@Body FaceRateReportRequest req);

    /**
     * 家族红包列表
     */
    @POST("family/v1/getRedEnvelopesList")
    Observable<ApiResult<RedEnvelopesListResponse>> getRedEnvelopesList(@Body RedEnvelopesListRequest req);

    @POST("family/v1/getRedEnvelopesConfig")
    Observable<ApiResult<RedEnvelopesConfigResponse>> getRedEnvelopesConfig(@Body RedEnvelopesConfigRequest req);

    /**
     * The invite/friend calls have no version segment. Only getInviteFriendDataList takes a body,
     * InviteDataListRequest.
     */
    @POST("invite/friend/home")
    Observable<ApiResult<InviteFriendHomeResponse>> getInviteFriendData();

    @POST("invite/friend/dataList")
    Observable<ApiResult<InviteDataListResponse>> getInviteFriendDataList(@Body InviteDataListRequest req);

    @POST("invite/friend/shareInfo")
    Observable<ApiResult<InviteShareResponse>> getInviteFriendShareInfo();

    /**
     * reminder sends the shared GetCallInfoRequest to room/v1/reminder and replies with Object.
     */
    @POST("room/v1/reminder")
    Observable<ApiResult<Object>> reminder(@Body GetCallInfoRequest req);

    /**
     * The two family detail rankings each use their own request and response pair under family/v1.
     */
    @POST("family/v1/queryFamilyMemberAndCloseFriendRank")
    Observable<ApiResult<FamilyDetailMemberRankResponse>> familyMemberGxRanking(@Body FamilyDetailMemberRankRequest req);

    @POST("family/v1/queryFamilyDetailCloseFriendRank")
    Observable<ApiResult<FamilyDetailCloseRankResponse>> familyMemberFriendRanking(@Body FamilyDetailCloseRankRequest req);

    /**
     * familyRoleSet, familyJumpSetByFamily and familyEntrance each return a dedicated response
     * class.
     */
    @POST("family/v1/familyRoleSet")
    Observable<ApiResult<FamilyAuthSetResponse>> familyRoleSet(@Body FamilyAuthSetRequest req);

    @POST("family/v1/familyJumpSetByFamily")
    Observable<ApiResult<FamilyJumpSetResponse>> familyJumpSetByFamily(@Body FamilyJumpSetRequest req);

    @POST("family/v1/familyEntrance")
    Observable<ApiResult<FamilyEntranceResponse>> familyEntrance(@Body FamilyEntranceRequest req);

    /**
     * getFamilyRankExplain and getFamilyMemberRankExplain use parallel but separate request and
     * response classes.
     */
    @POST("family/v1/getFamilyRankExplain")
    Observable<ApiResult<FamilyRankExplainResponse>> getFamilyRankExplain(@Body FamilyRankExplainRequest req);

    @POST("family/v1/getFamilyMemberRankExplain")
    Observable<ApiResult<FamilyMemberRankExplainResponse>> getFamilyMemberRankExplain(@Body FamilyMemberRankExplainRequest req);

    @POST("family/v1/familyCreateTips")
    Observable<ApiResult<FamilyCreateTipsResponse>> familyCreateTips(@Body FamilyCreateTipsRequest req);

    @POST("user/v1/getGreetMessages")
    Observable<ApiResult<GreetMessageVO>> getGreetMessages();

    /**
     * 查看推荐码
     */
    @POST("user/v1/checkShowInviteCode")
    Observable<ApiResult<CheckShowInviteCodeResponse>> checkShowInviteCode();

    /**
     * 确认推荐码
     */
    @POST("user/v1/confirmInviteCode")
    Observable<ApiResult<Object>> confirmInviteCode(@Body ConfirmInviteCodeRequest req);

    /**
     * getTeamShareInfo returns InviteShareResponse, the same class as getInviteFriendShareInfo,
     * from invite/team instead of invite/friend.
     */
    @POST("invite/team/shareInfo")
    Observable<ApiResult<InviteShareResponse>> getTeamShareInfo();

    @POST("family/v1/quietModeSet")
    Observable<ApiResult<QuietModeSetResponse>> quietModeSet(@Body QuietModeSetRequest req);

    /**
     * getTeenageModeState reads NonageModeStateResponse, while teenageModeControl writes through
     * NonageModeRequest and replies with Object, so callers must read the state again to see the
     * outcome.
     */
    @POST("userSetting/v1/mode/nonage/state")
    Observable<ApiResult<NonageModeStateResponse>> getTeenageModeState();

    /**
     * 青少年模式操作
     */
    @POST("userSetting/v1/mode/nonage/operate")
    Observable<ApiResult<Object>> teenageModeControl(@Body NonageModeRequest req);

    /**
     * getAristocraticList and getMyAristocratic take no body. getMyAristocraticSetting sends
     * UserNobleSettingRequest and replies with Object.
     */
    @POST("noble/v1/getList")
    Observable<ApiResult<NobleListResponse>> getAristocraticList();

    /**
     * 查看用户贵族
     */
    @POST("noble/v1/userNoble/get")
    Observable<ApiResult<GetUserNobleResponse>> getMyAristocratic();

    /**
     * 贵族设置
     */
    @POST("noble/v1/userNoble/setting")
    Observable<ApiResult<Object>> getMyAristocraticSetting(@Body UserNobleSettingRequest req);

    /**
     * getAccostFemale sends AccostRequest and replies with Object. getAvatarAuthenticationStatus
     * takes no body and returns a typed status VO.
     */
    @POST("user/v1/accostFemale")
    Observable<ApiResult<Object>> getAccostFemale(@Body AccostRequest req);

    @POST("user/v1/avatarAuthenticationStatus")
    Observable<ApiResult<AvatarAuthenticationStatusVO>> getAvatarAuthenticationStatus();

    /**
     * 转盘
     */
    @POST("luckyDraw/v1/getTurntable")
    Observable<ApiResult<TurntableVO>> getTurntable(@Body LuckyDrawRequest req);

    /**
     * getTurntable and getSmashEggVO send the same LuckyDrawRequest and return different VOs.
     * getGachaChickenVO and getRandomLuckyDrawGift each have their own request class.
     */
    @POST("luckyDraw/v1/getSmashEgg")
    Observable<ApiResult<SmashEggVO>> getSmashEggVO(@Body LuckyDrawRequest req);

    @POST("luckyDraw/v1/getGachaChicken")
    Observable<ApiResult<GachaChickenVO>> getGachaChickenVO(@Body GachaChickenRequest req);

    @POST("luckyDraw/v1/getRandomLuckyDrawGift")
    Observable<ApiResult<RandomLuckyDrawGiftVO>> getRandomLuckyDrawGift(@Body RandomLuckyDrawGiftRequest req);

    @POST("luckyDraw/v1/getLoveFund")
    Observable<ApiResult<LoveFundVO>> getLoveFundVO();

    /**
     * receiveLoveFund returns the same LoveFundVO as getLoveFundVO. The caller can update its view
     * from the reply without another read.
     */
    @POST("luckyDraw/v1/receiveLoveFund")
    Observable<ApiResult<LoveFundVO>> receiveLoveFund(@Body ReceiveLoveFundRequest req);

}
