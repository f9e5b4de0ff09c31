/*
 * Binds the profile-edit screen's views to MyInfoActivity fields and sends their taps to its
 * onViewClicked. The constructor looks up each view by id in the source view and fails if a view
 * is missing or has the wrong type. It stores each view in the activity's field, and for a
 * tappable view it also keeps its own reference and sets a debounced click listener. unbind must
 * run once: it clears the activity's fields and removes every listener, and a second call throws.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.BTextView;
import top.androidman.SuperButton;

/**
 * Holds the activity and each clickable view only between construction and unbind, so unbind can
 * detach the listeners it set.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * Kept apart from the activity's field so its listener can still be removed in unbind after that
   * field is set to null.
   */
  private View viewMyinfoBack;

  private View viewMyinfoSave;

  private View viewMyinfoHead;

  private View viewMyinfoHeadAuth;

  private View viewMyinfoVoicePlay;

  private View viewMyinfoVoiceGo;

  private View viewMyinfoInfoBirthday;

  private View viewMyinfoInfoCity;

  private View viewMyinfoInfoProfession;

  private View viewMyinfoInfoChattopic;

  private View viewEdituserinfoSignature;

  /**
   * The personal-label and interest-tag rows have no activity field, so these two references are
   * the only way to remove their listeners.
   */
  private View viewMyinfoInfoPersonalLabel;

  private View viewMyinfoInfoInterestTags;

  /**
   * Every id below must exist in source. findRequiredView throws when one is missing, and castView
   * or findRequiredViewAsType throws when the view is not of the named class. A layout change that
   * drops or retypes any of these ids therefore fails here, when the screen binds.
   */
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method for the exception message if the view
    // is missing; it has no other effect.
    view = Utils.findRequiredView(source, R.id.myinfo_back, "field 'myinfoBack' and method 'onViewClicked'");
    target.myinfoBack = Utils.castView(view, R.id.myinfo_back, "field 'myinfoBack'", ImageView.class);
    viewMyinfoBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the reset it
    // posts after a click, so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All the listeners below call the same method with the tapped view, so telling the views
        // apart is left to onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and cast in one call. No reference to them is kept here,
    // because unbind only needs to null the activity field.
    target.myinfoTitle = Utils.findRequiredViewAsType(source, R.id.myinfo_title, "field 'myinfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinfo_save, "field 'myinfoSave' and method 'onViewClicked'");
    target.myinfoSave = Utils.castView(view, R.id.myinfo_save, "field 'myinfoSave'", SuperButton.class);
    viewMyinfoSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_head, "field 'myinfoHead' and method 'onViewClicked'");
    target.myinfoHead = Utils.castView(view, R.id.myinfo_head, "field 'myinfoHead'", ImageView.class);
    viewMyinfoHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_head_auth, "field 'myinfoHeadAuth' and method 'onViewClicked'");
    target.myinfoHeadAuth = Utils.castView(view, R.id.myinfo_head_auth, "field 'myinfoHeadAuth'", SuperButton.class);
    viewMyinfoHeadAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinfoArraw = Utils.findRequiredViewAsType(source, R.id.myinfo_arraw, "field 'myinfoArraw'", ImageView.class);
    target.myinfoHeadLable = Utils.findRequiredViewAsType(source, R.id.myinfo_head_lable, "field 'myinfoHeadLable'", TextView.class);
    target.myinfoHeadTv = Utils.findRequiredViewAsType(source, R.id.myinfo_head_tv, "field 'myinfoHeadTv'", BTextView.class);
    // The voice-play and voice-go views take taps, while the progress bar, duration and arrow
    // between them are bound only as fields.
    view = Utils.findRequiredView(source, R.id.myinfo_voice_play, "field 'myinfoVoicePlay' and method 'onViewClicked'");
    target.myinfoVoicePlay = Utils.castView(view, R.id.myinfo_voice_play, "field 'myinfoVoicePlay'", ImageView.class);
    viewMyinfoVoicePlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinfoVoiceProgress = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_progress, "field 'myinfoVoiceProgress'", ProgressBar.class);
    target.myinfoVoiceDur = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_dur, "field 'myinfoVoiceDur'", TextView.class);
    target.myinfoVoiceArraw = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_arraw, "field 'myinfoVoiceArraw'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myinfo_voice_go, "field 'myinfoVoiceGo' and method 'onViewClicked'");
    target.myinfoVoiceGo = Utils.castView(view, R.id.myinfo_voice_go, "field 'myinfoVoiceGo'", TextView.class);
    viewMyinfoVoiceGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinfoVoiceAuditing = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_auditing, "field 'myinfoVoiceAuditing'", TextView.class);
    target.myinfoVoiceDes = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_des, "field 'myinfoVoiceDes'", TextView.class);
    target.myinfoVoiceLable = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_lable, "field 'myinfoVoiceLable'", TextView.class);
    target.myinfoVoiceTv = Utils.findRequiredViewAsType(source, R.id.myinfo_voice_tv, "field 'myinfoVoiceTv'", BTextView.class);
    // The nickname is an EditText with no click binding, so it is edited in place rather than
    // through onViewClicked.
    target.myinfoInfoNickname = Utils.findRequiredViewAsType(source, R.id.myinfo_info_nickname, "field 'myinfoInfoNickname'", EditText.class);
    // Birthday, city and profession are TextViews that take taps, so each keeps both an activity
    // field and a stored view for unbind.
    view = Utils.findRequiredView(source, R.id.myinfo_info_birthday, "field 'myinfoInfoBirthday' and method 'onViewClicked'");
    target.myinfoInfoBirthday = Utils.castView(view, R.id.myinfo_info_birthday, "field 'myinfoInfoBirthday'", TextView.class);
    viewMyinfoInfoBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_info_city, "field 'myinfoInfoCity' and method 'onViewClicked'");
    target.myinfoInfoCity = Utils.castView(view, R.id.myinfo_info_city, "field 'myinfoInfoCity'", TextView.class);
    viewMyinfoInfoCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_info_profession, "field 'myinfoInfoProfession' and method 'onViewClicked'");
    target.myinfoInfoProfession = Utils.castView(view, R.id.myinfo_info_profession, "field 'myinfoInfoProfession'", TextView.class);
    viewMyinfoInfoProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinfoInfoConstellation = Utils.findRequiredViewAsType(source, R.id.myinfo_info_constellation, "field 'myinfoInfoConstellation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinfo_info_chattopic, "field 'myinfoInfoChattopic' and method 'onViewClicked'");
    target.myinfoInfoChattopic = Utils.castView(view, R.id.myinfo_info_chattopic, "field 'myinfoInfoChattopic'", TextView.class);
    viewMyinfoInfoChattopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myinfoInfoLable = Utils.findRequiredViewAsType(source, R.id.myinfo_info_lable, "field 'myinfoInfoLable'", TextView.class);
    // The field myinfoAlbumTv is bound to the id myinfo_tv; the field name and the id need not
    // match, and only the id decides which view is found.
    target.myinfoAlbumTv = Utils.findRequiredViewAsType(source, R.id.myinfo_tv, "field 'myinfoAlbumTv'", BTextView.class);
    target.myinfoAlbumDes = Utils.findRequiredViewAsType(source, R.id.myinfo_album_des, "field 'myinfoAlbumDes'", TextView.class);
    target.myinfoAlbumList = Utils.findRequiredViewAsType(source, R.id.myinfo_album_list, "field 'myinfoAlbumList'", RecyclerView.class);
    target.myinfoAlbumLable = Utils.findRequiredViewAsType(source, R.id.myinfo_album_lable, "field 'myinfoAlbumLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edituserinfo_signature, "field 'edituserinfoSignature' and method 'onViewClicked'");
    target.edituserinfoSignature = Utils.castView(view, R.id.edituserinfo_signature, "field 'edituserinfoSignature'", TextView.class);
    viewEdituserinfoSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two label TextViews are display fields; the rows that take taps are bound separately
    // below, for clicks only.
    target.myInfoPersonalLabel = Utils.findRequiredViewAsType(source, R.id.my_info_personal_label, "field 'myInfoPersonalLabel'", TextView.class);
    target.myInfoInterestLabel = Utils.findRequiredViewAsType(source, R.id.my_info_interest_label, "field 'myInfoInterestLabel'", TextView.class);
    // Bound for the click only: the view is kept in this class but not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.myinfo_info_personal_label, "method 'onViewClicked'");
    viewMyinfoInfoPersonalLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo_info_interest_tags, "method 'onViewClicked'");
    viewMyinfoInfoInterestTags = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run once, after the activity no longer needs its views. It nulls the target first so a
   * second call throws, then clears each activity field and detaches each stored listener.
   */
  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reaches these fields gets null, so it must not touch its
    // views once unbound.
    target.myinfoBack = null;
    target.myinfoTitle = null;
    target.myinfoSave = null;
    target.myinfoHead = null;
    target.myinfoHeadAuth = null;
    target.myinfoArraw = null;
    target.myinfoHeadLable = null;
    target.myinfoHeadTv = null;
    target.myinfoVoicePlay = null;
    target.myinfoVoiceProgress = null;
    target.myinfoVoiceDur = null;
    target.myinfoVoiceArraw = null;
    target.myinfoVoiceGo = null;
    target.myinfoVoiceAuditing = null;
    target.myinfoVoiceDes = null;
    target.myinfoVoiceLable = null;
    target.myinfoVoiceTv = null;
    target.myinfoInfoNickname = null;
    target.myinfoInfoBirthday = null;
    target.myinfoInfoCity = null;
    target.myinfoInfoProfession = null;
    target.myinfoInfoConstellation = null;
    target.myinfoInfoChattopic = null;
    target.myinfoInfoLable = null;
    target.myinfoAlbumTv = null;
    target.myinfoAlbumDes = null;
    target.myinfoAlbumList = null;
    target.myinfoAlbumLable = null;
    target.edituserinfoSignature = null;
    target.myInfoPersonalLabel = null;
    target.myInfoInterestLabel = null;

    // Each anonymous listener holds the activity through target. Removing the listeners breaks
    // that link, and the stored views are then dropped.
    viewMyinfoBack.setOnClickListener(null);
    viewMyinfoBack = null;
    viewMyinfoSave.setOnClickListener(null);
    viewMyinfoSave = null;
    viewMyinfoHead.setOnClickListener(null);
    viewMyinfoHead = null;
    viewMyinfoHeadAuth.setOnClickListener(null);
    viewMyinfoHeadAuth = null;
    viewMyinfoVoicePlay.setOnClickListener(null);
    viewMyinfoVoicePlay = null;
    viewMyinfoVoiceGo.setOnClickListener(null);
    viewMyinfoVoiceGo = null;
    viewMyinfoInfoBirthday.setOnClickListener(null);
    viewMyinfoInfoBirthday = null;
    viewMyinfoInfoCity.setOnClickListener(null);
    viewMyinfoInfoCity = null;
    viewMyinfoInfoProfession.setOnClickListener(null);
    viewMyinfoInfoProfession = null;
    viewMyinfoInfoChattopic.setOnClickListener(null);
    viewMyinfoInfoChattopic = null;
    viewEdituserinfoSignature.setOnClickListener(null);
    viewEdituserinfoSignature = null;
    viewMyinfoInfoPersonalLabel.setOnClickListener(null);
    viewMyinfoInfoPersonalLabel = null;
    viewMyinfoInfoInterestTags.setOnClickListener(null);
    viewMyinfoInfoInterestTags = null;
  }
}
