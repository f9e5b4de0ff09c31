/*
 * Runs the signed-in user's profile editor. It fills its views and a ChangeProfileRequest from the
 * UserInfoBean held by UserSession, lets the user change fields through pickers, dialogs and child
 * activities, and sends the request with an optional cropped avatar file through MyInfoPresenter.
 * Each change to a request field (nickname, birthday, city, profession, tags, labels, signature,
 * avatar crop) reveals the save button, and the back handler reads that button's visibility as the
 * unsaved-changes flag. A picked photo is cropped square by UCrop. isAvatarPick then decides
 * whether the crop becomes the pending avatar or is compressed and uploaded to the album at once.
 * Task rewards from the presenter appear as labels beside the avatar, voice, album and profile
 * sections, and are fetched again on every resume.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.utils.FileUtils;
import com.comm.lib.util.KeyboardUtils;
import com.comm.lib.util.TimeFormatUtils;
import com.comm.lib.util.VoicePlayer;
import com.comm.lib.validation.core.Validator;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.VerifyState;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.contract.UserInfoTaskContract;
import com.meldatra.tmyl.presenter.MyInfoPresenter;
import com.meldatra.tmyl.view.activity.other.PhotoViewActivity;
import com.meldatra.tmyl.view.activity.user.ChooseLableActivity;
import com.meldatra.tmyl.view.activity.user.SignatureActivity;
import com.meldatra.tmyl.view.activity.user.VoiceSignaturesActivity;
import com.meldatra.tmyl.view.adapter.MyAlbumAdapter;
import com.meldatra.tmyl.view.widget.dialog.Common2Dialog;
import com.meldatra.tmyl.view.widget.dialog.ImageLicensingDialog;
import com.meldatra.tmyl.view.widget.others.BTextView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import top.androidman.SuperButton;

/**
 * 我的信息
 */
public class MyInfoActivity extends BaseActivity implements OnItemClickListener, UserInfoTaskContract.View2 {

    /**
     * ButterKnife fills these from the layout returned by getLayoutId; the text views show both
     * the session values and any pending edits.
     */
    @BindView(R.id.myinfo_back)
    ImageView myinfoBack;
    @BindView(R.id.myinfo_title)
    TextView myinfoTitle;
    @BindView(R.id.myinfo_save)
    SuperButton myinfoSave;
    @BindView(R.id.myinfo_head)
    ImageView myinfoHead;
    @BindView(R.id.myinfo_head_auth)
    SuperButton myinfoHeadAuth;
    @BindView(R.id.myinfo_arraw)
    ImageView myinfoArraw;
    @BindView(R.id.myinfo_head_lable)
    TextView myinfoHeadLable;
    @BindView(R.id.myinfo_head_tv)
    BTextView myinfoHeadTv;
    @BindView(R.id.myinfo_voice_play)
    ImageView myinfoVoicePlay;
    @BindView(R.id.myinfo_voice_progress)
    ProgressBar myinfoVoiceProgress;
    @BindView(R.id.myinfo_voice_dur)
    TextView myinfoVoiceDur;
    @BindView(R.id.myinfo_voice_arraw)
    ImageView myinfoVoiceArraw;
    @BindView(R.id.myinfo_voice_go)
    TextView myinfoVoiceGo;
    @BindView(R.id.myinfo_voice_auditing)
    TextView myinfoVoiceAuditing;
    @BindView(R.id.myinfo_voice_des)
    TextView myinfoVoiceDes;
    @BindView(R.id.myinfo_voice_lable)
    TextView myinfoVoiceLable;
    @BindView(R.id.myinfo_voice_tv)
    BTextView myinfoVoiceTv;
    @BindView(R.id.myinfo_info_nickname)
    EditText myinfoInfoNickname;
    @BindView(R.id.myinfo_info_birthday)
    TextView myinfoInfoBirthday;
    @BindView(R.id.myinfo_info_city)
    TextView myinfoInfoCity;
    @BindView(R.id.myinfo_info_profession)
    TextView myinfoInfoProfession;
    @BindView(R.id.myinfo_info_constellation)
    TextView myinfoInfoConstellation;
    @BindView(R.id.myinfo_info_chattopic)
    TextView myinfoInfoChattopic;
    @BindView(R.id.myinfo_info_lable)
    TextView myinfoInfoLable;
    @BindView(R.id.myinfo_tv)
    BTextView myinfoAlbumTv;
    @BindView(R.id.myinfo_album_des)
    TextView myinfoAlbumDes;
    @BindView(R.id.myinfo_album_list)
    RecyclerView myinfoAlbumList;
    @BindView(R.id.myinfo_album_lable)
    TextView myinfoAlbumLable;

