/*
 * Resolves Android data binding requests for 48 layouts. A layout resource id is first turned into
 * a local number from 1 to 48 through INTERNAL_LAYOUT_ID_LOOKUP. The single-view getDataBinder
 * switches on that number, checks the root view's tag against the one string expected for that
 * layout, and builds the matching binding class. getLayoutId runs the reverse path, from a tag
 * string back to a layout resource id, through InnerLayoutIdLookup, while convertBrIdToString
 * names the two binding variable ids held in InnerBrLookup. All tables are static, filled in
 * static initializers when their class loads, and afterwards only read; collectDependencies hands
 * the framework one further mapper from com.tornebex.common.
 */
package com.game.mqmxjone;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game.mqmxjone.databinding.ActivityCodeBindingImpl;
import com.game.mqmxjone.databinding.ActivityDramaBindingImpl;
import com.game.mqmxjone.databinding.ActivityExchangeBindingImpl;
import com.game.mqmxjone.databinding.ActivityForgetPwdBindingImpl;
import com.game.mqmxjone.databinding.ActivityFullGameBindingImpl;
import com.game.mqmxjone.databinding.ActivityGameBindingImpl;
import com.game.mqmxjone.databinding.ActivityGameListBindingImpl;
import com.game.mqmxjone.databinding.ActivityHomeBindingImpl;
import com.game.mqmxjone.databinding.ActivityInviteBindingImpl;
import com.game.mqmxjone.databinding.ActivityLaunchBindingImpl;
import com.game.mqmxjone.databinding.ActivityRegisterBindingImpl;
import com.game.mqmxjone.databinding.ActivityServiceBindingImpl;
import com.game.mqmxjone.databinding.ActivityStoreBindingImpl;
import com.game.mqmxjone.databinding.ActivityVideoDetailBindingImpl;
import com.game.mqmxjone.databinding.ActivityVideoPlayBindingImpl;
import com.game.mqmxjone.databinding.ActivityWheelBindingImpl;
import com.game.mqmxjone.databinding.ActivityWxloginBindingImpl;
import com.game.mqmxjone.databinding.DialogCoinBindingImpl;
import com.game.mqmxjone.databinding.DialogConfirmBindingImpl;
import com.game.mqmxjone.databinding.DialogGiftBindingImpl;
import com.game.mqmxjone.databinding.DialogLandscapeCoinBindingImpl;
import com.game.mqmxjone.databinding.DialogLoginBindingImpl;
import com.game.mqmxjone.databinding.DialogModifypwdBindingImpl;
import com.game.mqmxjone.databinding.DialogNextTimeBindingImpl;
import com.game.mqmxjone.databinding.DialogPrivacyBindingImpl;
import com.game.mqmxjone.databinding.DialogPwdloginBindingImpl;
import com.game.mqmxjone.databinding.DialogRealNameBindingImpl;
import com.game.mqmxjone.databinding.DialogReviveBindingImpl;
import com.game.mqmxjone.databinding.DialogWheelRewardBindingImpl;
import com.game.mqmxjone.databinding.FragmentAddressBindingImpl;
import com.game.mqmxjone.databinding.FragmentAppinfoBindingImpl;
import com.game.mqmxjone.databinding.FragmentChildAddressBindingImpl;
import com.game.mqmxjone.databinding.FragmentDevelopBindingImpl;
import com.game.mqmxjone.databinding.FragmentErrorBindingImpl;
import com.game.mqmxjone.databinding.FragmentExchangeBindingImpl;
import com.game.mqmxjone.databinding.FragmentGameBindingImpl;
import com.game.mqmxjone.databinding.FragmentHomeBindingImpl;
import com.game.mqmxjone.databinding.FragmentItemBindingImpl;
import com.game.mqmxjone.databinding.FragmentLoginBindingImpl;
import com.game.mqmxjone.databinding.FragmentMyBindingImpl;
import com.game.mqmxjone.databinding.FragmentRegisterBindingImpl;
import com.game.mqmxjone.databinding.ItemAddressBindingImpl;
import com.game.mqmxjone.databinding.ItemDevelopBindingImpl;
import com.game.mqmxjone.databinding.ItemExchangeBindingImpl;
import com.game.mqmxjone.databinding.ItemExchangeMyBindingImpl;
import com.game.mqmxjone.databinding.ItemGameListBindingImpl;
import com.game.mqmxjone.databinding.ItemInviteListBindingImpl;
import com.game.mqmxjone.databinding.ItemStoreBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four places must stay in step for a layout to bind: its LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the single-view getDataBinder, and its tag entry in
 * InnerLayoutIdLookup. A layout left out of INTERNAL_LAYOUT_ID_LOOKUP is answered with null
 * instead of an error, so such an omission does not fail loudly here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get yields 0 for an absent key and
   * getDataBinder treats any value not above 0 as unknown. Numbers 1 to 17 are the seventeen
   * activity_ layouts, and the whole range runs without gaps in the same order as the lookup
   * entries and switch cases.
   */
  public static final int LAYOUT_ACTIVITYCODE = 1;

  public static final int LAYOUT_ACTIVITYDRAMA = 2;

  public static final int LAYOUT_ACTIVITYEXCHANGE = 3;

  public static final int LAYOUT_ACTIVITYFORGETPWD = 4;

  public static final int LAYOUT_ACTIVITYFULLGAME = 5;

  public static final int LAYOUT_ACTIVITYGAME = 6;

  public static final int LAYOUT_ACTIVITYGAMELIST = 7;

  public static final int LAYOUT_ACTIVITYHOME = 8;

  public static final int LAYOUT_ACTIVITYINVITE = 9;

  public static final int LAYOUT_ACTIVITYLAUNCH = 10;

  public static final int LAYOUT_ACTIVITYREGISTER = 11;

  public static final int LAYOUT_ACTIVITYSERVICE = 12;

  public static final int LAYOUT_ACTIVITYSTORE = 13;

  public static final int LAYOUT_ACTIVITYVIDEODETAIL = 14;

  public static final int LAYOUT_ACTIVITYVIDEOPLAY = 15;

  public static final int LAYOUT_ACTIVITYWHEEL = 16;

  public static final int LAYOUT_ACTIVITYWXLOGIN = 17;

  /**
   * Numbers 18 to 29 are the twelve dialog_ layouts.
   */
  public static final int LAYOUT_DIALOGCOIN = 18;

  public static final int LAYOUT_DIALOGCONFIRM = 19;

  public static final int LAYOUT_DIALOGGIFT = 20;

  public static final int LAYOUT_DIALOGLANDSCAPECOIN = 21;

  public static final int LAYOUT_DIALOGLOGIN = 22;

  public static final int LAYOUT_DIALOGMODIFYPWD = 23;

  public static final int LAYOUT_DIALOGNEXTTIME = 24;

  public static final int LAYOUT_DIALOGPRIVACY = 25;

  public static final int LAYOUT_DIALOGPWDLOGIN = 26;

  public static final int LAYOUT_DIALOGREALNAME = 27;

  public static final int LAYOUT_DIALOGREVIVE = 28;

  public static final int LAYOUT_DIALOGWHEELREWARD = 29;

  /**
   * Numbers 30 to 41 are the twelve fragment_ layouts.
   */
  public static final int LAYOUT_FRAGMENTADDRESS = 30;

  public static final int LAYOUT_FRAGMENTAPPINFO = 31;

  public static final int LAYOUT_FRAGMENTCHILDADDRESS = 32;

  public static final int LAYOUT_FRAGMENTDEVELOP = 33;

  public static final int LAYOUT_FRAGMENTERROR = 34;

  public static final int LAYOUT_FRAGMENTEXCHANGE = 35;

  public static final int LAYOUT_FRAGMENTGAME = 36;

  public static final int LAYOUT_FRAGMENTHOME = 37;

  public static final int LAYOUT_FRAGMENTITEM = 38;

  public static final int LAYOUT_FRAGMENTLOGIN = 39;

  public static final int LAYOUT_FRAGMENTMY = 40;

  public static final int LAYOUT_FRAGMENTREGISTER = 41;

  /**
   * Numbers 42 to 48 are the seven item_ layouts.
   */
  public static final int LAYOUT_ITEMADDRESS = 42;

  public static final int LAYOUT_ITEMDEVELOP = 43;

  public static final int LAYOUT_ITEMEXCHANGE = 44;

  public static final int LAYOUT_ITEMEXCHANGEMY = 45;

  public static final int LAYOUT_ITEMGAMELIST = 46;

  public static final int LAYOUT_ITEMINVITELIST = 47;

  /**
   * 48 is the highest number and equals the initial capacity given to the lookup tables, so a new
   * layout would take 49 and need an entry in each table and a new switch case.
   */
  public static final int LAYOUT_ITEMSTORE = 48;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. 48 only sizes the
   * backing arrays at the start, and further puts would grow them. SparseIntArray keeps its keys
   * sorted and finds them by binary search, without boxing them as Integer.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Each put pairs one resource id with its constant. If the same key were put twice, the later
    // value would replace the earlier, but distinct layouts get distinct R ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama, LAYOUT_ACTIVITYDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange, LAYOUT_ACTIVITYEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_game, LAYOUT_ACTIVITYFULLGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list, LAYOUT_ACTIVITYGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wheel, LAYOUT_ACTIVITYWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxlogin, LAYOUT_ACTIVITYWXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin, LAYOUT_DIALOGCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift, LAYOUT_DIALOGGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_landscape_coin, LAYOUT_DIALOGLANDSCAPECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_modifypwd, LAYOUT_DIALOGMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_next_time, LAYOUT_DIALOGNEXTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pwdlogin, LAYOUT_DIALOGPWDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name, LAYOUT_DIALOGREALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_revive, LAYOUT_DIALOGREVIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheel_reward, LAYOUT_DIALOGWHEELREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appinfo, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_address, LAYOUT_FRAGMENTCHILDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_develop, LAYOUT_FRAGMENTDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item, LAYOUT_FRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_develop, LAYOUT_ITEMDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange, LAYOUT_ITEMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_my, LAYOUT_ITEMEXCHANGEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_list, LAYOUT_ITEMGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_list, LAYOUT_ITEMINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store, LAYOUT_ITEMSTORE);
  }

  /**
   * Returns the binding for one root view. An unknown layout id gives null, a known id with an
   * untagged view throws RuntimeException, and a known id whose tag is not the expected one throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id never put in the table comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers reach the switch; 0 skips it and falls through to the null return at
    // the end.
    if (localizedLayoutId > 0) {
      // The tag is read only from the view passed in; no child view is inspected, so the caller
      // must pass the view that carries the layout tag.
      final Object tag = view.getTag();
      // A missing tag raises RuntimeException before any case runs, distinct from the
      // IllegalArgumentException thrown below for a tag that is present but wrong.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a case for each of the 48 numbers and no default. Every value the table can
      // return has a case, and each case either returns or throws, so the null return after the
      // switch is reached only when the lookup gave 0.
      switch (localizedLayoutId) {
        case  LAYOUT_ACTIVITYCODE: {
          // Example: for R.layout.activity_code the lookup gives 1, this case runs, and a view
          // tagged "layout/activity_code_0" yields an ActivityCodeBindingImpl built from the
          // component and the view. The test is String.equals on the tag object, so a non-String
          // tag, or the same name with any other suffix, falls to the throw.
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          // The message is built by string concatenation, which calls the tag's toString, so it
          // shows the layout name that was expected next to the actual tag.
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAMA: {
          if ("layout/activity_drama_0".equals(tag)) {
            return new ActivityDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGE: {
          if ("layout/activity_exchange_0".equals(tag)) {
            return new ActivityExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLGAME: {
          if ("layout/activity_full_game_0".equals(tag)) {
            return new ActivityFullGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAME: {
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMELIST: {
          if ("layout/activity_game_list_0".equals(tag)) {
            return new ActivityGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCH: {
          if ("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORE: {
          if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHEEL: {
          if ("layout/activity_wheel_0".equals(tag)) {
            return new ActivityWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXLOGIN: {
          if ("layout/activity_wxlogin_0".equals(tag)) {
            return new ActivityWxloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxlogin is invalid. Received: " + tag);
        }
        // Example: R.layout.dialog_coin maps to 18. A view tagged "layout/dialog_coin_0" gives
        // DialogCoinBindingImpl, while one tagged "layout/dialog_gift_0" throws even though that
        // tag is valid for number 20, because each case accepts only its own tag.
        case  LAYOUT_DIALOGCOIN: {
          if ("layout/dialog_coin_0".equals(tag)) {
            return new DialogCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIRM: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFT: {
          if ("layout/dialog_gift_0".equals(tag)) {
            return new DialogGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift is invalid. Received: " + tag);
        }
        // dialog_landscape_coin has its own number, tag and binding class, separate from
        // dialog_coin at 18, and neither tag is accepted for the other.
        case  LAYOUT_DIALOGLANDSCAPECOIN: {
          if ("layout/dialog_landscape_coin_0".equals(tag)) {
            return new DialogLandscapeCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_landscape_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMODIFYPWD: {
          if ("layout/dialog_modifypwd_0".equals(tag)) {
            return new DialogModifypwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modifypwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEXTTIME: {
          if ("layout/dialog_next_time_0".equals(tag)) {
            return new DialogNextTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_next_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPWDLOGIN: {
          if ("layout/dialog_pwdlogin_0".equals(tag)) {
            return new DialogPwdloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pwdlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAME: {
          if ("layout/dialog_real_name_0".equals(tag)) {
            return new DialogRealNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIVE: {
          if ("layout/dialog_revive_0".equals(tag)) {
            return new DialogReviveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_revive is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHEELREWARD: {
          if ("layout/dialog_wheel_reward_0".equals(tag)) {
            return new DialogWheelRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheel_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPINFO: {
          if ("layout/fragment_appinfo_0".equals(tag)) {
            return new FragmentAppinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHILDADDRESS: {
          if ("layout/fragment_child_address_0".equals(tag)) {
            return new FragmentChildAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_child_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVELOP: {
          if ("layout/fragment_develop_0".equals(tag)) {
            return new FragmentDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEM: {
          if ("layout/fragment_item_0".equals(tag)) {
            return new FragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        // The item_ cases close the switch. A number placed in the table without a case here would
        // skip the switch and reach the null return with no error.
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new ItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVELOP: {
          if ("layout/item_develop_0".equals(tag)) {
            return new ItemDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGE: {
          if ("layout/item_exchange_0".equals(tag)) {
            return new ItemExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGEMY: {
          if ("layout/item_exchange_my_0".equals(tag)) {
            return new ItemExchangeMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMELIST: {
          if ("layout/item_game_list_0".equals(tag)) {
            return new ItemGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITELIST: {
          if ("layout/item_invite_list_0".equals(tag)) {
            return new ItemInviteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. Null here means the layout is
    // not in this mapper's table, while the exceptions above mean it is but the view's tag is
    // wrong.
    return null;
  }

  /**
   * Multi-view variant. It answers a null or empty array with null, then, for a known layout,
   * demands a tag on the first view only. In all remaining cases it returns null, so no layout in
   * the table gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check keeps views[0] below from throwing ArrayIndexOutOfBoundsException, and a
    // null array is handled the same way as an empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method and gives 0 for a layout not in the
    // table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first element is examined and it must be non-null, or getTag throws
      // NullPointerException; later elements are never touched.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones with a tagged first view, since this
    // method builds no binding for any layout.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id and returns 0 for null or an unrecognised tag. 0
   * works as the not-found value because valid resource ids are non-zero.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null yields 0 at once. The map holds no null key, so the lookup would give the same answer.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_store_0" gives R.layout.item_store, which INTERNAL_LAYOUT_ID_LOOKUP
    // maps to 48, so the tag leads back to the switch case that checks for that same string.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing the Integer, which would otherwise throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id: 0 gives "_all" and 1 gives "viewModel". Any
   * other id gives null, because SparseArray.get returns null for an absent key. This method does
   * not consult the dependency mapper.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call; the capacity of 4 only sizes the backing array and exceeds
    // the one entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The library mappers (baseAdapters, fly, navigation) bind no layout of this app.
    result.add(new com.tornebex.common.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList holding one fresh mapper instance. Changes to that
    // list cannot affect later calls, which build their own.
    return result;
  }

  /**
   * Static holder for the table read by convertBrIdToString. Under Java class initialisation rules
   * its static block runs only when sKeys is first accessed.
   */
  public static class InnerBrLookup {
    /**
     * Keyed by the local variable id; the capacity of 2 matches the two entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids here can start at 0, unlike the layout numbers, because SparseArray.get reports a
      // missing key with null rather than 0.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }

    /**
     * The private constructor blocks instances from outside, leaving the class as a holder for its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. Like InnerBrLookup, it is
   * initialised on first access to sKeys.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keyed by the exact tag strings compared in getDataBinder, so an entry here and its case
     * there must use identical text. An initial capacity of 48 gives a table of 64 buckets with a
     * resize threshold of 48 at HashMap's default load factor of 0.75, so the 48 entries fit
     * without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Values are R.layout ids, not the local numbers 1 to 48, and getLayoutId returns them
      // unchanged.
      sKeys.put("layout/activity_code_0", R.layout.activity_code);
      sKeys.put("layout/activity_drama_0", R.layout.activity_drama);
      sKeys.put("layout/activity_exchange_0", R.layout.activity_exchange);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_full_game_0", R.layout.activity_full_game);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_game_list_0", R.layout.activity_game_list);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_store_0", R.layout.activity_store);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_wheel_0", R.layout.activity_wheel);
      sKeys.put("layout/activity_wxlogin_0", R.layout.activity_wxlogin);
      sKeys.put("layout/dialog_coin_0", R.layout.dialog_coin);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_gift_0", R.layout.dialog_gift);
      sKeys.put("layout/dialog_landscape_coin_0", R.layout.dialog_landscape_coin);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/dialog_modifypwd_0", R.layout.dialog_modifypwd);
      sKeys.put("layout/dialog_next_time_0", R.layout.dialog_next_time);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_pwdlogin_0", R.layout.dialog_pwdlogin);
      sKeys.put("layout/dialog_real_name_0", R.layout.dialog_real_name);
      sKeys.put("layout/dialog_revive_0", R.layout.dialog_revive);
      sKeys.put("layout/dialog_wheel_reward_0", R.layout.dialog_wheel_reward);
      sKeys.put("layout/fragment_address_0", R.layout.fragment_address);
      sKeys.put("layout/fragment_appinfo_0", R.layout.fragment_appinfo);
      sKeys.put("layout/fragment_child_address_0", R.layout.fragment_child_address);
      sKeys.put("layout/fragment_develop_0", R.layout.fragment_develop);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_item_0", R.layout.fragment_item);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_develop_0", R.layout.item_develop);
      sKeys.put("layout/item_exchange_0", R.layout.item_exchange);
      sKeys.put("layout/item_exchange_my_0", R.layout.item_exchange_my);
      sKeys.put("layout/item_game_list_0", R.layout.item_game_list);
      sKeys.put("layout/item_invite_list_0", R.layout.item_invite_list);
      // This is the last of 48 entries, one per layout constant. A tag left out here would make
      // getLayoutId return 0 for it, even though getDataBinder would accept the same tag.
      sKeys.put("layout/item_store_0", R.layout.item_store);
    }

    /**
     * The private constructor keeps this a static-only holder, as with InnerBrLookup.
     */
    private InnerLayoutIdLookup() {}
  }
}