    @BindView(R.id.edituserinfo_signature)
    TextView edituserinfoSignature;
    @BindView(R.id.my_info_personal_label)
    TextView myInfoPersonalLabel;
    @BindView(R.id.my_info_interest_label)
    TextView myInfoInterestLabel;
    /**
     * Request codes for child activities. onActivityResult also switches on the literals 1, 3, 5
     * and 7 and on UCrop.REQUEST_CROP, so a new code must not match any of those.
     */
    private static final int TAG_PROFeESSION = 18;
    private static final int PERSONAL_LABEL  = 19;
    private static final int INTEREST_LABEL  = 20;

    /**
     * Album grid data of MediaChoseBean items, where an item flagged isAddTag is the add-photo
     * cell; onActivityResult reads image paths from it by position.
     */
    private MyAlbumAdapter albumAdapter;
    /**
     * Latest task state from the presenter; null until the first showUserInfoTasks call, and
     * several callbacks use that null to tell the first load from later ones.
     */
    private UserInfoTaskDataVO taskData;
    /**
     * Pending profile changes; bindUserInfo seeds it from the session so that fields the user
     * never touches keep their current values when submitted.
     */
    private ChangeProfileRequest profileRequest = new ChangeProfileRequest();
    /**
     * Plays the voice signature; onPause calls stop on it whenever the screen leaves the
     * foreground.
     */
    private VoicePlayer voicePlayer = new VoicePlayer();

    /**
     * Crop target for an album photo; after the crop it is compressed and uploaded, not stored in
     * the request.
     */
    private File headCropFile;
    /**
     * Avatar crop that submitProfile passes to changeProfile; null until an avatar crop has come
     * back with RESULT_OK.
     */
    private File avatarCropFile;
    /**
     * Avatar crop target while UCrop runs; copied into avatarCropFile only when the crop result
     * arrives, so a cancelled crop leaves the earlier avatar choice in place.
     */
    private File pendingAvatarCropFile;
    /**
     * Set right before the picker opens and read in onActivityResult to route the pick to the
     * avatar or to the album.
     */
    private boolean isAvatarPick;
    /**
     * Portrait-rights answer from the last pick; null means no pick happened on this screen, and
     * submitProfile then leaves the request field as it was.
     */
    private Boolean agreeRightToPortrait = null;

    /**
     * Every presenter call in this class casts to MyInfoPresenter, so this must keep returning
     * that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return newInfoPresenter();
    }

    public MyInfoPresenter newInfoPresenter() {
        return new MyInfoPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter must exist before bindUserInfo, which calls setNewData on it; its first list
        // comes from the session albums, shown four per row.
        albumAdapter = new MyAlbumAdapter(R.layout.item_reportpic, ((MyInfoPresenter) presenter).toMediaChoseBeans(UserSession.getInstance().getUserInfo().getAlbums()));
        albumAdapter.setOnItemClickListener(this);
        myinfoAlbumList.setLayoutManager(new GridLayoutManager(this, 4));
        myinfoAlbumList.setAdapter(albumAdapter);
        ((MyInfoPresenter) presenter).initProvinceData();

        // The province and city lists are loaded just above for the address picker. The watcher is
        // attached after bindUserInfo sets the nickname, so that first fill does not reveal the
        // save button; only later typing does.
        bindUserInfo();
        myinfoInfoNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                enableSaveButton();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a voice signature or an avatar check finished in
        // a child activity shows up here, and the task labels are fetched again.
        refreshVoiceState();
        ((MyInfoPresenter) presenter).loadUserInfoTasks();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myinfo;
    }


    @OnClick({
            R.id.myinfo_back,
            R.id.edituserinfo_signature,
            R.id.myinfo_head_auth,
            R.id.myinfo_save,
            R.id.myinfo_head,
            R.id.myinfo_voice_play,
            R.id.myinfo_voice_go,
            R.id.myinfo_info_birthday,
            R.id.myinfo_info_city,
            R.id.myinfo_info_chattopic,
            R.id.myinfo_info_profession,
            R.id.myinfo_info_personal_label,
            R.id.myinfo_info_interest_tags
    })
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myinfo_back:
                KeyboardUtils.hideSoftInput(this, myinfoInfoNickname);
                // A visible save button means unsaved edits. The dialog lets the user leave
                // through handleBack or call save(), whose success path finishes the activity in
                // showTaskDone.
                if (myinfoSave.getVisibility() == View.VISIBLE) {
                    DialogHolder.getDialog().showCommon2Dialog(this, 0, getString(R.string.hint), "您有资料尚未保存", getString(R.string.say_later), getString(R.string.save), new Common2Dialog.Common2DialogListener() {
                        @Override
                        public void onLeftClick(View view) {
                            handleBack();
                        }

                        @Override
                        public void onRightClick(View view) {
                            save();
                        }
                    });
                } else {
                    handleBack();
                }
                break;
            case R.id.myinfo_save:
                save();
                break;
            case R.id.myinfo_head_auth:
                HeadAuth1Activity.start(getActivity());
                break;
            case R.id.myinfo_head:
                // When the task data says the avatar must go through avatar verification, the
                // verification flow opens instead of the picker; before any tasks arrive taskData
                // is null and the picker is used.
                if (taskData != null && taskData.isUploadAvatarByAvatarVer()) {
                    HeadAuth1Activity.start(getActivity());
                } else {
                    checkHeadPermission(agree -> pickHeadImage(agree));

                }
                break;
            case R.id.myinfo_info_birthday:
                KeyboardUtils.hideSoftInput(this,myinfoInfoNickname);
                // The chosen date goes to onBirthdaySelected; the flag array and the current
                // calendar are passed through to the picker unchanged.
                DialogHolder.getDialog().showDatePicker(this, (date, v) -> {
                    onBirthdaySelected(date, v);
                },new boolean[]{true, true, true, false, false, false},null,Calendar.getInstance());

                break;
            case R.id.myinfo_info_city:
                KeyboardUtils.hideSoftInput(this,myinfoInfoNickname);
                // Both lists come from initProvinceData, called in initView; onCitySelected turns
                // the picker's positions back into names.
                DialogHolder.getDialog().showAddressPickerDialog(this, getString(R.string.choose_place_of_abode), ((MyInfoPresenter) presenter).getProvinceList(), ((MyInfoPresenter) presenter).getCityList(),(options1, options2, options3, v) -> {
                    onCitySelected(options1, options2, options3,v);
                });
                break;
            case R.id.myinfo_info_profession:
                launchForResult(ProfessionActivity.class, TAG_PROFeESSION);
                break;
            case R.id.myinfo_info_chattopic:
                Bundle bundle = new Bundle();
                // The current session tags go to the chooser, and the edited list comes back under
                // request code 7.
                bundle.putSerializable("tags", UserSession.getInstance().getUserInfo().getTags());
                launchForResult(ChooseLableActivity.class, bundle, 7);

                break;
            case R.id.myinfo_info_personal_label:
                Bundle bundle1 = new Bundle();
                // The cast requires getGrTags to hold an ArrayList; bindUserInfo and the
                // PERSONAL_LABEL result are where this class sets it. The same applies to
                // getXqTags below.
                bundle1.putSerializable("data", (ArrayList<String>)profileRequest.getGrTags());
                launchForResult(PersonalLabelActivity.class, bundle1, PERSONAL_LABEL);
                break;
            case R.id.myinfo_info_interest_tags:
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("data", (ArrayList<String>)profileRequest.getXqTags());
                launchForResult(InterestLabelActivity.class, bundle2, INTEREST_LABEL);
                break;
            case R.id.myinfo_voice_play:
                String voiceSignature = UserSession.getInstance().getUserInfo().getVoiceSignature();
                if (!TextUtils.isEmpty(voiceSignature)) {
                    // The listener is replaced on each tap and drives the play/pause icon and the
                    // progress bar; onStop checks isDestroyed so that a stop arriving after
                    // destruction leaves the views alone.
                    voicePlayer.setPlayListener(new VoicePlayer.OnPlayListener() {
                        @Override
                        public void onStart() {
                            myinfoVoicePlay.setImageResource(R.drawable.btn_myinfo_pause);
                        }

                        @Override
                        public void onPause() {
                            myinfoVoicePlay.setImageResource(R.drawable.btn_myinfo_play);
                        }

                        @Override
                        public void onResume() {
                            myinfoVoicePlay.setImageResource(R.drawable.btn_myinfo_pause);
                        }

                        @Override
                        public void onStop() {
                            if (!isDestroyed) {
                                myinfoVoiceProgress.setProgress(0);
                                myinfoVoicePlay.setImageResource(R.drawable.btn_myinfo_play);
                            }
                        }

                        @Override
                        public void onProgress(int progress) {
                            AppLogger.logInfo("progress-" + progress);
                            myinfoVoiceProgress.setProgress(progress);
                        }
                    });
                    // 0: idle, 1: playing, 2: paused
                    switch (voicePlayer.getState()) {
                        case 0:
                            voicePlayer.play(voiceSignature);
                            break;
                        case 1:
                            voicePlayer.pause();
                            break;
                        case 2:
                            voicePlayer.resume();
                            break;
                    }
                }
                break;
            case R.id.myinfo_voice_go:
                // While the voice signature is under review, recording a new one is blocked with a
                // toast, and return leaves the handler before the recorder opens.
                if (UserSession.getInstance().getUserInfo().getVoiceSignatureVerifyState() == VerifyState.IN_REVIEW) {
                    DialogHolder.getToaster().showToast(getActivity(),R.string.voice_signature_review);
                    return;
                }

                openActivity(VoiceSignaturesActivity.class);

                break;
            case R.id.edituserinfo_signature:
                Bundle bundle2s = new Bundle();
                // The current text is sent trimmed, and the edited text comes back under request
                // code 5.
                bundle2s.putString("text", edituserinfoSignature.getText().toString().trim());
                launchForResult(SignatureActivity.class, bundle2s, 5);

                break;
            default:
                break;
        }
    }


    /**
     * 选择头像
     *
     * @param agree
     */
    private void pickHeadImage(boolean agree) {
        // Stores the consent answer for the later upload or save, then marks the pick as an avatar
        // pick before the picker opens.
        this.agreeRightToPortrait = agree;
        isAvatarPick = true;
        PhotoPickerHelper.pickPhotos(this, 1);
    }


    @Override
    public void showUserInfoTasks(UserInfoTaskDataVO data) {

        // Kept for the avatar click and for showChosenMedia. Each label shows the task title with
        // its reward appended, and is hidden when the task is missing or finished. Male users see
        // the upload-avatar task on the head label; any other gender sees the real-person task.
        this.taskData = data;

        hideLoading();
        //认证任务
        if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE) {
            if (data.getUploadAvatar() != null && !data.getUploadAvatar().isFinished()) {
                myinfoHeadLable.setVisibility(View.VISIBLE);
                myinfoHeadLable.setText(data.getUploadAvatar().getTitle() + taskData.getUploadAvatar().getReward());
            } else {
                myinfoHeadLable.setVisibility(View.GONE);
            }
        } else {
            if (data.getRealPerson() != null && !taskData.getRealPerson().isFinished()) {
                myinfoHeadLable.setVisibility(View.VISIBLE);
                myinfoHeadLable.setText(data.getRealPerson().getTitle() + taskData.getRealPerson().getReward());
            } else {
                myinfoHeadLable.setVisibility(View.GONE);
            }
        }

        //录制语音任务
        if (data.getVoiceSignature() != null && !taskData.getVoiceSignature().isFinished()) {
            myinfoVoiceLable.setVisibility(View.VISIBLE);
            myinfoVoiceLable.setText(data.getVoiceSignature().getTitle() + taskData.getVoiceSignature().getReward());
        } else {
            myinfoVoiceLable.setVisibility(View.GONE);
        }

        //上传照片任务
        if (data.getUploadPhoto() != null && !taskData.getUploadPhoto().isFinished()) {
            myinfoAlbumLable.setVisibility(View.VISIBLE);
            myinfoAlbumLable.setText(data.getUploadPhoto().getTitle() + taskData.getUploadPhoto().getReward());
        } else {
            myinfoAlbumLable.setVisibility(View.GONE);
        }

        //完善个人资料任务
        if (data.getModifyProfile() != null && !taskData.getModifyProfile().isFinished()) {
            myinfoInfoLable.setVisibility(View.VISIBLE);
            myinfoInfoLable.setText(data.getModifyProfile().getTitle() + taskData.getModifyProfile().getReward());
        } else {
            myinfoInfoLable.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTaskLoading() {
        DialogHolder.getToaster().showToast(this, R.string.error_init_province);
    }

    @Override
    public void showMediaEmpty() {
        showLoading(R.string.waitting);
    }

    /**
     * Each error callback hides the loading dialog before it shows the message.
     */
    @Override
    public void onTaskError(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showChosenMedia(List<MediaChoseBean> data) {
        hideLoading();
        albumAdapter.setNewData(data);
        // Once the album list holds at least four items while the upload-photo task is still open,
        // tasks are reloaded so the album label can update; the count includes every item the
        // presenter returned.
        if (this.taskData != null && this.taskData.getUploadPhoto() != null && !this.taskData.getUploadPhoto().isFinished() && data.size() >= 4) {
            ((MyInfoPresenter) presenter).loadUserInfoTasks();
        }
    }

    @Override
    public void hideMediaEmpty() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onTaskFailure(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showSelectedMedia(List<MediaChoseBean> data) {
        hideLoading();

        albumAdapter.setNewData(data);
    }

    @Override
    public void hideTaskLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onTaskWarning(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }

    @Override
    public void showTaskEmpty() {
        // The loading dialog appears only for the first task load, so later reloads from onResume
        // run without it.
        if (taskData == null) {
            showLoading(R.string.waitting);
        }
    }

    @Override
    public void showTaskDone() {
        // Reached after a successful save; finishing here also closes the flow started by the
        // unsaved-changes dialog on back.
        hideLoading();
        DialogHolder.getToaster().showToast(this, R.string.save_success);
        finish();
    }


    @Override
    public void onTaskStop(String message) {
        // Only the first load shows a loading dialog that needs dismissing; the message is shown
        // either way.
        if (taskData == null) {
            hideLoading();
        }

        DialogHolder.getToaster().showToast(this, message);
    }

    private void onBirthdaySelected(Date date, View v) {

        // Display text, constellation and request field are updated together; for example, 25
        // April 1995 becomes "1995-04-25", and getZodiac supplies the constellation.
        String birthyay = TimeFormatUtils.formatDate(date, "yyyy-MM-dd");
        myinfoInfoConstellation.setText(getZodiac(date));
        profileRequest.setBirthday(birthyay);
        myinfoInfoBirthday.setText(birthyay);
        enableSaveButton();
    }


    private void onCitySelected(int options1Position, int option2Position, int option3Position,View v) {

        // The positions index the presenter lists directly. options1 selects the province and also
        // the row of the nested city list, and option2 selects the city in that row. For example,
        // (2, 0) gives the third province and the first city under it.
        String province = ((MyInfoPresenter) presenter).getProvinceList().get(options1Position).getPickerViewText();
        String city = ((MyInfoPresenter) presenter).getCityList().get(options1Position).get(option2Position);

        profileRequest.setState(province);
        profileRequest.setCity(city);

        // Shown as province and city joined by a comma, the same format bindUserInfo uses.
        myinfoInfoCity.setText(province + "," + city);

        enableSaveButton();
    }


    final void save() {
        // The nickname rule is handed to Validator together with submitProfile, which builds and
        // sends the request.
        Validator.validate(this::validateNickname, this::submitProfile);
    }

    private void validateNickname() throws Exception {
        // A required rule on the nickname field; the resource id is the message tied to an empty
        // nickname.
        com.comm.lib.validation.rule.RequiredRule.of(myinfoInfoNickname, true).check(R.string.hint_please_input_nickname);
    }

    private void submitProfile(Boolean nicknameValid) throws Exception {
        // The nickname is read from the field at submit time rather than copied on each keystroke.
        profileRequest.setNickname(myinfoInfoNickname.getText().toString().trim());
        if (agreeRightToPortrait != null) {
            // False becomes null, so this field is set only to true or to nothing; when no pick
            // happened on this screen, the previous value stays.
            profileRequest.setAgreeRightToPortrait(agreeRightToPortrait ? true : null);
        }
        ((MyInfoPresenter) presenter).changeProfile(profileRequest, avatarCropFile);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The add cell opens the picker only at positions 0 to 5; for example, with six photos the
        // add cell sits at 6 and the tap is ignored. Photo cells open the viewer with delete
        // enabled, and a delete comes back under request code 3 with the index.
        if (albumAdapter.getData().get(position).isAddTag()) {
            if (position >= 6) {
                return;
            }
            checkHeadPermission(agree -> pickAlbumImage(agree));
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isLocalPhoto", true);
            bundle.putBoolean("isDelEnable", true);
            bundle.putInt("picIndex", position);
            bundle.putString("url", albumAdapter.getData().get(position).getImagePath());
            launchForResult(PhotoViewActivity.class, bundle, 3);
        }
    }

    private void pickAlbumImage(boolean agree) {
        // Same as pickHeadImage, but it clears isAvatarPick so that the crop result is compressed
        // and uploaded to the album.
        this.agreeRightToPortrait = agree;
        isAvatarPick = false;
        PhotoPickerHelper.pickPhotos(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped here, and every branch below reads extras from data
        // without a null check.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case TAG_PROFeESSION:
                String profession = data.getStringExtra("profession");
                myinfoInfoProfession.setText(profession);
                profileRequest.setProfession(profession);
                enableSaveButton();
                break;
            case 3:
                // The index repeats the picIndex sent when the viewer opened, with 0 as the
                // fallback when the extra is absent; the image path at that index identifies the
                // photo to delete.
                int picIndex = data.getIntExtra("picIndex", 0);
                ((MyInfoPresenter) presenter).deletePhoto(new MediaKeyRequest(albumAdapter.getData().get(picIndex).getImagePath()));
                break;
            case 7:
                // The chooser returns tag indices; setTags turns them into names for display, and
                // the request stores the indices as they are.
                List<Integer> chosenList = (List<Integer>) data.getExtras().getSerializable("tags");

                setTags(chosenList);
                profileRequest.setTags(chosenList);
                enableSaveButton();
                break;
            case PERSONAL_LABEL:
                ArrayList<String> titleList = data.getStringArrayListExtra("personalLabel");
                profileRequest.setGrTags(titleList);
                showPersonalLabels(titleList);
                enableSaveButton();
                break;
            case INTEREST_LABEL:
                ArrayList<String> interestList = data.getStringArrayListExtra("interestLabel");
                profileRequest.setXqTags(interestList);
                showInterestLabels(interestList);
                enableSaveButton();
                break;
            case 1:
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Only the first returned photo is cropped; an empty list leaves every crop file
                // as it was.
                if (resultPhotos.size() > 0) {
                    // Both pickers return here, so the flag set before picking decides which file
                    // receives the crop. Each pick gets a new file name, so a later finished avatar
                    // crop replaces the file that save() will send.
                    if (isAvatarPick) {
                        pendingAvatarCropFile = new File(FileUtils.getPictureDir(MyInfoActivity.this).getAbsolutePath() + File.separator + FileUtils.newPictureName());
                    } else {
                        headCropFile = new File(FileUtils.getPictureDir(MyInfoActivity.this).getAbsolutePath() + File.separator + FileUtils.newPictureName());
                    }
                    UCrop.Options options = new UCrop.Options();
                    options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                    options.setToolbarWidgetColor(getResources().getColor(R.color.text_common_black));
                    // A square (1:1) crop is written into the file chosen above, and UCrop reports
                    // back under UCrop.REQUEST_CROP.
                    UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(isAvatarPick ? pendingAvatarCropFile : headCropFile))
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(this);

                }

                break;
            case UCrop.REQUEST_CROP: {
                // isAvatarPick still holds the value set before the picker opened, because nothing
                // between the pick and the crop result changes it. An avatar crop is only
                // previewed and flagged for saving; an album crop is compressed and uploaded right
                // away.
                if (isAvatarPick) {
                    avatarCropFile = pendingAvatarCropFile;
                    ImageLoadUtils.loadBitmapImage(avatarCropFile.getAbsolutePath(), myinfoHead);
                    enableSaveButton();
                } else {
                    zipImage(headCropFile.getAbsolutePath());
                }
                break;
            }
            case 5: {
                String text = data.getStringExtra("text");
                edituserinfoSignature.setText(text);
                profileRequest.setSlogan(text);
                enableSaveButton();
                break;
            }
            default:
                break;
        }
    }

    public void checkHeadPermission(ImageLicensingDialog.OnUploadListener listener) {
        // Consent is stored per user by putting the user id in front of the key; for example, id
        // 42 reads "42sp.permission.head.authorize". Once it is set, the dialog is skipped and the
        // listener gets true directly.
        boolean isAgreeHeadPermission = PreferenceHelper.getInstance().getBoolean(UserSession.getInstance().getUserInfo().getId() + "sp.permission.head.authorize", false);
        if (isAgreeHeadPermission) {
            listener.upload(true);
            return;
        }

        DialogHolder.getDialog().showImageLicensingDialog(MyInfoActivity.this.getActivity(), listener);
    }

    private void enableSaveButton() {
        // The visible save button serves as the unsaved-changes flag; nothing in this class hides
        // it again, so it stays shown until the activity ends.
        if (myinfoSave.getVisibility() == View.VISIBLE) {
            return;
        }

        myinfoSave.setVisibility(View.VISIBLE);
    }


    private void zipImage(String path) {
        // The loading dialog stays up until onZipFinished hides it.
        showLoading(R.string.zipping);

        // compress the cropped album photo, then upload it
        top.zibin.luban.Luban.with(getActivity())
                .load(path)
                .setFocusAlpha(true)
                .setCompressListener(this::onZipFinished)
                .ignoreBy(100L)
                .build()
                .launch();
    }

    private void onZipFinished(top.zibin.luban.d_2 result) {
        hideLoading();
        // With a compressed result, the first entry is uploaded together with the portrait answer
        // from the pick; an empty result shows an error toast and uploads nothing.
        if (result.ers.size() > 0) {
            ((MyInfoPresenter) presenter).uploadPhoto(agreeRightToPortrait, result.ers.get(0));
        } else {
            DialogHolder.getToaster().showToast(getActivity(), R.string.error_pic_zipping);
        }
    }

    private void bindUserInfo() {
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        // The views and the request are filled from the same session snapshot, so with no edits
        // the displayed values match what save() would send.
        ImageLoadUtils.loadCircleImage(userInfo.getAvatar(), myinfoHead);
        myinfoInfoNickname.setText(userInfo.getNickname());
        myinfoInfoBirthday.setText(userInfo.getBirthday());
        myinfoInfoCity.setText(userInfo.getState() + "," + userInfo.getCity());
        myinfoInfoProfession.setText(userInfo.getProfession());
        myinfoInfoConstellation.setText(userInfo.getConstellation());
        albumAdapter.setNewData(((MyInfoPresenter) presenter).toMediaChoseBeans(userInfo.getAlbums()));

        profileRequest.setAvatar(userInfo.getAvatar());
        profileRequest.setBirthday(userInfo.getBirthday());
        profileRequest.setCity(userInfo.getCity());
        profileRequest.setState(userInfo.getState());
        profileRequest.setNickname(userInfo.getNickname());
        profileRequest.setSlogan(userInfo.getMomentSlogan());
        profileRequest.setTags(userInfo.getTags());
        profileRequest.setProfession(userInfo.getProfession());
        profileRequest.setGrTags(userInfo.getGrTags());
        profileRequest.setXqTags(userInfo.getXqTags());

        setTags(userInfo.getTags());
        // An empty slogan leaves the signature view's existing text in place.
        if (!TextUtils.isEmpty(userInfo.getMomentSlogan())) {
            edituserinfoSignature.setText(userInfo.getMomentSlogan());
        }
        showPersonalLabels(userInfo.getGrTags());
        showInterestLabels(userInfo.getXqTags());
        Gender gender = UserSession.getInstance().getUserInfo().getGender();

        // Male users get the coin icon and everyone else the red-packet icon. The bounds are set
        // to the drawable's own size because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, does not size the drawable itself.
        Drawable drawable =getResources().getDrawable( gender == Gender.MALE ? R.drawable.ic_coin_myinfo : R.drawable.ic_redpkg_myinfo);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        myinfoHeadLable.setCompoundDrawables(null,null,drawable,null);
        myinfoVoiceLable.setCompoundDrawables(null,null,drawable,null);
        myinfoAlbumLable.setCompoundDrawables(null,null,drawable,null);
        myinfoInfoLable.setCompoundDrawables(null,null,drawable,null);

    }

    private void showPersonalLabels(List<String> labelList) {
        // Null or empty shows the placeholder; otherwise the view is cleared.
        if (labelList == null || labelList.isEmpty()) {
            myInfoPersonalLabel.setText("待完善");
        } else {
            myInfoPersonalLabel.setText("");
        }
    }

    /**
     * Same rule as showPersonalLabels, applied to the interest labels.
     */
    private void showInterestLabels(List<String> labelList) {
        if (labelList == null || labelList.isEmpty()) {
            myInfoInterestLabel.setText("待完善");
        } else {
            myInfoInterestLabel.setText("");
        }
    }

    private void refreshVoiceState() {
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();

        // The avatar-verified text is refreshed here because verification happens in
        // HeadAuth1Activity and this method runs from onResume.
        myinfoHeadAuth.setText(getString(userInfo.isAvatarVerify() ? R.string.realavatar_has_authed : R.string.realavatar_has_not_authed));


        // A null state or PASS hides the audit note; REJECT and IN_REVIEW show it with the
        // matching text.
        if (userInfo.getVoiceSignatureVerifyState() != null) {
            switch (userInfo.getVoiceSignatureVerifyState()) {
                case PASS:
                    myinfoVoiceAuditing.setVisibility(View.GONE);
                    break;
                case REJECT:
                    myinfoVoiceAuditing.setVisibility(View.VISIBLE);
                    myinfoVoiceAuditing.setText(getString(R.string.the_audit_is_not_approved));
                    break;
                case IN_REVIEW:
                    myinfoVoiceAuditing.setVisibility(View.VISIBLE);
                    myinfoVoiceAuditing.setText(getString(R.string.auditing));
                    break;
            }
        } else {
            myinfoVoiceAuditing.setVisibility(View.GONE);
        }
        String voiceSignature = UserSession.getInstance().getUserInfo().getVoiceSignature();
        if (!TextUtils.isEmpty(voiceSignature)) {
            // The duration is divided by 1000 with integer division, both for the progress maximum
            // and for the label; for example, 12500 gives 12. Without a signature the label shows
            // zero seconds.
            int s = voicePlayer.getDuration(voiceSignature);
            myinfoVoiceProgress.setMax(s / 1000);
            myinfoVoiceDur.setText(TimeFormatUtils.formatDuration((int) s / 1000));
        } else {
            myinfoVoiceDur.setText("0S");
        }
    }

    private void setTags(List<Integer> tags) {
        // Each index picks a name from R.array.tags, indices out of range are skipped, and the
        // trailing comma is cut off; for example, [0, 2] with names A, B, C gives "A,C". A null,
        // empty or all-invalid list leaves the view unchanged.
        if (tags != null && tags.size() > 0) {
            String[] array = getResources().getStringArray(R.array.tags);
            StringBuffer sb = new StringBuffer();
            for (Integer tag : tags) {
                if (tag >= 0 && tag < array.length) {
                    sb.append(array[tag] + ",");
                }
            }
            if (sb.toString().length() > 0) {
                String tag = sb.toString();
                myinfoInfoChattopic.setText(tag.substring(0, tag.length() - 1));
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped whenever the screen leaves the foreground.
        if (voicePlayer != null) {
            voicePlayer.stop();
        }
    }


    private String getZodiac(Date date) {
        // Month and day are parsed from the formatted date and tested in calendar order; a bare
        // month test works in each branch because earlier branches already took that month's
        // earlier days. For example, 25 April fails the first test (day not below 20) and lands in
        // the second, and 20 March fails the first (day not above 20) and falls through to the
        // last. Every month from 1 to 12 reaches some branch.
        String cmonth = TimeFormatUtils.formatDate(date, "MM");
        String cday = TimeFormatUtils.formatDate(date, "dd");
        int month = Integer.parseInt(cmonth);
        int day = Integer.parseInt(cday);
        String s = "";
        if (month == 3 && day > 20 || month == 4 && day < 20) {
            s = "白羊座";
        } else if (month == 4 || month == 5 && day < 21) {
            s = "金牛座";
        } else if (month == 5 || month == 6 && day < 22) {
            s = "双子座";
        } else if (month == 6 || month == 7 && day < 23) {
            s = "巨蟹座";
        } else if (month == 7 || month == 8 && day < 23) {
            s = "狮子座";
        } else if (month == 8 || month == 9 && day < 23) {
            s = "处女座";
        } else if (month == 9 || month == 10 && day < 24) {
            s = "天秤座";
        } else if (month == 10 || month == 11 && day < 23) {
            s = "天蝎座";
        } else if (month == 11 || month == 12 && day < 22) {
            s = "射手座";
        } else if (month == 12 || month == 1 && day < 20) {
            s = "摩羯座";
        } else if (month == 1 || month == 2 && day < 19) {
            s = "水瓶座";
        } else if (month == 2 || month == 3) {
            s = "双鱼座";
        }
        return s;
    }

    public static void start(Context context) {
        // Opens the screen with no extras; all of its data comes from UserSession.
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

}
